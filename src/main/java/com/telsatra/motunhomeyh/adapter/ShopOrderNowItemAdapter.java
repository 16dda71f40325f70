/*
 * Outer list of the order-now screen, where each ShopConfirmBean row holds a nested vertical
 * RecyclerView whose products are drawn by ShopOrderNowGoodsItemAdapter.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ShopConfirmBean;

import java.util.List;

public class ShopOrderNowItemAdapter extends BaseQuickAdapter<ShopConfirmBean, BaseViewHolder> {
        Context mContext;
        public ShopOrderNowItemAdapter(@Nullable List<ShopConfirmBean> data, Context mContext) {
            super(R.layout.activity_order_now_item, data);
            this.mContext = mContext;
        }
        @Override
        protected void convert(BaseViewHolder helper, ShopConfirmBean item) {
            // Each bind gives the inner list a fresh LinearLayoutManager and a new child adapter.
            // A recycled row therefore shows the current item's products, not those of the row it
            // last held.
            RecyclerView rv = helper.getView(R.id.shop_cart_recy);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(new ShopOrderNowGoodsItemAdapter(item.getPromotedListBeans(),mContext));
        }
}
