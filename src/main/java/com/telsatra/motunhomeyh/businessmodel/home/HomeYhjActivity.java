/*
 * Lists coupons and lets the user claim them. loadData asks the presenter for the list, and
 * onGetListSuccess replaces the rows shown. A tap on a row's claim button calls the presenter for
 * that coupon, and onLingquSuccess shows a toast and reloads the list so the claimed coupon shows
 * as taken.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopYhjItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心: the valid coupons of every merchant (an empty merchantId), each with its claim button.
 */
public class HomeYhjActivity extends BaseActivity<HomeYhjPresenter> implements HomeYhjContract.homeYhjView {

    /**
     * The list handed to the adapter; it is changed in place and never reassigned, so the click
     * handler always indexes the list the adapter was built with.
     */
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();
    ShopYhjItemAdapter shopYhjItemAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_yhj;
    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.main_coupon_centre));
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        shopYhjItemAdapter = new ShopYhjItemAdapter(youhuijuanList, mContext);
        recyclerview.setAdapter(shopYhjItemAdapter);
        shopYhjItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into youhuijuanList.
                YouhuijuanListBean bean = youhuijuanList.get(position);
                // Only the claim button reacts, and only for a coupon not yet taken, so tapping an
                // already claimed coupon sends no request.
                if (view.getId() == R.id.lingqu_tv && !bean.isGot()) {
                    mPresenter.onLingqu(bean.getId());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onGetList("");
    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> data) {
        youhuijuanList.clear();
        youhuijuanList.addAll(data);
        shopYhjItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // Reloads rather than setting got locally, so the row shows what the server now reports.
        mPresenter.onGetList("");
    }
}
