/*
 * Adapter over strings that inflates the shop details top layout for each item but binds nothing,
 * so every row looks the same.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;

import java.util.List;

public class ShopDetailsHomeItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Inside this class, this field hides the base adapter's own mContext.
     */
    Context mContext;

    public ShopDetailsHomeItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_shop_details_home_top, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
