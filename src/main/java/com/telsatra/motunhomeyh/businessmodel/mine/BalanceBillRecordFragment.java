/*
 * Paged list of balance bill records for one type filter. The "type" argument, a comma-separated
 * list of integers, is parsed once and passed to BalanceBillRecordPresenter.onPayBill together
 * with the page size and the offset skip. A refresh resets skip to 0 and load-more advances it by
 * size. onSuccess and onFail read skip to decide which gesture to finish, so skip must not change
 * while a request is pending. Rows live in list, which is shared with the adapter.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.MyBalancceRecordItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.PayBillBean;
import com.telsatra.motunhomeyh.businessmodel.contract.BalanceBillRecordContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.BalanceBillRecordPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillRecordFragment extends BaseFragment<BalanceBillRecordPresenter> implements BalanceBillRecordContract.balanceBillRecordView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw filter string from the arguments, e.g. "0,1".
     */
    public String type;
    List<PayBillBean> list = new ArrayList<>();
    MyBalancceRecordItemAdapter adapter;

    /**
     * skip is the offset of the next page. It starts at 0 and changes only by size or a reset to
     * 0, so it stays a multiple of size.
     */
    int size = Constants.SIZE;
    int skip = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_balance_bill_record;
    }

    @Override
    protected BalanceBillRecordPresenter onCreatePresenter() {
        return new BalanceBillRecordPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * The value goes into the arguments bundle, so the fragment must be created through this
     * method for initViews to find "type".
     */
    public static BalanceBillRecordFragment newInstance(String type) {
        BalanceBillRecordFragment fragment = new BalanceBillRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        type = getArguments().getString("type");
        String[] split = type.split(",");
        List<Integer> integerList = new ArrayList<>();
        for (String item : split) {
            // Each piece is parsed as an integer, so "0,1" gives [0, 1] and "3" gives [3]. A piece
            // that is not an integer throws NumberFormatException.
            integerList.add(Integer.parseInt(item));
        }
        // Starts the refresh gesture; the first request comes from the refresh listener set below.
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds this same list instance, so list is changed in place and never
        // reassigned.
        adapter = new MyBalancceRecordItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the offset; the first page replaces the old rows when it arrives.
                skip = 0;
                mPresenter.onPayBill(integerList, size, skip);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With a page size of 10, the first load-more asks for offset 10 and the next for
                // 20.
                skip += size;
                mPresenter.onPayBill(integerList, size, skip);
            }
        });
    }

    @Override
    public void onSuccess(List<PayBillBean> list1) {
        // A skip of 0 marks the reply to a refresh, so the old rows are dropped before the new
        // page is added. Otherwise load-more ends and the page is appended to the rows already
        // shown.
        if (skip == 0) {
            refreshLayout.finishRefresh();
            list.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty page adds nothing, but the adapter is still notified.
        list.addAll(list1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // A failed refresh ends the animation and keeps the rows already shown.
        if (skip == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // The failed page is asked for again on the next load-more.
            skip -= size;
        }
    }
}
