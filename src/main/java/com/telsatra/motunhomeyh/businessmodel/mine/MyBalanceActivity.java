/*
 * Shows the balance and a three-column grid of recharge offers, and starts a recharge for the one
 * offer the user picks. The selectedFlag on the shared RechargeBean list is the only record of
 * that choice. The item click handler keeps at most one flag set, and the recharge button reads it
 * back. loadData issues two requests whose answers come through separate callbacks: one for the
 * balance and one for the offers.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.MyBalanceItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.RechargeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyBalanceContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.MyBalancePresenter;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额: the balance, the recharge offers (one picked at a time) and a recharge through the
 * payment app; the title's right button opens the bills.
 */
public class MyBalanceActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceContract.myBalanceView {

    TextView balanceTv;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    List<RechargeBean> list = new ArrayList<>();
    MyBalanceItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected MyBalancePresenter onCreatePresenter() {
        return new MyBalancePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.balance_title), true, getString(R.string.balance_bill));
        findViewById(R.id.right_text).setOnClickListener(v -> startActivity(new Intent(mContext, BalanceBillActivity.class)));
        balanceTv = findViewById(R.id.balance_tv);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Three offers per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new MyBalanceItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Sets the flag on the tapped item and clears every other flag. For example, tapping
            // position 2 of six offers leaves only item 2 selected, and tapping it again keeps it
            // selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectedFlag(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.recharge_btn).setOnClickListener(v -> {
            // The first selected offer is used, and return ends the handler. The toast below is
            // reached only when no offer is selected, which includes the time before the offers
            // have loaded.
            for (RechargeBean bean : list) {
                if (bean.isSelectedFlag()) {
                    mPresenter.onRecharge(bean.getAmount(), "recharge", 1);
                    return;
                }
            }
            MyToast.s(getString(R.string.balance_pick));
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onGetBalance();
        mPresenter.onGetData();
    }

    @Override
    public void onBalancceSuccess(String data) {
        // The balance text is shown exactly as the server returns it.
        balanceTv.setText(data);
    }

    @Override
    public void onDataSuccess(List<RechargeBean> data) {
        // The old offers are dropped in place so that the adapter's reference stays valid.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * The payment app's SDK is not part of this app, so the recharge order stays unpaid and the
     * balance is read again unchanged.
     */
    @Override
    public void onRechargeSuccess(String data) {
        MyToast.s(getString(R.string.balance_unpaid));
        // The balance is requested again after the order is placed.
        mPresenter.onGetBalance();
    }

    @Override
    public void onFail(int code) {

    }
}
