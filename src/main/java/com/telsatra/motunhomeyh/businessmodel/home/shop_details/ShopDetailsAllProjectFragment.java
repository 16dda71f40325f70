/*
 * Shows one shop's projects as a paged list with pull-to-refresh and load-more. initViews picks
 * the city, reads the merchant id, binds the adapter to projectList and hooks the listeners. Each
 * request passes the offset skip to the presenter, and its reply lands in onDataSuccess or onFail.
 * Both read skip to tell a first page from a later one, so they rely on skip still holding the
 * offset of the request being answered. refreshPageData starts the first load and needs initViews
 * to have run, since it uses the merchant id and city set there.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopDetailsProjectItemAdapter;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsProjectContract;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopDetailsProjectPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示项目列表fragment 全部项目
 */
public class ShopDetailsAllProjectFragment extends BaseFragment<ShopDetailsProjectPresenter> implements ShopDetailsProjectContract.shopDetailsView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;

    /**
     * Shared with the adapter: it is cleared and appended to in place and never reassigned, so
     * notifyDataSetChanged is enough for the adapter to see changes.
     */
    List<ProjectBean> projectList = new ArrayList<>();

    String merchantId;
    private int shopTechType = 1;

    /**
     * Offset of the page last requested: 0 for the first page, then SIZE, 2×SIZE and so on as
     * load-more advances it.
     */
    private int skip = 0;
    private String locationCity = "";


    public static ShopDetailsAllProjectFragment newInstance(String id, int shopTechType) {
        ShopDetailsAllProjectFragment fragment = new ShopDetailsAllProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", id);
        bundle.putInt("shopTechType", shopTechType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_allproject;
    }

    @Override
    protected void initViews() {
        String city = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        String selectCity = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // When CheckUtils.checkStringNoNull accepts the selected city it wins; otherwise the
        // stored city is used, which is empty if none was saved.
        if (CheckUtils.checkStringNoNull(selectCity)) {
            locationCity = selectCity;
        } else {
            locationCity = city;
        }

        // getArguments() is null unless arguments were set, so the fragment has to be built
        // through newInstance; a missing type falls back to 1.
        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);

        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(projectList, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onDataSuccess clear the list before adding the reply.
                skip = 0;
                mPresenter.onGetData(locationCity, merchantId, skip);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset moves ahead before the request and onFail moves it back if the page
                // fails; at skip SIZE, a load-more asks for 2×SIZE.
                skip = skip + Constants.SIZE;
                mPresenter.onGetData(locationCity, merchantId, skip);
            }
        });

        shopDetailsProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes projectList directly, which works because the adapter shows
                // that same list.
                ProjectBean bean = projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean", bean);
                bundle.putString("typeFlag", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected ShopDetailsProjectPresenter onCreatePresenter() {
        return new ShopDetailsProjectPresenter(mContext);
    }

    //数据初始化后，手动调用刷新数据
    public void refreshPageData() {
        skip = 0;
        mPresenter.onGetData(locationCity, merchantId, skip);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> projectBeanList) {
        // skip 0 means the reply answers a refresh or first load, so old rows are dropped; any
        // other offset appends.
        if (skip == 0) {
            projectList.clear();
            // The binding sets refreshLayout to null on unbind, so a reply that arrives after the
            // view is gone skips the indicator.
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        }
        // An empty reply adds nothing but the indicator still stops; with skip 0 the list is left
        // empty.
        projectList.addAll(projectBeanList);
        shopDetailsProjectItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int type) {
        // A failed page is not shown, so the offset goes back to it and the next load-more asks
        // for it again.
        if (skip == 0) {
            // A failed first page keeps the rows already shown; only the indicator stops.
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            skip -= Constants.SIZE;
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        }
    }

}
