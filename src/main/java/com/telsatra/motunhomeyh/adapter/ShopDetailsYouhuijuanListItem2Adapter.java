/*
 * Lists claimable coupons for a shop, showing the discount amount, a spend-threshold label, and
 * either a claim button or a claimed image.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public class ShopDetailsYouhuijuanListItem2Adapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
    Context mContext;

    public ShopDetailsYouhuijuanListItem2Adapter(List<YouhuijuanListBean> data, Context mContext) {
        super(R.layout.fragment_shop_details_youhuijuan_item2, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
        TextView titleTv = helper.getView(R.id.lingqu_tv);
        ImageView imgIv = helper.getView(R.id.lingqu_img);
        // Registers the claim text for the adapter's child-click listener, so taps on it reach
        // whatever item-child listener the adapter has.
        helper.addOnClickListener(R.id.lingqu_tv);

        helper.setText(R.id.money_tv, item.getAmount() + "");
        // An order amount of 100 and an amount of 10 gives "满100减10优惠券", a coupon for 10 off a
        // spend of 100.
        helper.setText(R.id.name_money_tv, "满" + item.getOrderAmount() + "减" + item.getAmount() + "优惠券");

        // Exactly one of the two views is visible, chosen by isGot.
        if (item.isGot()) {
            titleTv.setVisibility(View.GONE);
            imgIv.setVisibility(View.VISIBLE);
        }else{
            titleTv.setVisibility(View.VISIBLE);
            imgIv.setVisibility(View.GONE);
        }
    }
}
