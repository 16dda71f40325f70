/*
 * Binds PayBillBean records into fragment_balance_bill_record_item rows, showing the business
 * name, the amount followed by "元", and the date text as the bean returns it.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.PayBillBean;

import java.util.List;

public class MyBalancceRecordItemAdapter extends BaseQuickAdapter<PayBillBean, BaseViewHolder> {
    public MyBalancceRecordItemAdapter(List<PayBillBean> data, Context context) {
        super(R.layout.fragment_balance_bill_record_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayBillBean item) {
        helper.setText(R.id.bill_name_tv, item.getBizName());
        // The amount is concatenated as returned, so 50 shows as "50元".
        helper.setText(R.id.bill_money_tv, item.getAmount() + "元");
        helper.setText(R.id.time_tv, item.getDate());
    }
}
