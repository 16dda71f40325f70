/*
 * Lists the shops the user follows in a two-column grid with pull-to-refresh and load-more paging,
 * and opens a shop's details on tap. The skip offset is shared by the two refresh listeners and
 * onSuccess. Refresh sets skip to 0 and load-more advances it by Constants.SIZE, and onSuccess
 * clears the list only when skip is 0, so later pages are appended. All view setup happens in
 * onViewCreated, after the fragment's view exists; initViews is left empty.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.MyFollowStoreItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.FollowStoreBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowStoreContract;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.FollowStorePresenter;
import com.telsatra.motunhomeyh.config.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The shops I follow, laid out like MyFollowTechnicianFragment; a tap opens the shop. Its views are
 * looked up once the fragment's view exists.
 */
public class MyFollowStoreFragment extends BaseFragment<FollowStorePresenter> implements FollowStoreContract.followStoreView {
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter, so it is only ever cleared or appended to, never replaced.
     */
    List<FollowStoreBean> list = new ArrayList<>();
    MyFollowStoreItemAdapter adapter;
    /**
     * Offset of the most recently requested page. 0 means the first page.
     */
    int skip = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_follow;
    }

    @Override
    protected FollowStorePresenter onCreatePresenter() {
        return new FollowStorePresenter(mContext);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up on the view passed in, because this runs before the fragment's own
        // view could be used elsewhere.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MyFollowStoreItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(mContext, ShopDetailsActivity.class);
            // The shop is identified to ShopDetailsActivity by the "merchantId" extra.
            intent.putExtra("merchantId", list.get(position).getId());
            startActivity(intent);
        });
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(r -> {
            // The first page is requested at skip 0. Each load-more then asks for the next page,
            // at SIZE, then 2×SIZE, and so on.
            skip = 0;
            mPresenter.onGetDatList(Constants.SIZE, skip);
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            skip += Constants.SIZE;
            mPresenter.onGetDatList(Constants.SIZE, skip);
        });
        // The first load goes through the refresh listener, so the initial load and
        // pull-to-refresh share one path.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onSuccess(List<FollowStoreBean> data) {
        // Both spinners are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // skip of 0 marks a refresh, so the old rows are replaced. Any other skip appends the new
        // page.
        if (skip == 0) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // Only the spinners are stopped. The list and skip are left as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
