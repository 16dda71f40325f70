/*
 * Lists coupons with a use button, the discount amount, a spend-threshold label and a deadline
 * line formatted by DateUtils.getDateToString2.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.utils.DateUtils;

import java.util.List;

public class ShopDetailsYouhuijuanListItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
    Context mContext;

    public ShopDetailsYouhuijuanListItemAdapter(List<YouhuijuanListBean> data, Context mContext) {
        super(R.layout.fragment_shop_details_youhuijuan_item, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
        // Taps on the use button go to the adapter's item-child click listener instead of being
        // handled here.
        helper.addOnClickListener(R.id.shiyong_tv);
        TextView titleTv = helper.getView(R.id.shiyong_tv);
        helper.setText(R.id.money_tv,item.getAmount()+"");
        helper.setText(R.id.name_money_tv,"满"+item.getOrderAmount()+"减"+item.getAmount()+"优惠券");
        // The prefix labels the formatted date as the deadline.
        helper.setText(R.id.time_tv,"截止时间："+ DateUtils.getDateToString2(item.getDeadLine()));
    }
}
