/*
 * Binds RenzhengCheckActivity's code field, code image and submit text to their views in the
 * layout. It sends clicks on the code image and on the submit text to the activity's
 * onViewClicked. unbind clears the fields and detaches both listeners, so the views stop calling
 * into the activity.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class RenzhengCheckActivity_ViewBinding implements Unbinder {
  private RenzhengCheckActivity target;

  /**
   * This reference is kept only so that unbind can remove the code image's click listener.
   */
  private View view7f0900d4;

  /**
   * This reference is kept only so that unbind can remove the submit view's click listener.
   */
  private View view7f0902e3;

  public RenzhengCheckActivity_ViewBinding(RenzhengCheckActivity target) {
    // The one-argument form searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengCheckActivity_ViewBinding(final RenzhengCheckActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    view7f0900d4 = view;
    // Each click is passed through as the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengCheckActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeImg = null;
    target.sureTv = null;

    // Removing the listeners drops the views' last references back to the activity.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
