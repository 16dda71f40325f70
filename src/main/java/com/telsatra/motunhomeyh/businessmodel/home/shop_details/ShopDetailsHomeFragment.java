/*
 * Shows a shop's home tab: up to five technicians in a five-column grid above a list of its
 * projects. It makes no requests and has no presenter; its data arrives only when the caller
 * passes a ShopContentBean to refreshPageData. Tapping a technician opens
 * TechnicianDetails3Activity with its id. Tapping a project first stamps the merchant id on the
 * bean as its company id, then opens ProjectDetailsActivity. The select-all text calls into the
 * hosting ShopDetailsActivity, so this fragment has to be hosted by that activity.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopDetailsHomeTopItemAdapter;
import com.telsatra.motunhomeyh.adapter.ShopDetailsProjectItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页
 */
public class ShopDetailsHomeFragment extends BaseFragment {

    @BindView(R.id.select_all_tv)
    TextView selectAllTv;

    @BindView(R.id.tv_tuijian_jishi)
    TextView tv_tuijian_jishi;
    @BindView(R.id.tv_tuijian_xiangmu)
    TextView tv_tuijian_xiangmu;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    ShopDetailsHomeTopItemAdapter adapter;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;
    /**
     * Filled only by refreshPageData, at most five entries per call; the grid adapter holds this
     * same list.
     */
    private List<HomeBean.MechanicListBean> mechanicList = new ArrayList<>();

    private List<ProjectBean> projectList = new ArrayList<>();

    private int shopTechType = 1;
    String merchantId;

    public static ShopDetailsHomeFragment newInstance(String id, int shopTechType) {
        ShopDetailsHomeFragment fragment = new ShopDetailsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", id);
        bundle.putInt("shopTechType", shopTechType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_home;
    }

    @Override
    protected void initViews() {
        // As with the other tabs, arguments must come from newInstance or getArguments() is null.
        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);

        recyclerview.setHasFixedSize(true);
        // The grid does not take part in nested scrolling with its parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapter = new ShopDetailsHomeTopItemAdapter(mechanicList, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.MechanicListBean listBean = mechanicList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        projectRlv.setHasFixedSize(true);
        projectRlv.setNestedScrollingEnabled(false);
        // canScrollVertically returns false, so the project list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        projectRlv.setLayoutManager(layoutManager);
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(projectList, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);

        shopDetailsProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean bean = projectList.get(position);
                // The bean in the list is changed in place, so it keeps this company id after the
                // details screen closes.
                bean.setCompanyId(merchantId);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean", bean);
                bundle.putString("typeFlag", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created because this tab makes no requests.
        return null;
    }

    //数据初始化后，手动调用刷新数据
    public void refreshPageData(ShopContentBean shopContentBean) {
        // A null bean changes nothing, not even the header labels.
        if (null != shopContentBean) {
            if (null != shopContentBean.getMechanicList() && shopContentBean.getMechanicList().size() > 0) {
                // 最多展示5个技师
                if (shopContentBean.getMechanicList().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        // Nothing is cleared first, so each call appends and the five-item cap
                        // applies per call, not to the whole list.
                        mechanicList.add(shopContentBean.getMechanicList().get(i));
                    }
                } else {
                    mechanicList.addAll(shopContentBean.getMechanicList());
                }
                adapter.notifyDataSetChanged();
            }
            if (null != shopContentBean.getMassageItemList() && shopContentBean.getMassageItemList().size() > 0) {
                projectList.addAll(shopContentBean.getMassageItemList());
                // The shop name is set on the adapter before the notify so the rebound rows can
                // use it.
                shopDetailsProjectItemAdapter.setShopName(shopContentBean.getName());

                shopDetailsProjectItemAdapter.notifyDataSetChanged();
            }
            // These labels switch for any non-null bean, even when both lists came back empty.
            selectAllTv.setVisibility(View.GONE);
            tv_tuijian_jishi.setVisibility(View.VISIBLE);
            tv_tuijian_xiangmu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.select_all_tv})
    public void onViewClicked() {
        ((ShopDetailsActivity) getActivity()).JumpTechnician();
    }
}
