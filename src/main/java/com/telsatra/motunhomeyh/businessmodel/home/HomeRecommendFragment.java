/*
 * Shows a two-column grid of recommended projects for one city and category, and opens
 * ProjectDetailsActivity with the tapped ProjectBean. Projects come from
 * DoorServicePresenter.onGetProject in pages. requestCurrentTabRecommendData and setSwitchCity
 * start a fresh load with skip 0, and each load-more raises skip by 6 first. onProjectSuccess and
 * onFail read skip to tell a fresh load from a load-more and stop the matching indicator.
 * Pull-to-refresh is off in the fragment's own layout, and an outer SmartRefreshLayout handed to
 * setSwitchCity is the one a fresh load finishes.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.HomeRecommendItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DoorServiceContract;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.DoorServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 当前选择城市的推荐页面
 */


public class HomeRecommendFragment  extends BaseFragment<DoorServicePresenter> implements DoorServiceContract.doorServiceView{
    /**
     * Backs both the adapter and the click handler, which looks items up in it by position.
     */
    private List<ProjectBean> projectList= new ArrayList<>();
    private HomeRecommendItemAdapter recommendItemAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout currentRefresh;
    /**
     * Offset of the next page; for example, two load-mores give 12, and a failed third one goes to
     * 18 and then back to 12.
     */
    private int skip = 0;

    /**
     * Null until setSwitchCity supplies it; requestCurrentTabRecommendData keeps whatever was set
     * before.
     */
    private SmartRefreshLayout refreshHome;
    private String currentCity;
    private String categoryId;

    /**
     * Stores the city and category in the arguments under "city" and "category"; the queries use
     * the values passed to requestCurrentTabRecommendData or setSwitchCity.
     */
    public static HomeRecommendFragment getInstance(String currentCity,String categoryId){
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        Bundle args = new Bundle();
        args.putString("city", currentCity);
        args.putString("category", categoryId);
        homeRecommendFragment.setArguments(args);
        return homeRecommendFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected DoorServicePresenter onCreatePresenter() {
        return new DoorServicePresenter( mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendItemAdapter = new HomeRecommendItemAdapter(projectList);
        recyclerview.setAdapter(recommendItemAdapter);

        //推荐页面的点击事件
        recommendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean projectBean =projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean",projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Only loading more is driven from this layout.
        currentRefresh.setEnableRefresh(false);
        currentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so that the response arrives with a non-zero skip and
                // is appended.
                skip += 6;
                // Uses the city and category from the last fresh load; both fields are null until
                // one has run.
                mPresenter.onGetProject(categoryId,currentCity,"",skip,0);

            }
        });
    }


    public void requestCurrentTabRecommendData(String currentCity,String categoryId) {
        this.categoryId = categoryId;
        this.currentCity = currentCity;
        skip = 0;
        mPresenter.onGetProject(categoryId,currentCity,"",0,0);
    }

    /**
     * Works like requestCurrentTabRecommendData but also keeps the outer refresh layout, which
     * responses to this and later fresh loads will finish.
     */
    public void setSwitchCity(String city,SmartRefreshLayout refreshHome,String categoryId){
        this.categoryId = categoryId;
        this.currentCity = city;
        skip = 0;
        this.refreshHome = refreshHome;
        mPresenter.onGetProject(categoryId,city,"",skip,0);
    }


    @Override
    public void onProjectSuccess(List<ProjectBean> list) {

        // skip 0 means a fresh load: old items are dropped, load-more is on again and the outer
        // refresh layout, if one was given, is stopped.
        if (skip==0){
            projectList.clear();
            if(refreshHome!=null){
                refreshHome.finishRefresh();
            }
            if (currentRefresh!=null){
                currentRefresh.setEnableLoadMore(true);
            }
        }else {
            if (currentRefresh!=null){
                currentRefresh.finishLoadMore();
                // An empty page is the end of the data: load-more stays off until a fresh load.
                currentRefresh.setEnableLoadMore(!list.isEmpty());
            }
        }
        // Appended after the branch, so a fresh load shows only the new page and a load-more adds
        // to the end.
        projectList.addAll(list);

        recommendItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {
    }

    @Override
    public void onMassageCategorySuccess(List<DictListByTypeBean> list) {
    }

    @Override
    public void onFail(int code) {
        // A failure stops the same indicator a success would, so no spinner is left running. A
        // failed load-more steps skip back, so the next one asks for the same page again.
        if (skip==0){
            // refreshHome stays null until setSwitchCity runs, so a failed fresh load started only
            // through requestCurrentTabRecommendData stops nothing here.
            if (refreshHome!=null){
                refreshHome.finishRefresh();
            }
        }else {
            if (currentRefresh!=null){
                currentRefresh.finishLoadMore();
            }
            skip -= 6;
        }
    }
}
