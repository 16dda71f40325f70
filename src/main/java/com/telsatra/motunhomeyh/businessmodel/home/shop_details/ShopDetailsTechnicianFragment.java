/*
 * Shows a shop's technicians as a paged list with pull-to-refresh and load-more. The presenter
 * takes a list of merchants, so the single merchant id is wrapped in merchantList and sent with
 * the city, the offset skip and the stored lnglat. A tap depends on shopTechType: with 1 the
 * chosen technician is posted on the default EventBus and the host activity finishes; with 2 the
 * details screen opens; any other value does nothing. Replies land in onListTechnicianSuccess or
 * onFail, which read skip to tell a first page from a later one.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.TechnicianItemAdapter;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopDetailsTechnicianPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示技师列表fragment 全部技师
 */
public class ShopDetailsTechnicianFragment extends BaseFragment<ShopDetailsTechnicianPresenter> implements ShopDetailsTechnicianContract.technicianView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    TechnicianItemAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough for the
     * adapter to see it.
     */
    List<HomeBean.MechanicListBean> listBeans = new ArrayList<>();

    String merchantId;
    // 1: 选中技师后返回上一页；2: 打开技师详情
    private int shopTechType = 1;

    /**
     * Holds just merchantId once initViews has run.
     */
    private List<String> merchantList = new ArrayList<>();

    /**
     * Offset of the page last requested: 0 for the first page, then SIZE, 2×SIZE as load-more
     * advances it.
     */
    int skip = 0;
    private String locationCity = "";

    /**
     * Read from preferences and passed through unchanged; empty if nothing was saved.
     */
    private String lnglat = "";


    public static ShopDetailsTechnicianFragment newInstance(String id, int shopTechType) {
        ShopDetailsTechnicianFragment fragment = new ShopDetailsTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", id);
        bundle.putInt("shopTechType", shopTechType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_technician;
    }

    @Override
    protected void initViews() {
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        String city = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        String selectCity = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // A selected city accepted by CheckUtils.checkStringNoNull wins over the stored one.
        if (CheckUtils.checkStringNoNull(selectCity)) {
            locationCity = selectCity;
        } else {
            locationCity = city;
        }

        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);
        merchantList.add(merchantId);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianItemAdapter(listBeans, mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the success callback replace the list.
                skip = 0;
                mPresenter.onGetListData(locationCity, merchantList, skip, lnglat);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onFail moves it back if the page fails, so at skip
                // SIZE a failed load-more leaves skip at SIZE.
                skip += Constants.SIZE;
                mPresenter.onGetListData(locationCity, merchantList, skip, lnglat);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (shopTechType == 1) {
                    HomeBean.MechanicListBean selectBean = listBeans.get(position);
                    // Every subscriber registered for this bean type on the default bus receives
                    // it, then the host activity closes.
                    EventBus.getDefault().post(selectBean);
                    getActivity().finish();
                } else if (shopTechType == 2) {
                    HomeBean.MechanicListBean listBean = listBeans.get(position);
                    Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected ShopDetailsTechnicianPresenter onCreatePresenter() {
        return new ShopDetailsTechnicianPresenter(mContext);
    }

    //数据初始化后，手动调用刷新数据
    public void refreshPageData() {
        skip = 0;
        // Uses the merchant list and city set in initViews, so it needs initViews to have run
        // first.
        mPresenter.onGetListData(locationCity, merchantList, skip, lnglat);
    }

    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list) {
        // skip 0 marks a refresh or first load, whose rows replace the old ones; any other offset
        // appends.
        if (skip == 0) {
            listBeans.clear();
            // The binding nulls refresh on unbind, so a late reply skips the indicator.
            if (null != refresh) {
                refresh.finishRefresh();
            }
        } else {
            if (null != refresh) {
                refresh.finishLoadMore();
            }
        }
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int type) {
        // A failed page is not shown, so the offset goes back to it and the next load-more asks
        // for it again.
        if (skip == 0) {
            // A failed first page keeps the rows already shown; only the indicator stops.
            if (null != refresh) {
                refresh.finishRefresh();
            }
        } else {
            skip -= Constants.SIZE;
            if (null != refresh) {
                refresh.finishLoadMore();
            }
        }
    }

}
