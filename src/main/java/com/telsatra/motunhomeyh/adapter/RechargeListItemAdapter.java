/*
 * Binds a list of String items into activity_recharge_list_item rows, one row per entry. convert
 * writes nothing into the row, so each row shows only the layout's own content.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;

import java.util.List;

public class RechargeListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public RechargeListItemAdapter(List<String> data, Context context) {
        super(R.layout.activity_recharge_list_item, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
