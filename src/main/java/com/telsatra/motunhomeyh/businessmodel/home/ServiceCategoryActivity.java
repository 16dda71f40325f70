/*
 * Shows a horizontal strip of service categories above a two-tab drop-down menu (sort options and
 * a shop picker) whose content is a paged, pull-to-refresh list of projects. loadData asks the
 * presenter for categories by service type and for shops by city, and each answer bumps numData;
 * whichever answer comes second builds the menu and the list through setDropDownMenu. After that,
 * every filter change (category, sort, shop reset or confirm) sets skip to 0 and calls
 * refreshLayout.autoRefresh, and the refresh and load-more listeners send the current city,
 * category id, company ids, size, skip and sort to onGetListData. Results come back through
 * onProjectSuccess or onFail, which read skip to tell a refresh from a load-more.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.DoorToDoorItemAdapter;
import com.telsatra.motunhomeyh.adapter.ServiceCategoryAdapter;
import com.telsatra.motunhomeyh.adapter.TechnicianMenuSecondItemAdapter;
import com.telsatra.motunhomeyh.adapter.TechnicianPopupItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.bean.ShopSelectBean;
import com.telsatra.motunhomeyh.bean.SortBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ServiceCategoryContract;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ServiceCategoryPresenter;
import com.telsatra.motunhomeyh.popupwindow.TechnicianFirstView;
import com.telsatra.motunhomeyh.popupwindow.TechnicianSecView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * className：服务分类 对应上门到店 推荐技师 到店消费 的点击效果
 */
public class ServiceCategoryActivity extends BaseActivity<ServiceCategoryPresenter> implements ServiceCategoryContract.ServiceCategoryView {
    /**
     * Assigned by the constructor of ServiceCategoryActivity_ViewBinding, which looks the view up
     * by this id.
     */
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    //下拉菜单
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * The adapter holds this same list, so onCategorySuccess clears and refills it in place
     * instead of replacing it.
     */
    private List<ServiceCategory> serviceCategoryList = new ArrayList<>();
    private ServiceCategoryAdapter serviceCategoryAdapter;
    //当前点击的下拉菜单标题
    private TextView topMenuTv;
    private DoorToDoorItemAdapter doorToDoorItemAdapter;
    private TechnicianPopupItemAdapter technicianPopupItemAdapter;
    /**
     * Index 0 is the sort tab and index 1 the shop tab, matching the order in which setonMenu adds
     * views to popupViews.
     */
    private String[] headers = new String[2];
    private List<View> popupViews = new ArrayList<>();
    private List<ShopSelectBean> shopList = new ArrayList<>();
    private List<SortBean> sortBeanList = new ArrayList<>();
    /**
     * -1 means no sort option is chosen; otherwise it is the index of the chosen entry in
     * sortBeanList, 0 or 1.
     */
    private int sort = -1;//筛选类型
    private int size = 10;
    /**
     * Offset of the page being requested: a refresh uses 0 and each load-more adds size, so the
     * pages are 0, 10, 20 and so on.
     */
    private int skip = 0;
    /**
     * Stays null until setOnContent runs, which is why the category click and the result callbacks
     * check it first.
     */
    private SmartRefreshLayout refreshLayout;
    private String currentCity = "";//用户当前城市
    private String selectCategoryId = "";//用于存放选择的项目分类Id
    private List<ProjectBean> projectList = new ArrayList<>();
    /**
     * Counts the answered initial requests (categories and shops); the menu is built when it
     * reaches 2.
     */
    private AtomicInteger numData = new AtomicInteger();
    private ShopSelectBean selectShopStore;//选择的门店
    /**
     * Comma-joined ids of all shops from onGetShopSuccess, for example 7, 9 and 12 give "7,9,12";
     * sent when no single shop is chosen.
     */
    private StringBuffer selectCompanyIds = new StringBuffer();//默认获取某市下所有门店
    /**
     * Read from the intent in initViews and passed to the category request.
     */
    private String serviceType;//用于区分 上门到店 推荐技师 到店消费 的点击效果

    @Override
    protected void initViews() {
        //初始化标题
        initTitle(true, true, getIntent().getStringExtra("serviceTitle"));
        serviceType = getIntent().getStringExtra("serviceType");
        String currentCityTemp = getIntent().getStringExtra("currentCity");
        // When the city extra equals this fixed string, a fixed city name is used instead, so the
        // shop and project queries still get a city.
        if ("请开启定位".equals(currentCityTemp)) {
            currentCity = "广州市";
        } else {
            currentCity = currentCityTemp;
        }
    }

