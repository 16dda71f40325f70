/*
 * Shows the rebate summary (share code, number of promoted users, the all-time amount and the
 * commission) and a ranking list, with four buttons leading to other rebate screens. The two data
 * sets come from separate requests on different schedules. The summary is fetched again in every
 * onResume, so it updates after returning from the withdrawal or account screens. The ranking is
 * loaded once by loadData. The two results arrive through overloaded onSuccess methods that differ
 * only in parameter type.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.FenXiaoPaiMingItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.FanlizhongxinHomeBean;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DistributionContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.DistributionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利中心: my share code, promoted users and commission, the ranking, and the ways to my
 * promotions, the poster, the withdrawal account and the withdrawal.
 */
public class DistributionActivity extends BaseActivity<DistributionPresenter> implements DistributionContract.DistributionView {

    /**
     * Shared with the adapter, so it is refilled in place.
     */
    List<FanlizhongxinRankBean> rankList = new ArrayList<>();
    FenXiaoPaiMingItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_distribution;
    }

    @Override
    protected DistributionPresenter onCreatePresenter() {
        return new DistributionPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.fx_title));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FenXiaoPaiMingItemAdapter(rankList, mContext);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.my_tuiguang_tv).setOnClickListener(v -> startActivity(new Intent(mContext, MyTuiGuangActivity.class)));
        findViewById(R.id.invite_poster_tv).setOnClickListener(v -> startActivity(new Intent(mContext, InvitePosterActivity.class)));
        findViewById(R.id.set_account_tv).setOnClickListener(v -> startActivity(new Intent(mContext, SetAccountActivity.class)));
        findViewById(R.id.withdraw_tv).setOnClickListener(v -> startActivity(new Intent(mContext, IncomeWithdrawActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including the first one, so the summary always
        // reflects the latest withdrawal or account change.
        mPresenter.onDistributionData();
    }

    @Override
    protected void loadData() {
        mPresenter.onGetDataRank();
    }

    /**
     * The share code follows the fx_share_code label. getAllNumber becomes text through string
     * concatenation. Both amounts are prefixed with ¥ and shown as the server returns them.
     */
    @Override
    public void onSuccess(FanlizhongxinHomeBean data) {
        ((TextView) findViewById(R.id.share_code_tv)).setText(getString(R.string.fx_share_code) + data.getShareCode());
        ((TextView) findViewById(R.id.all_number_tv)).setText(data.getAllNumber() + "");
        ((TextView) findViewById(R.id.amount_all_tv)).setText("¥" + data.getAmountAll());
        ((TextView) findViewById(R.id.commission_tv)).setText("¥" + data.getAmount());
    }

    @Override
    public void onSuccess(List<FanlizhongxinRankBean> data) {
        // The ranking is replaced, not appended, each time it arrives.
        rankList.clear();
        rankList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
