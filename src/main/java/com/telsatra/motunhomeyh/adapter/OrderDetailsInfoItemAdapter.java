/*
 * Turns each OrderDetailsBean.OrderLogListBean entry into a row of
 * activity_order_details_info_item. It maps the log's status code to a string resource for the
 * name and writes the creation date as text.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsInfoItemAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderLogListBean, BaseViewHolder> {

    Context mContext;

    public OrderDetailsInfoItemAdapter(List<OrderDetailsBean.OrderLogListBean> data, Context context) {
        super(R.layout.activity_order_details_info_item, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderLogListBean item) {
        // The mapping is 0 to order_text32, 1 to order_text33, -2 to order_text31, 3 to
        // order_text35, 4 to order_text34, 2 to order_text39, 2.5 to order_text44 and 2.6 to
        // order_text45. A status matching none of these leaves name_tv untouched, so a recycled
        // row keeps its earlier text.
        if (item.getStatus() == 0) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text32));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text33));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text31));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text35));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text34));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text39));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text44));
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text45));
        }
        // The time is set whatever the status is.
        helper.setText(R.id.time_tv, item.getCreateDate());
    }
}
