/*
 * Binds the project fragment's refresh layout and list by view id when its view is created, and
 * nulls both fields again in unbind.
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

public class ShopDetailsAllProjectFragment_ViewBinding implements Unbinder {
  private ShopDetailsAllProjectFragment target;

  @UiThread
  public ShopDetailsAllProjectFragment_ViewBinding(ShopDetailsAllProjectFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, so layout and fields must match.
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsAllProjectFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment checks refreshLayout for null in its callbacks.
    target.projectRlv = null;
    target.refreshLayout = null;
  }
}
