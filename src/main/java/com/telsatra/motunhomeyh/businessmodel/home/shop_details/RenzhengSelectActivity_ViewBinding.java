/*
 * Binds RenzhengSelectActivity's image field to the view with id image. findRequiredViewAsType
 * fails if that view is missing or has another type. unbind clears the field.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class RenzhengSelectActivity_ViewBinding implements Unbinder {
  private RenzhengSelectActivity target;

  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenzhengSelectActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
