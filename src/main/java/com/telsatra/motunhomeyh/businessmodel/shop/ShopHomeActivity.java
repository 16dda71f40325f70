/*
 * Shows the mall home as two grids filled from one ShopHomePresenter call: promoted goods four per
 * row and recommended goods two per row. Each grid shares its backing list with its adapter and
 * with its click handler. A tap therefore opens GoodsDetailsActivity with the good at that
 * position. The cart button in the title bar and the orders entry both go through open(), which
 * lets only a logged-in user through.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopHuodongProduceitemAdapter;
import com.telsatra.motunhomeyh.adapter.ShopTuiJianProduceitemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopHomeContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopHomePresenter;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城: promoted and recommended goods; a good opens GoodsDetailsActivity. The cart and the
 * caller's mall orders need a login.
 */
public class ShopHomeActivity extends BaseActivity<ShopHomePresenter> implements ShopHomeContract.shopHomeView {
    /**
     * The backing lists are created once and handed to the adapters; onHomeSuccess refills them in
     * place so the adapters and click handlers keep seeing the same objects.
     */
    List<ShopHomeBean.PromotedListBean> huodongList = new ArrayList<>();
    List<ShopHomeBean.PromotedListBean> tuijianList = new ArrayList<>();
    ShopHuodongProduceitemAdapter huodongAdapter;
    ShopTuiJianProduceitemAdapter tuijianAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected ShopHomePresenter onCreatePresenter() {
        return new ShopHomePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.mall_title), true, getString(R.string.mall_cart));
        huodongAdapter = new ShopHuodongProduceitemAdapter(huodongList, mContext);
        tuijianAdapter = new ShopTuiJianProduceitemAdapter(tuijianList, mContext);
        setList(R.id.huodong_rv, 4, huodongAdapter, huodongList);
        setList(R.id.tuijian_rv, 2, tuijianAdapter, tuijianList);
        findViewById(R.id.right_text).setOnClickListener(v -> open(ShopCartActivity.class));
        findViewById(R.id.my_order_tv).setOnClickListener(v -> open(ShopOrderClassifyActivity.class));
    }

    /**
     * The list argument must be the same one the adapter was built with, because the clicked
     * position indexes it directly.
     */
    private void setList(int id, int span, BaseQuickAdapter adapter, List<ShopHomeBean.PromotedListBean> list) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, span));
        // With nested scrolling off, the grid takes no part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("shopDetails", list.get(position))));
    }

    private void open(Class<?> screen) {
        // A logged-out user is sent to the login screen instead, and the target screen is not
        // opened.
        if (BaseApplication.mSharedPrefConfigUtil.getBoolean(SharedConstants.LOGINFLAG, false)) {
            startActivity(new Intent(mContext, screen));
        } else {
            CommonUtils.startLogin(mContext, "1");
        }
    }

    @Override
    protected void loadData() {
        // One request fills both grids; there is no paging.
        mPresenter.onGetHomeData();
    }

    @Override
    public void onHomeSuccess(ShopHomeBean data) {
        // Both lists are cleared first, so a null response or a missing section empties that grid
        // rather than keeping old goods.
        huodongList.clear();
        tuijianList.clear();
        if (data != null) {
            if (data.getPromotedList() != null) {
                huodongList.addAll(data.getPromotedList());
            }
            if (data.getRecommendList() != null) {
                tuijianList.addAll(data.getRecommendList());
            }
        }
        huodongAdapter.notifyDataSetChanged();
        tuijianAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
    }
}
