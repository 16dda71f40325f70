/*
 * Shows the merchants of one city in a two-column grid and opens a shop's details when one is
 * tapped. The city is chosen once in initViews: the saved selected city when the check accepts it,
 * otherwise the saved located city. loadData hands shopDetailsList to the adapter, so the list
 * must be refilled in place. Each pull-to-refresh asks DoorServicePresenter for that city's shops,
 * and onGetShopSuccess replaces the list and stops the spinner. Load-more is turned off, so one
 * refresh supplies everything shown.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.BusinessShopItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DoorServiceContract;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.DoorServicePresenter;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家进驻
 */
public class BusinessShopActivity extends BaseActivity<DoorServicePresenter> implements DoorServiceContract.doorServiceView {


    private String locationStr,  ////我目前所在城市
            locationCity;  //需要显示的城市字符串，要么显示选中城市，要么显示定位城市
    private String selectLocationStr;  ///选中的城市
    private BusinessShopItemAdapter businessShopItemAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int skip = 0;  //页码
    @BindView(R.id.tv_current_city)
    TextView tv_current_city;  //显示的城市
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * The adapter shares this list by reference, so it is cleared and refilled rather than
     * replaced. Assigning a new list object would leave the grid showing the old one.
     */
    private List<ShopDetailsBean> shopDetailsList = new ArrayList<>();  //商家列表集合

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text42));
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // For example, with SELECT_CITY saved as A and CITY as B, locationCity becomes A. When the
        // check rejects the selected city, it falls back to B. Only this method sets locationCity,
        // so a city changed elsewhere shows here only after the screen runs initViews again.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) { //选中的城市不为空时显示选中城市，否则显示定位城市
            locationCity = selectLocationStr; //需要显示的城市等于选中的城市
        } else {
            locationCity = locationStr;  //需要显示的城市等于定位的城市
        }
        tv_current_city.setText(locationCity);

    }

    @Override
    protected void loadData() {
        //填充列表数据
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        businessShopItemAdapter = new BusinessShopItemAdapter(shopDetailsList, mContext);
        recyclerview.setAdapter(businessShopItemAdapter);
        refreshLayout.autoRefresh(); //自动刷新
        refreshLayout.setEnableLoadMore(false);

        // Each refresh requests the whole merchant list for locationCity; no page offset is sent.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                //获取商家列表
                mPresenter.onGetShopData(locationCity);
            }

        });


        businessShopItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shopDetailsList directly, which matches the grid because the
                // adapter shows this same list.
                ShopDetailsBean mShopDetailsBean = shopDetailsList.get(position);
                if (mShopDetailsBean == null) {
                    return;
                }

                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("shopTechType", 2);
                intent.putExtra("merchantId", mShopDetailsBean.getId());

                startActivity(intent);
            }
        });

    }

    @Override
    protected DoorServicePresenter onCreatePresenter() {
        return new DoorServicePresenter(mContext);
    }


    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> data) {
        // The bound views are nulled when the binding's unbind runs, so a late response skips
        // finishRefresh instead of failing on a null view.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        // Replaces rather than appends: each refresh fetches the whole city list, so clearing
        // first keeps shops from appearing twice.
        shopDetailsList.clear();
        shopDetailsList.addAll(data);
        businessShopItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_shop;
    }

    @Override
    public void onFail(int viewType) {
        // Ends the refresh so the spinner stops and the user can pull again.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Left empty because this screen only calls onGetShopData, so project and category results
     * never matter here.
     */
    @Override
    public void onProjectSuccess(List<ProjectBean> data) {

    }

    @Override
    public void onMassageCategorySuccess(List<DictListByTypeBean> data) {

    }

}
