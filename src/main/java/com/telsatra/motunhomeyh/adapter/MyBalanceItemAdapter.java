/*
 * Binds RechargeBean options into activity_mybalance_item tiles, each showing the recharge amount
 * and the bonus amount. The item's selected flag picks the border drawable and the recharge text
 * color. Which option is selected is held in the beans, not in the adapter.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.RechargeBean;

import java.util.List;

public class MyBalanceItemAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {
    /**
     * Context from the constructor, used to read colors; it hides the base adapter's field of the
     * same name.
     */
    Context mContext;

    public MyBalanceItemAdapter(List<RechargeBean> data, Context context) {
        super(R.layout.activity_mybalance_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        LinearLayout root_lv = helper.getView(R.id.root_lv);
        TextView recharge_tv = helper.getView(R.id.recharge_tv);
        TextView song_tv = helper.getView(R.id.song_tv);
        // Both branches set the background and the color, so a recycled tile does not keep another
        // option's highlight.
        if (item.isSelectedFlag()) {
            root_lv.setBackgroundResource(R.drawable.shape_border_true_bg);
            recharge_tv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
        } else {
            root_lv.setBackgroundResource(R.drawable.shape_border_bg);
            recharge_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        // For example, amount 100 with present amount 20 renders as "充100元" and "送20元".
        recharge_tv.setText("充" + item.getAmount() + "元");
        song_tv.setText("送" + item.getPresentAmount() + "元");
    }
}
