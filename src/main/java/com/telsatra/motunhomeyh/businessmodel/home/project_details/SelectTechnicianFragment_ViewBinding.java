/*
 * Binds the technician list view of a SelectTechnicianFragment from the fragment's root view and
 * clears it again on unbind.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

/**
 * Binds the technician list of SelectTechnicianFragment from the fragment's root view.
 */
public class SelectTechnicianFragment_ViewBinding implements Unbinder {
  private SelectTechnicianFragment target;

  /**
   * Throws if the root view has no view with the id recyclerview, or if that view is not a
   * RecyclerView.
   */
  public SelectTechnicianFragment_ViewBinding(SelectTechnicianFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTechnicianFragment target = this.target;
    // Rejects a second unbind, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
