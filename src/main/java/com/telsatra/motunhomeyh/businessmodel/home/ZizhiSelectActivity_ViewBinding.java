/*
 * Binds the qualification page's two image fields to their views and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, so it must run after the
 * content view is set; the two-argument form searches any root it is given. A second unbind throws
 * because the target is nulled first.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ZizhiSelectActivity_ViewBinding implements Unbinder {
  private ZizhiSelectActivity target;

  public ZizhiSelectActivity_ViewBinding(ZizhiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZizhiSelectActivity_ViewBinding(ZizhiSelectActivity target, View source) {
    this.target = target;

    target.jiangKangImg = Utils.findRequiredViewAsType(source, R.id.jiangkang_image, "field 'jiangKangImg'", ImageView.class);
    target.jishiImg = Utils.findRequiredViewAsType(source, R.id.jishi_image, "field 'jishiImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZizhiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiangKangImg = null;
    target.jishiImg = null;
  }
}
