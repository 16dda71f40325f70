/*
 * Shows the caller's mall orders in tabs, each tab mapping to a status code. The list reloads
 * whenever the tab changes, a delete succeeds or an outside event arrives. The current filter
 * lives in status, and loadData always asks the presenter for that status with an empty keyword.
 * onSuccess swaps the rows. A row's child buttons either open payment with the order's pay number
 * and amount, or confirm and then delete the order.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopOrderClassifyItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.ShopOrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderClassifyContract;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopOrderClassifyPresenter;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单: the caller's mall orders by status (-1 all, 0 unpaid, 1 paid, 4 done); rows pay,
 * delete or open ShopOrderDetailsActivity.
 */
public class ShopOrderClassifyActivity extends BaseActivity<ShopOrderClassifyPresenter> implements ShopOrderClassifyContract.shopOrderclassifyView {
    /**
     * Tab positions index this array, so the mall_order_tabs string array must list its tabs in
     * the same order and have no more than four entries.
     */
    static final int[] STATUS = {-1, 0, 1, 4};
    List<ShopOrderBean> list = new ArrayList<>();
    ShopOrderClassifyItemAdapter adapter;
    /**
     * Starts at -1 to match the first tab, which is loaded before any tab event.
     */
    int status = -1;
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_order_classify;
    }

    @Override
    protected ShopOrderClassifyPresenter onCreatePresenter() {
        return new ShopOrderClassifyPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.mall_orders));
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopOrderClassifyItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // A tap on the row itself opens the details screen with the order id under "id".
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(mContext, ShopOrderDetailsActivity.class).putExtra("id", list.get(position).getId())));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ShopOrderBean item = list.get(position);
            // Any child view other than pay_tv falls through to the delete branch.
            if (view.getId() == R.id.pay_tv) {
                Bundle bundle = new Bundle();
                // OrderPayActivity gets the pay number as "orderId", the amount turned into a
                // string as "money", and "shop" as "flag".
                bundle.putString("orderId", item.getPayNo());
                bundle.putString("money", item.getPayAmount() + "");
                bundle.putString("flag", "shop");
                startActivity(new Intent(mContext, OrderPayActivity.class).putExtras(bundle));
            } else {
                // The listener reads the field, which by then holds this popup, and dismisses it
                // before acting. Only sure_tv deletes; any other button just closes it.
                dialogPopwindow = new DialogPopwindow(mContext, v -> {
                    dialogPopwindow.dismiss();
                    if (v.getId() == R.id.sure_tv) {
                        mPresenter.onDelOrder(item.getId());
                    }
                }, getString(R.string.home_text30), getString(R.string.cancel), getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // Tabs are added before the listener is attached. The first addTab selects tab 0 without
        // notifying any listener, so the first list comes from loadData with the starting status
        // -1.
        for (String title : getResources().getStringArray(R.array.mall_order_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the third tab, at position 2, sets status to 1 and reloads.
                status = STATUS[tab.getPosition()];
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.allOrderSelect(status, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopOrderSucessEventBus bus) {
        // The reload keeps the status of the current tab.
        loadData();
    }

    /** ShopOrderDetailsActivity posts this one after a delete. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus bus) {
        loadData();
    }

    @Override
    public void onSuccess(List<ShopOrderBean> data) {
        // Null data leaves the list empty.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelSuccess() {
        // The list is fetched again instead of removing the row locally, so the rows shown match
        // the server.
        loadData();
    }

    @Override
    public void onFail() {
    }
}
