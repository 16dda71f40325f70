/*
 * Lists the technicians for one item and lets the user choose one for the order. updateViews reads
 * the item id, picks a city from shared preferences, asks ProjectTechnicianPresenter for the list,
 * and sets an adapter over contentList; the result lands in onListTechnicianSuccess, which refills
 * that same list. Tapping a child view in a row makes a bookable technician the only checked one
 * and hands it to the parent ProjectDetailsActivity. Tapping the row itself opens that
 * technician's details.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.TechnicianSelectItemAdapter;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ProjectTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ProjectTechnicianPresenter;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情->选择技师
 */
public class SelectTechnicianFragment extends BaseFragment<ProjectTechnicianPresenter> implements ProjectTechnicianContract.technicianView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Comes from the "itemId" argument; a null or empty id skips loading and adapter setup,
     * leaving the list blank.
     */
    String itemId;
    private String locationCity;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced,
     * keeping the adapter drawing this same list.
     */
    List<HomeBean.MechanicListBean> contentList = new ArrayList<>();
    /**
     * Created in updateViews only when itemId is non-empty.
     */
    TechnicianSelectItemAdapter adapter;

    public static SelectTechnicianFragment newInstance(String id) {
        SelectTechnicianFragment fragment = new SelectTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }

    @Override
    protected ProjectTechnicianPresenter onCreatePresenter() {
        return new ProjectTechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
        itemId = getArguments().getString("itemId");
        if (itemId != null && !"".equals(itemId)) {
            String lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
            String city_loc = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
            String city_sel = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
            // A city the user selected ("SELECT_CITY") wins over the located one ("CITY"); e.g.
            // with no selection and a located city X, X is sent.
            if (CheckUtils.checkStringNoNull(city_sel)) {
                locationCity = city_sel;
            } else {
                locationCity = city_loc;
            }
            // The request goes out before the adapter exists, and onListTechnicianSuccess uses the
            // adapter, so its result must arrive after the setup below has run.
            mPresenter.onGetListData(itemId, lnglat, locationCity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new TechnicianSelectItemAdapter(contentList, mContext);
            recyclerView.setAdapter(adapter);
            // Child clicks come from views inside a row that the adapter registers, and the
            // position indexes contentList directly.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeBean.MechanicListBean bean = contentList.get(position);
                    // If the technician is not bookable, only a toast is shown and
                    // setChoseMechanic is not called, so the earlier choice stays checked.
                    if (bean.isResv()) {
                        // Clears every flag before setting the tapped one, so at most one
                        // technician is checked at a time.
                        for (HomeBean.MechanicListBean other : contentList) {
                            other.setCheckFlag(false);
                        }
                        bean.setCheckFlag(true);
                        contentList.set(position, bean);
                        // A full refresh redraws every row, so the previously checked row loses
                        // its mark.
                        adapter.notifyDataSetChanged();
                        ((ProjectDetailsActivity) getActivity()).setChoseMechanic(bean);
                    } else {
                        MyToast.s("暂不服务");
                    }
                }
            });
            // Tapping the row only opens TechnicianDetails3Activity with the technician's id under
            // "id"; the selection does not change.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeBean.MechanicListBean bean = contentList.get(position);
                    Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces the whole list with the new result and expects a non-null list; the new beans start
     * with whatever check flags the server data carries.
     */
    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> mechanicList) {
        contentList.clear();
        contentList.addAll(mechanicList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {

    }
}
