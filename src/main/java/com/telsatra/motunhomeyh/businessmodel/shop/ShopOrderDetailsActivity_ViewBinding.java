/*
 * Connects ShopOrderDetailsActivity's annotated fields to the views in its layout and sends clicks
 * on order_one_tv to onViewClicked. The constructor looks up every view by id, and unbind clears
 * each reference again. The two must run in that order, and unbind works only once.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;

public class ShopOrderDetailsActivity_ViewBinding implements Unbinder {
  private ShopOrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View orderOneClickView;

  public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target) {
    // With no source view given, the lookup runs over the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderDetailsActivity_ViewBinding(final ShopOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view is not of the
    // given type. The quoted text names the field in that error.
    target.receiptAddressTv = Utils.findRequiredViewAsType(source, R.id.receipt_address_tv, "field 'receiptAddressTv'", TextView.class);
    target.receiptNameTv = Utils.findRequiredViewAsType(source, R.id.receipt_name_tv, "field 'receiptNameTv'", TextView.class);
    target.receiptMobileTv = Utils.findRequiredViewAsType(source, R.id.receipt_mobile_tv, "field 'receiptMobileTv'", TextView.class);
    target.addressInfoLv = Utils.findRequiredViewAsType(source, R.id.address_info_lv, "field 'addressInfoLv'", LinearLayout.class);
    target.addressLv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'addressLv'", RelativeLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // This view serves both a field and a click method, so it is looked up once, cast separately
    // and remembered.
    view = Utils.findRequiredView(source, R.id.order_one_tv, "field 'orderOneTv' and method 'onViewClicked'");
    target.orderOneTv = Utils.castView(view, R.id.order_one_tv, "field 'orderOneTv'", TextView.class);
    orderOneClickView = view;
    // The debouncing listener passes a click on to onViewClicked only when another click is not
    // already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptAddressTv = null;
    target.receiptNameTv = null;
    target.receiptMobileTv = null;
    target.addressInfoLv = null;
    target.addressLv = null;
    target.shopNameTv = null;
    target.statusTv = null;
    target.ivPhoto = null;
    target.nameTv = null;
    target.priceTv = null;
    target.orderOneTv = null;
    target.noTv = null;
    target.totalMoneyTv = null;
    target.numTv = null;
    target.rootLv = null;

    // Removes the click listener so the view no longer calls back into the activity.
    orderOneClickView.setOnClickListener(null);
    orderOneClickView = null;
  }
}
