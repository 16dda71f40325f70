/*
 * Lists the technicians the user follows in a two-column grid, and opens
 * TechnicianDetails3Activity for the tapped one. refreshLayout and recyclerView are injected
 * through @BindView, and initViews uses them directly, so it relies on the binding having happened
 * before it runs. Paging works through skip: a refresh sets it to 0 and replaces the list, while a
 * load-more adds Constants.SIZE and appends.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.MyFollowTechnicianItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.presenter.FollowTechnicianPresenter;
import com.telsatra.motunhomeyh.config.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The technicians I follow, two to a row, paged by size and skip; a tap opens the technician.
 */
public class MyFollowTechnicianFragment extends BaseFragment<FollowTechnicianPresenter> implements FollowTechnicianContract.followTechnicianView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so it changes only in place.
     */
    List<HomeBean.MechanicListBean> list = new ArrayList<>();
    MyFollowTechnicianItemAdapter adapter;
    /**
     * Offset of the last requested page. Only the value 0 makes onSuccess clear the list.
     */
    int skip = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_follow;
    }

    @Override
    protected FollowTechnicianPresenter onCreatePresenter() {
        return new FollowTechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MyFollowTechnicianItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // position maps straight into list because the adapter renders that same list.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
            // The technician reaches the details screen as the "id" extra.
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(r -> {
            // Resets to the first page. For example, after two load-mores skip is 2×SIZE, and a
            // pull sets it back to 0.
            skip = 0;
            mPresenter.onGetDatList(Constants.SIZE, skip);
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            // Each load-more asks for the page that starts where the last one ended.
            skip += Constants.SIZE;
            mPresenter.onGetDatList(Constants.SIZE, skip);
        });
        // Triggers the refresh listener, so the first fetch runs at skip 0.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onSuccess(List<HomeBean.MechanicListBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A refresh result replaces the rows, and a load-more result is added after them.
        if (skip == 0) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // The list is left untouched on failure. Both spinners are stopped, whichever gesture
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
