/*
 * Connects OrderFragment's two view fields to views looked up by id in the given root view, and
 * clears them again on unbind. The constructor does the lookups. unbind can succeed only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.ModifyTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is raised when the id is missing or the
    // view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
