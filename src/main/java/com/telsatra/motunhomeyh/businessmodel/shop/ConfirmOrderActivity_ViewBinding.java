/*
 * Binds ConfirmOrderActivity's view fields to views found under a root view, and routes clicks on
 * the address row and the submit button to onViewClicked. Each lookup is required, so a missing id
 * or a wrong view type fails at bind time with a message naming the field. unbind nulls every
 * bound field, removes both click listeners and can run only once per binding.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ConfirmOrderActivity target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View view7f090070;
    private View view7f0902e1;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws if the id is absent or of another type, and the quoted text
        // names the field in that error.
        target.receiptAddressTv = Utils.findRequiredViewAsType(source, R.id.receipt_address_tv, "field 'receiptAddressTv'", TextView.class);
        target.receiptNameTv = Utils.findRequiredViewAsType(source, R.id.receipt_name_tv, "field 'receiptNameTv'", TextView.class);
        target.receiptMobileTv = Utils.findRequiredViewAsType(source, R.id.receipt_mobile_tv, "field 'receiptMobileTv'", TextView.class);
        target.tv_chose_address = Utils.findRequiredViewAsType(source, R.id.tv_chose_address, "field 'tv_chose_address'", TextView.class);
        target.addressInfoLv = Utils.findRequiredViewAsType(source, R.id.address_info_lv, "field 'addressInfoLv'", LinearLayout.class);
        // One lookup serves both the addressLv field and the click handler, so the view is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.address_lv, "field 'addressLv' and method 'onViewClicked'");
        target.addressLv = Utils.castView(view, R.id.address_lv, "field 'addressLv'", RelativeLayout.class);
        view7f090070 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked,
        // which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.goodsNumsTv2 = Utils.findRequiredViewAsType(source, R.id.goods_nums_tv2, "field 'goodsNumsTv2'", TextView.class);
        target.goodsMoneyTv2 = Utils.findRequiredViewAsType(source, R.id.goods_money_tv2, "field 'goodsMoneyTv2'", TextView.class);
        target.freightTv2 = Utils.findRequiredViewAsType(source, R.id.freight_tv2, "field 'freightTv2'", TextView.class);
        target.youhuiMoneyTv = Utils.findRequiredViewAsType(source, R.id.youhui_money_tv, "field 'youhuiMoneyTv'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.balanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
        target.totalPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_pay_money_tv, "field 'totalPayMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_money_tv, "field 'submitMoneyTv' and method 'onViewClicked'");
        target.submitMoneyTv = Utils.castView(view, R.id.submit_money_tv, "field 'submitMoneyTv'", TextView.class);
        view7f0902e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind throws IllegalStateException rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiptAddressTv = null;
        target.receiptNameTv = null;
        target.receiptMobileTv = null;
        target.tv_chose_address = null;
        target.addressInfoLv = null;
        target.addressLv = null;
        target.recyclerview = null;
        target.goodsNumsTv2 = null;
        target.goodsMoneyTv2 = null;
        target.freightTv2 = null;
        target.youhuiMoneyTv = null;
        target.ivSelect = null;
        target.moneyTv = null;
        target.balanceTv = null;
        target.balanceRl = null;
        target.totalPayMoneyTv = null;
        target.submitMoneyTv = null;

        // Removing the listeners drops their references to the activity held through target.
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f0902e1.setOnClickListener(null);
        view7f0902e1 = null;
    }
}
