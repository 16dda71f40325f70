/*
 * Shows a merchant's coupons in a RecyclerView and lets the user claim them. newInstance stores
 * the merchant id in the arguments, and initViews reads it back, wires the adapter and the item
 * click handler, then asks the presenter for the list. The presenter answers through
 * onGetListSuccess, which replaces the list contents, and through onLingquSuccess, which shows a
 * toast and reloads the list so the claimed coupon's state is refreshed.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopDetailsYouhuijuanListItem2Adapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsYouhuijuanFragment extends BaseFragment<HomeYhjPresenter> implements HomeYhjContract.homeYhjView{

    /**
     * Backing list handed to the adapter; the click handler indexes into it by adapter position,
     * so its order must match the rows shown.
     */
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();
    ShopDetailsYouhuijuanListItem2Adapter shopDetailsYouhuijuanListItemAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    String merchantId;

    /**
     * Use this factory rather than the plain constructor, since initViews calls getArguments() and
     * reads merchantId from it.
     */
    public static ShopDetailsYouhuijuanFragment newInstance(String merchantId) {
        ShopDetailsYouhuijuanFragment fragment = new ShopDetailsYouhuijuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_youhuijuan;
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsYouhuijuanListItemAdapter = new ShopDetailsYouhuijuanListItem2Adapter(youhuijuanList, mContext);
        recyclerview.setAdapter(shopDetailsYouhuijuanListItemAdapter);
        shopDetailsYouhuijuanListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YouhuijuanListBean youhuijuanListBean = youhuijuanList.get(position);
                // Only the claim button acts, and only for a coupon not yet got, so tapping an
                // already claimed coupon sends no request.
                if (view.getId()==R.id.lingqu_tv){
                    if (!youhuijuanListBean.isGot()){
                        mPresenter.onLingqu(youhuijuanListBean.getId());
                    }
                }
            }
        });
        // Initial load; the result arrives later in onGetListSuccess.
        mPresenter.onGetList(merchantId);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> list) {
        // Clearing before adding replaces the rows instead of appending, so the reload after a
        // claim doesn't duplicate coupons; an empty result leaves nothing shown.
        youhuijuanList.clear();
        youhuijuanList.addAll(list);
        shopDetailsYouhuijuanListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // Reloads from the presenter so the claimed coupon comes back with its updated state.
        mPresenter.onGetList(merchantId);
    }
}
