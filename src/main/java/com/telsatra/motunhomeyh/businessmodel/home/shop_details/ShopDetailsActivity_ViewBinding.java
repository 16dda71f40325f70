/*
 * Binds ShopDetailsActivity's tab layout, pager and header image fields to the views with ids
 * tablayout, tran_vp and face_img. findRequiredViewAsType fails if any of them is missing or has
 * another type. unbind clears all three fields, and calling it a second time throws.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomeyh.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * The one-argument form searches the activity's whole window for the views.
   */
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // The pager field is bound to the id tran_vp, not to an id named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'viewPager'", ViewPager.class);
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no views after unbind.
    target.tablayout = null;
    target.viewPager = null;
    target.faceImg = null;
  }
}
