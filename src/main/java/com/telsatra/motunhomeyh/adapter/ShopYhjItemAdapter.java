/*
 * Coupon list rows, each showing the amount, a merchant-and-amount label, a minimum-order label,
 * and a claim button. The button's text depends on isGot(). The adapter only binds data; taps on
 * the button are handled by whoever registers the item-child click listener.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public class ShopYhjItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
        Context mContext;

        public ShopYhjItemAdapter(@Nullable List<YouhuijuanListBean> data, Context context) {
            super(R.layout.activity_shop_yhj_item, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
            TextView lingqu_tv = helper.getView(R.id.lingqu_tv);
            // Registering the id routes taps to BaseQuickAdapter's OnItemChildClickListener along
            // with the row position.
            helper.addOnClickListener(R.id.lingqu_tv);

            // Appending "" passes setText a String form of the amount.
            helper.setText(R.id.money_tv, item.getAmount() + "");
            // For example, merchant "A" with amount 10 reads "A-10元代金券", and orderAmount 100 below
            // reads "服务满100元可以使用".
            helper.setText(R.id.shop_money_tv,  item.getMerchantName()+"-"+item.getAmount() + "元代金券");
            helper.setText(R.id.total_money_tv,  "服务满"+item.getOrderAmount() + "元可以使用");

            // Both branches set the text, so a recycled row never keeps the previous coupon's
            // label.
            if(item.isGot()){
                lingqu_tv.setText("已领取");
            }else{
                lingqu_tv.setText("立即领取");
            }
        }
    }
