/*
 * Shows technicians for a city. The screen has a horizontal row of service categories and a
 * two-header drop-down menu, one header for a store filter and one for sort order. The chosen
 * category, stores, sort and city are kept in fields and sent to mPresenter.onGetListData on every
 * refresh and load-more, with skip as the page offset. initViews reads the city, builds both
 * popups and asks for categories. The category reply, whether success or failure, then calls
 * setOnContent, which inflates the list, installs the menu and starts the first refresh.
 * onListTechnicianSuccess replaces the list when skip is 0 and appends to it otherwise; onFail
 * undoes a failed load-more.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ServiceCategoryAdapter;
import com.telsatra.motunhomeyh.adapter.TechnicianItemAdapter;
import com.telsatra.motunhomeyh.adapter.TechnicianMenuSecondItemAdapter;
import com.telsatra.motunhomeyh.adapter.TechnicianPopupItemAdapter;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.bean.ShopSelectBean;
import com.telsatra.motunhomeyh.bean.SortBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.home.CitySelectListActivity;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.popupwindow.TechnicianFirstView;
import com.telsatra.motunhomeyh.popupwindow.TechnicianSecView;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 技师页面
 */
public class TechnicianFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {


    /**
     * Set by TechnicianFragment_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private ServiceCategoryAdapter serviceCategoryAdapter;


    /**
     * Index 0 is the store-filter header and index 1 is the sort header. setRefreshData writes
     * index 1 back when it clears the sort.
     */
    private String[] headers = new String[2];
    /**
     * The order is fixed by setonMenu: the store popup is at 0 and the sort RecyclerView is at 1.
     * setRefreshData casts index 1 to RecyclerView, and setDropDownMenu pairs these views with
     * headers by index.
     */
    private List<View> popupViews = new ArrayList<>();
    private List<ShopSelectBean> shopList = new ArrayList<>();
    private TechnicianPopupItemAdapter technicianPopupItemAdapter;
    /**
     * Backs the technician adapter. It is emptied when a first page arrives and added to when a
     * later page arrives.
     */
    private List<HomeBean.MechanicListBean> contentList = new ArrayList<>();
    private TechnicianItemAdapter adapter;
    /**
     * Position of the chosen row in sortBeanList, sent as is to the list request. 0 is the first
     * row.
     */
    private int sort = 0;
    private int size = Constants.SIZE;
    /**
     * Offset of the page being requested. It is 0 for the first page and grows by Constants.SIZE
     * with each load-more, so after two load-mores it is 2×SIZE.
     */
    private int skip = 0;
    /**
     * City sent with list requests. A stored selected city takes precedence over the located one.
     */
    private String locationCity = "";
    private String locationStr;
    /**
     * Read only in initViews; setRefreshData does not read it again.
     */
    private String lnglat;
    private String selectLocationStr;//选择城市
    /**
     * These views come from the layout inflated in setOnContent and are null until that method
     * runs.
     */
    SmartRefreshLayout refreshLayout;
    LinearLayout nodataLv;
    TextView nodataCon;
    TextView nodataBtn;
    /**
     * The menu header the user last tapped, or null before any tap.
     */
    TextView topMenuTv;
    TextView sortMenuTv;
    /**
     * Ids of the selected stores, in shopList order. It is rebuilt on every tap in the store grid.
     */
    private List<String> selectStoreList = new ArrayList<>();
    private List<SortBean> sortBeanList = new ArrayList<>();

    /**
     * An empty string means no category filter. onCategorySuccess sets it to the first category's
     * id.
     */
    private String selectCategoryId = "";
    private List<ServiceCategory> serviceCategoryList = new ArrayList<>();

