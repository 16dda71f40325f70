/*
 * Connects TechnicianFragment's category RecyclerView and DropDownMenu fields to views looked up
 * by id in the given root view, and sets them to null on unbind. unbind works once; a second call
 * finds target null and throws IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class TechnicianFragment_ViewBinding implements Unbinder {
  private TechnicianFragment target;

  public TechnicianFragment_ViewBinding(TechnicianFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    TechnicianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category = null;
    target.mDropDownMenu = null;
  }
}
