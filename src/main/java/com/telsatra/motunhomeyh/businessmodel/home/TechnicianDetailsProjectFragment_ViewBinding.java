/*
 * Binds the project fragment's single recycler view field to the view with that id under a given
 * root, and nulls it again on unbind. A second unbind throws because the stored target is cleared
 * first.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class TechnicianDetailsProjectFragment_ViewBinding implements Unbinder {
  private TechnicianDetailsProjectFragment target;

  public TechnicianDetailsProjectFragment_ViewBinding(TechnicianDetailsProjectFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TechnicianDetailsProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
