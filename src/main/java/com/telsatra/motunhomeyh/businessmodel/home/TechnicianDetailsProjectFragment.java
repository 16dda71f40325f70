/*
 * Shows a merchant's projects in a vertical list and lets the user pick one. A merchant id passed
 * in through newInstance's arguments is sent to the presenter in initViews. onDataSuccess later
 * refills the shared list and refreshes the adapter. A tap marks exactly one item as checked and
 * hands that item to the hosting TechnicianDetails3Activity, so the fragment only works inside
 * that activity.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.TechnicianDetailsProjectItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianProjectContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianProjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师详情-项目fragment
 */
public class TechnicianDetailsProjectFragment extends BaseFragment<TechnicianProjectPresenter> implements TechnicianProjectContract.shopDetailsView {

    /**
     * The adapter, the click handler and onDataSuccess all work on this one list object, so it is
     * changed in place and never replaced.
     */
    List<ProjectBean> list = new ArrayList<>();

    TechnicianDetailsProjectItemAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    String merchantId;

    public static TechnicianDetailsProjectFragment newInstance(String merchantId) {
        TechnicianDetailsProjectFragment fragment = new TechnicianDetailsProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }

    @Override
    protected void initViews() {
        // Reads the argument bundle set by newInstance; a fragment built any other way has no
        // bundle and fails here.
        merchantId = getArguments().getString("merchantId");
        mPresenter.onGetData(merchantId);

        // The cast throws if the fragment is hosted by any other activity.
        TechnicianDetails3Activity parentActivity = (TechnicianDetails3Activity) getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new TechnicianDetailsProjectItemAdapter(list, mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false); //禁止滑动

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared before the tapped one is set. If item 0 was
                // checked and item 2 is tapped, only item 2 ends up checked after the refresh.
                for (ProjectBean projectBean : list) {
                    projectBean.setCheckFlag(false);
                }
                ProjectBean projectBean = list.get(position);
                projectBean.setCheckFlag(true);
                list.set(position, projectBean);
                adapter.notifyDataSetChanged();

                // The parent activity always holds the most recently tapped project.
                parentActivity.selectProjectBean = projectBean;
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected TechnicianProjectPresenter onCreatePresenter() {
        return new TechnicianProjectPresenter(mContext);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> response) {
        // The previous contents are dropped, so a repeated load shows only the newest response and
        // the list holds no duplicates.
        list.clear();
        list.addAll(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode) {

    }
}
