/*
 * Binds each PayShowLogBean to one row of the account money list, showing a type label, its
 * creation date and its amount. The type code REGISTER is shown as 佣金 and WITHDRAW as 提现. Any
 * other code is shown as it arrives.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.PayShowLogBean;

import java.util.List;

public class AccountMoneyItemAdapter extends BaseQuickAdapter<PayShowLogBean, BaseViewHolder> {
    Context mContext;


    public AccountMoneyItemAdapter(List<PayShowLogBean> data , Context context) {
        super(R.layout.activity_my_account_money_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayShowLogBean item) {
        if(item.getType().equals("REGISTER")){
            helper.setText(R.id.pay_type_tv,"佣金");
        }else if(item.getType().equals("WITHDRAW")){
            helper.setText(R.id.pay_type_tv,"提现");
        }else{
            helper.setText(R.id.pay_type_tv,item.getType());
        }
        helper.setText(R.id.date_tv,item.getCreateDate());
        // Adding an empty string turns the amount into text, because setText needs a CharSequence.
        helper.setText(R.id.amount_tv,item.getAmount()+"");
    }

}
