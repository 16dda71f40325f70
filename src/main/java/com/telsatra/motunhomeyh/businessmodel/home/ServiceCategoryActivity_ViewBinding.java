/*
 * Binds the two view fields of ServiceCategoryActivity: the constructors look up rv_category and
 * dropDownMenu by id, either under the window's decor view or under a given root view. unbind
 * clears both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.yyydjk.library.DropDownMenu;

public class ServiceCategoryActivity_ViewBinding implements Unbinder {
  private ServiceCategoryActivity target;

  @UiThread
  public ServiceCategoryActivity_ViewBinding(ServiceCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCategoryActivity_ViewBinding(ServiceCategoryActivity target, View source) {
    this.target = target;

    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.rv_category = null;
    target.mDropDownMenu = null;
  }
}
