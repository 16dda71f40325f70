/*
 * Fills the fragment's recyclerview field from the inflated view and clears it again on unbind.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ShopDetailsYouhuijuanFragment_ViewBinding implements Unbinder {
  private ShopDetailsYouhuijuanFragment target;

  public ShopDetailsYouhuijuanFragment_ViewBinding(ShopDetailsYouhuijuanFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerview view or that view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsYouhuijuanFragment target = this.target;
    // Unbinding works once; target is nulled below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