    @Override
    protected void initViews() {
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // The selected city is used when checkStringNoNull accepts it; otherwise the located city
        // is used.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            mPresenter.onGetData(selectLocationStr);
            locationCity = selectLocationStr;
        } else {
            mPresenter.onGetData(locationStr);
            locationCity = locationStr;
        }
        headers[0] = mContext.getString(R.string.technucian_text01);
        headers[1] = mContext.getString(R.string.technucian_text08);
        // Must run before setOnContent, which hands popupViews to the drop-down menu. setOnContent
        // only runs after the category request below has answered.
        setonMenu();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_category.setLayoutManager(manager);
        serviceCategoryAdapter = new ServiceCategoryAdapter(serviceCategoryList);
        rv_category.setAdapter(serviceCategoryAdapter);
        serviceCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceCategory item = serviceCategoryList.get(position);
                // Tapping the category that is already selected does nothing, so a chosen category
                // cannot be cleared this way.
                if (item.isSelectFlag()) {
                    return;
                }
                if (item.isSelectFlag()) {
                    item.setSelectFlag(false);
                    selectCategoryId = "";
                } else {
                    // Single choice: every flag is cleared before the tapped item is flagged.
                    for (ServiceCategory category : serviceCategoryList) {
                        category.setSelectFlag(false);
                    }
                    item.setSelectFlag(true);
                    selectCategoryId = item.getId();
                }
                serviceCategoryAdapter.notifyDataSetChanged();
                // Reset to the first page, so the reply replaces the list with results for the new
                // category.
                skip = 0;
                refreshLayout.autoRefresh();

            }


        });

        // Its answer, through onCategorySuccess or onCategoryFail, is what builds the technician
        // list.
        mPresenter.onCategoryData("massage_item_category");

    }


    @Override
    protected void updateViews() {
    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician;
    }


    // 刷新
    public void setRefreshData() {
        // Reads both city keys again with the same precedence as initViews, so a city picked
        // elsewhere takes effect here.
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            mPresenter.onGetData(selectLocationStr);
            locationCity = selectLocationStr;
        } else {
            mPresenter.onGetData(locationStr);
            locationCity = locationStr;
        }
        // Sort goes back to 0, which is the first entry of getSecondList; the sort list and its
        // header show no choice again, as before any sort was picked.
        sort = 0;
        for (SortBean sortBean : sortBeanList) {
            sortBean.setSelectFlag(false);
        }
        ((RecyclerView) popupViews.get(1)).getAdapter().notifyDataSetChanged();
        if (sortMenuTv != null) {
            sortMenuTv.setText(headers[1]);
        }
        // The list request then carries no store filter.
        selectStoreList.clear();
        // Needs setOnContent to have run, since refreshLayout is null before that.
        refreshLayout.autoRefresh();
    }

    // 自定义的弹出窗口
    public void setonMenu() {
        // First popup: a store grid with reset and confirm buttons.
        TechnicianFirstView technicianFirstView = new TechnicianFirstView(mContext);
        popupViews.add(technicianFirstView.firstView());
        RecyclerView recyclerView = technicianFirstView.recyclerView;
        TextView chongzhiTv = technicianFirstView.chongzhiTv;
        TextView sureTv = technicianFirstView.sureTv;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerView.setAdapter(technicianPopupItemAdapter);
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one store, then rebuilds the id list from every flag. For example,
                // tapping position 2 and then position 0 gives the ids in order 0, 2. Nothing is
                // fetched until reset or confirm is pressed.
                ShopSelectBean item = shopList.get(position);
                if (item.isSelectFlag()) {
                    item.setSelectFlag(false);
                } else {
                    item.setSelectFlag(true);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectStoreList.clear();
                for (ShopSelectBean bean : shopList) {
                    if (bean.isSelectFlag()) {
                        selectStoreList.add(bean.getId());
                    }
                }

            }
        });
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every store flag and id, closes the menu and reloads without a
                // store filter.
                for (ShopSelectBean shopSelectBean : shopList) {
                    shopSelectBean.setSelectFlag(false);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                selectStoreList.clear();
                refreshLayout.autoRefresh();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the menu and reloads, because the store taps have already
                // filled selectStoreList.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                refreshLayout.autoRefresh();
            }
        });


        // 排序,new 一个第二个弹出窗口的视图
        TechnicianSecView technicianSecView = new TechnicianSecView(mContext);
        popupViews.add(technicianSecView.secView());
        RecyclerView secondRecyclerView = technicianSecView.recyclerView;
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getSecondList is called only here, so sortBeanList holds its three entries and row
        // positions 0 to 2 are the sort values.
        TechnicianMenuSecondItemAdapter adapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        secondRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row position becomes the sort value; tapping the third row sends 2.
                sort = i;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                for (SortBean sortBean : sortBeanList) {
                    sortBean.setSelectFlag(false);
                }
                SortBean sortBean = sortBeanList.get(i);
                sortBean.setSelectFlag(true);
                adapter.notifyDataSetChanged();
                // topMenuTv is only set once a menu header has been clicked; it is kept as the
                // sort header, whose title a refresh puts back.
                if (topMenuTv != null) {
                    topMenuTv.setText(sortBean.getName());
                    sortMenuTv = topMenuTv;
                }
                refreshLayout.autoRefresh();
            }
        });
    }


    /**
     * Fills the shared sortBeanList and returns that same list, so the adapter and both click
     * handlers see the same beans and flags.
     */
    public List<SortBean> getSecondList() {
        SortBean sortBean1 = new SortBean("智能排序", false);
        SortBean sortBean2 = new SortBean("销量最高", false);
        SortBean sortBean3 = new SortBean("距离最近", false);
        sortBeanList.add(sortBean1);
        sortBeanList.add(sortBean2);
        sortBeanList.add(sortBean3);
        return sortBeanList;
    }


    /**
     * 内容页面
     */
    private void setOnContent() {
        // Runs from either category callback. It creates refreshLayout and the empty-state views
        // that the list callbacks use.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_technician_content, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refresh);
        nodataLv = view.findViewById(R.id.no_data);
        nodataCon = view.findViewById(R.id.con_tv);
        nodataBtn = view.findViewById(R.id.order_tv);
        nodataCon.setText("当前城市没有发现技师");
        nodataBtn.setText("查看其它城市");
        refreshLayout.autoRefresh();

        // 技师
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianItemAdapter(contentList, mContext);
        recyclerView.setAdapter(adapter);
        // Headers and popupViews are matched by index, and this inflated view becomes the content
        // below the menu.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always starts again from the first page.
                skip = 0;
                mPresenter.onGetListData(locationCity, selectCategoryId, selectStoreList, size, skip, sort, lnglat);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances one page. onFail takes this step back if the request fails.
                skip += Constants.SIZE;
                mPresenter.onGetListData(locationCity, selectCategoryId, selectStoreList, size, skip, sort, lnglat);
            }
        });
        //详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on contentList, so the position indexes it directly.
                HomeBean.MechanicListBean mechanicBean = contentList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mechanicBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        nodataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the city picker with the opening and hot city lists only when
                // HomeFragment.homeBeanData is set; otherwise the tap does nothing.
                if (HomeFragment.homeBeanData != null) {
                    Intent intent = new Intent(mContext, CitySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cityList", HomeFragment.homeBeanData.getOpeningCityList());
                    bundle.putStringArrayList("hotCityList", HomeFragment.homeBeanData.getHotCityList());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        mDropDownMenu.setClickMenu(new DropDownMenu.onClickMenu() {
            @Override
            public void onclickMenu(TextView textView, int position) {
                // Remembers the tapped header so the sort handler can retitle it.
                topMenuTv = textView;
            }
        });
    }


    /**
     * 店铺选择
     */
    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> detailsBeanList) {
        // Rebuilds the store choices, all unselected. selectStoreList is left as it is.
        shopList.clear();
        for (ShopDetailsBean bean : detailsBeanList) {
            ShopSelectBean shopSelectBean = new ShopSelectBean();
            shopSelectBean.setSelectFlag(false);
            shopSelectBean.setId(bean.getId());
            shopSelectBean.setName(bean.getName());
            shopList.add(shopSelectBean);
        }
        technicianPopupItemAdapter.notifyDataSetChanged();
    }

    /**
     * 技师列表
     */
    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> mechanicListBeans) {


        // skip of 0 means this is a refresh reply. It replaces the list and decides between the
        // list and the empty view. For example, a refresh with 0 rows shows the empty view and its
        // city button, while a load-more with 0 rows leaves the list unchanged.
        if (skip == 0) {
            contentList.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            if (mechanicListBeans.size() > 0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // Rows are added in both cases; on a refresh the list was emptied above.
        contentList.addAll(mechanicListBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * 服务类别
     */
    @Override
    public void onCategorySuccess(List<ServiceCategory> categoryList) {
        serviceCategoryList.clear();
        // The first category starts selected and becomes the filter. A null or empty list leaves
        // selectCategoryId unchanged.
        if (categoryList != null && categoryList.size() > 0) {
            categoryList.get(0).setSelectFlag(true);
            selectCategoryId = categoryList.get(0).getId();
        }
        // At most 7 categories are shown: 10 received give the first 7, and the first of them is
        // the selected one.
        if (categoryList != null && categoryList.size() > 7) {
            serviceCategoryList.addAll(categoryList.subList(0, 7));
        } else if (categoryList != null) {
            serviceCategoryList.addAll(categoryList);
        }
        serviceCategoryAdapter.notifyDataSetChanged();
        // The list is built only now, so the first refresh already carries the selected category.
        setOnContent();
    }

    @Override
    public void onCategoryFail() {
        // Without categories the list is still built; selectCategoryId stays empty unless a
        // category was chosen earlier.
        setOnContent();
    }


    @Override
    public void onFail(int code) {
        // Stops the spinner that the failed request started, chosen by whether it was the first
        // page. A failed load-more gives its offset back, so the next one asks for the same page.
        if (skip == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            // For example, a failed second load-more takes skip from 2×SIZE back to SIZE.
            skip -= Constants.SIZE;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
