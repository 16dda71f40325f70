/*
 * Binds the technician fragment's list and refresh layout by view id, and nulls both fields in
 * unbind.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsTechnicianFragment_ViewBinding implements Unbinder {
  private ShopDetailsTechnicianFragment target;

  @UiThread
  public ShopDetailsTechnicianFragment_ViewBinding(ShopDetailsTechnicianFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsTechnicianFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    // Nulling refresh is why the fragment checks it for null in its callbacks.
    target.refresh = null;
  }
}