    @Override
    protected void loadData() {
        //分类
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_category.setLayoutManager(layoutManager);
        serviceCategoryAdapter = new ServiceCategoryAdapter(serviceCategoryList);
        rv_category.setAdapter(serviceCategoryAdapter);
        serviceCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceCategory serviceCategory = serviceCategoryList.get(position);
                // A tap on the category that is already selected is ignored, so the same filter is
                // not loaded twice.
                if (serviceCategory.isSelectFlag()) {
                    return;
                }
                if (serviceCategory.isSelectFlag()) {
                    serviceCategory.setSelectFlag(false);
                    selectCategoryId = "";
                } else {
                    // Clears every flag first, so only the tapped category stays selected.
                    for (ServiceCategory serviceCategory1 : serviceCategoryList) {
                        serviceCategory1.setSelectFlag(false);
                    }
                    serviceCategory.setSelectFlag(true);
                    selectCategoryId = serviceCategory.getId();
                }
                serviceCategoryAdapter.notifyDataSetChanged();
                // A new category starts again from the first page.
                skip = 0;
                // Before the menu is built there is no list yet; setOnContent loads the chosen
                // category when it is.
                if (null != refreshLayout) {
                    refreshLayout.autoRefresh();
                }
            }
        });
        //获取服务分类数据
        mPresenter.onCategoryData(serviceType);
        //获取门店的数据
        mPresenter.onGetShopData(currentCity);
    }

    @Override
    protected ServiceCategoryPresenter onCreatePresenter() {
        return new ServiceCategoryPresenter(mContext);
    }

    @Override
    public void onCategorySuccess(List<ServiceCategory> serviceCategories) {
        // Counts this answer toward the two needed before the menu is built.
        numData.incrementAndGet();
        serviceCategoryList.clear();
        // The first category is selected by default, so the first list load is filtered by it; an
        // empty answer leaves selectCategoryId unchanged.
        if (serviceCategories.size() > 0) {
            serviceCategories.get(0).setSelectFlag(true);
            selectCategoryId = serviceCategories.get(0).getId();
        }
        serviceCategoryList.addAll(serviceCategories);
        serviceCategoryAdapter.notifyDataSetChanged();
        // Only the second of the two answers builds the menu, so it is built once both lists are
        // ready.
        if (numData.get() == 2) {
            //设置数据
            setDropDownMenu();
        }
    }

    /**
     * Nothing is counted here, so after a failed category request numData cannot reach 2 from this
     * side.
     */
    @Override
    public void onCategoryFail() {

    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> detailsBeanList) {
        numData.incrementAndGet();
        shopList.clear();
        // Turns each shop into an unselected ShopSelectBean and appends its id to
        // selectCompanyIds.
        for (int i = 0; i < detailsBeanList.size(); i++) {
            ShopDetailsBean shopDetail = detailsBeanList.get(i);
            ShopSelectBean shopSelectBean = new ShopSelectBean();
            shopSelectBean.setSelectFlag(false);
            shopSelectBean.setId(shopDetail.getId());
            shopSelectBean.setName(shopDetail.getName());
            shopList.add(shopSelectBean);
            selectCompanyIds.append(shopDetail.getId());
            // Puts a comma between ids but none after the last, so 3 shops give 2 commas.
            if (i != detailsBeanList.size() - 1) {
                selectCompanyIds.append(",");
            }
        }
        if (numData.get() == 2) {
            //设置数据
            setDropDownMenu();
            // The shop grid adapter exists by now, because setDropDownMenu has just run setonMenu.
            technicianPopupItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectSuccess(List<ProjectBean> projectBeans) {
        // skip 0 marks the answer to a refresh: the old list is dropped and the refresh indicator
        // ended; any other skip is a load-more, whose rows are appended.
        if (skip == 0) {
            projectList.clear();
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        }
        projectList.addAll(projectBeans);
        doorToDoorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
        // Ends whichever indicator the request started, so the spinner does not keep running after
        // an error. A failed load-more steps skip back, so the next one asks for the same page.
        if (skip == 0) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
            // With size 10, a failed load at skip 20 puts skip back to 10, so the next load-more
            // asks for 20 again.
            skip = skip - size;
        }
    }

    //设置数据
    private void setDropDownMenu() {
        // Tab titles, in the same order as the popup views added in setonMenu.
        headers[0] = mContext.getString(R.string.technucian_text08);
        headers[1] = mContext.getString(R.string.technucian_text01);
        //设置下拉的门店及其他视图
        setonMenu();
        //主要设置下拉数据
        setOnContent();
    }

    //设置排序和门店的下拉视图
    public void setonMenu() {
        //排序
        TechnicianSecView tchSecView = new TechnicianSecView(mContext);
        // Added first so it pairs with headers[0].
        popupViews.add(tchSecView.secView());
        RecyclerView selectRecyclerView = tchSecView.recyclerView;
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getSecondList fills sortBeanList, the same list the click handler below reads by
        // position.
        final TechnicianMenuSecondItemAdapter secondItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        selectRecyclerView.setAdapter(secondItemAdapter);
        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }

                SortBean sortBean = sortBeanList.get(position);
                // Tapping the chosen option clears it and sets sort to -1; tapping another selects
                // only that one, so tapping the second option gives sort 1.
                if (sortBean.isSelectFlag()) {
                    sortBean.setSelectFlag(false);
                    sort = -1;
                } else {
                    for (SortBean sortBean1 : sortBeanList) {
                        sortBean1.setSelectFlag(false);
                    }
                    sortBean.setSelectFlag(true);
                    sort = position;
                }
                secondItemAdapter.notifyDataSetChanged();
                // topMenuTv is the header last tapped, recorded by the setClickMenu callback; it
                // is still null if no header was tapped yet.
                if (null != topMenuTv) {
                    topMenuTv.setText(sortBean.getName());
                }
                skip = 0;
                // refreshLayout is set by now, because setOnContent runs right after setonMenu and
                // these clicks happen later.
                refreshLayout.autoRefresh();
            }
        });

        //门店单选
        TechnicianFirstView tchFirstView = new TechnicianFirstView(mContext);
        // Added second so it pairs with headers[1].
        popupViews.add(tchFirstView.firstView());
        RecyclerView recyclerView = tchFirstView.recyclerView;
        TextView chongzhiTv = tchFirstView.chongzhiTv;
        TextView sureTv = tchFirstView.sureTv;
        // Shops are shown in a grid of three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerView.setAdapter(technicianPopupItemAdapter);
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                for (ShopSelectBean shopBean : shopList) {
                    shopBean.setSelectFlag(false);
                }
                ShopSelectBean shopSelectBean = shopList.get(position);
                shopSelectBean.setSelectFlag(true);
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectShopStore = shopSelectBean;
            }
        });
        // The reset view clears every mark and selectShopStore, so the next query uses the ids of
        // all shops.
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置为全部门店
                for (ShopSelectBean shopBean : shopList) {
                    shopBean.setSelectFlag(false);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                skip = 0;
                selectShopStore = null;
                refreshLayout.autoRefresh();
            }
        });
        // The confirm view reloads from the first page, using selectShopStore if one was tapped.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                skip = 0;
                refreshLayout.autoRefresh();
            }
        });


    }

    /**
     * Appends the two sort options to sortBeanList and returns that same list, so the adapter and
     * the click handler share it.
     */
    private List<SortBean> getSecondList() {
        SortBean sortBean01 = new SortBean("销量最高", false);
        SortBean sortBean02 = new SortBean("距离最近", false);
        sortBeanList.add(sortBean01);
        sortBeanList.add(sortBean02);
        return sortBeanList;
    }

    //设置下拉菜单下方的项目列表
    private void setOnContent() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_technician_content, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        refreshLayout = contentView.findViewById(R.id.refresh);
        // Asks for the first load for the default category; the listener that sends the query is
        // attached below.
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        doorToDoorItemAdapter = new DoorToDoorItemAdapter(projectList, mContext);
        recyclerView.setAdapter(doorToDoorItemAdapter);
        // Headers, popup views and this content view are handed over together, so the menu shows
        // the project list under its tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh starts at offset 0 and sends the chosen shop's id, or all shop ids
                // when none is chosen.
                skip = 0;
                String companyIds = "";
                if (null != selectShopStore) {
                    companyIds = selectShopStore.getId();
                } else {
                    companyIds = selectCompanyIds.toString();
                }
                mPresenter.onGetListData(currentCity, selectCategoryId, companyIds, size, skip, sort);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; onFail moves it back if the request
                // fails.
                skip = skip + size;
                String companyIds = "";
                if (null != selectShopStore) {
                    companyIds = selectShopStore.getId();
                } else {
                    companyIds = selectCompanyIds.toString();
                }
                mPresenter.onGetListData(currentCity, selectCategoryId, companyIds, size, skip, sort);
            }
        });
        doorToDoorItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen, passing the tapped project as a parcelable extra under
                // "projectBean".
                ProjectBean projectBean = projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean", projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //记录被点击的菜单标题
        mDropDownMenu.setClickMenu(new DropDownMenu.onClickMenu() {
            @Override
            public void onclickMenu(TextView textView, int position) {
                topMenuTv = textView;
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_category;
    }
}
