/*
 * Shows the caller's rank, passed as the int extra "rank", above a ranking list that the presenter
 * loads once. initViews binds the shared list to the adapter, loadData requests the ranking, and
 * onSuccess appends the entries and notifies the adapter. A failure leaves the list empty.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.FenXiaoPaiMingItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FanlizhongxinRankContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.FanlizhongxinRankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广排名: my rank (extra "rank") above the ranking.
 */
public class TuiGuangPaiMingActivity extends BaseActivity<FanlizhongxinRankPresenter> implements FanlizhongxinRankContract.fanlizhongxinRankView {

    /**
     * The adapter holds this same list, so onSuccess only mutates it and notifies.
     */
    List<FanlizhongxinRankBean> list = new ArrayList<>();
    FenXiaoPaiMingItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tuiguang_paiming;
    }

    @Override
    protected FanlizhongxinRankPresenter onCreatePresenter() {
        return new FanlizhongxinRankPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // The label set just after this appends the "rank" extra to the fx_my_rank text and shows
        // 0 when the extra is absent.
        initTitle(true, true, getString(R.string.fx_rank_title));
        ((TextView) findViewById(R.id.my_rank_tv)).setText(getString(R.string.fx_my_rank) + getIntent().getIntExtra("rank", 0));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FenXiaoPaiMingItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        mPresenter.onGetDataRank();
    }

    @Override
    public void onSuccess(List<FanlizhongxinRankBean> data) {
        // Entries are appended, not replaced; since the list starts empty and loadData requests
        // once, it shows exactly the returned entries.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
