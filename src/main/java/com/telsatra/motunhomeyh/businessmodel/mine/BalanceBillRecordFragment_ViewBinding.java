/*
 * Connects a BalanceBillRecordFragment to its inflated layout. The constructor looks up the
 * refresh layout and the recycler view by id under the given root view and stores them in the
 * fragment's fields, and unbind clears those fields again.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceBillRecordFragment_ViewBinding implements Unbinder {
  private BalanceBillRecordFragment target;

  public BalanceBillRecordFragment_ViewBinding(BalanceBillRecordFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceBillRecordFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
