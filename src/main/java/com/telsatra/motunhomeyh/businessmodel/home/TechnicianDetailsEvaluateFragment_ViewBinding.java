/*
 * Binds the evaluate fragment's view fields to views found under a given root, and clears them
 * again. The constructor stores the target and looks up five views by id, each required and cast
 * to its field's type. unbind then nulls those same fields and drops the target, so it has to
 * follow construction and can succeed only once.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianDetailsEvaluateFragment_ViewBinding implements Unbinder {
  private TechnicianDetailsEvaluateFragment target;

  public TechnicianDetailsEvaluateFragment_ViewBinding(TechnicianDetailsEvaluateFragment target,
      View source) {
    this.target = target;

    target.typeRlv = Utils.findRequiredViewAsType(source, R.id.type_rlv, "field 'typeRlv'", RecyclerView.class);
    target.biaoqianRlv = Utils.findRequiredViewAsType(source, R.id.biaoqian_rlv, "field 'biaoqianRlv'", RecyclerView.class);
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.content_rlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TechnicianDetailsEvaluateFragment target = this.target;
    // The target is nulled on the first unbind, so a second call finds it null and throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRlv = null;
    target.biaoqianRlv = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.nodataLv = null;
  }
}
