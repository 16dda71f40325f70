/*
 * Binds SetAccountActivity to its views. It stores alipy_tv and bank_tv in the activity's fields
 * and sends clicks on those two and on weixin_tv to onViewClicked. unbind nulls the fields and
 * detaches all three listeners; a second call throws.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private SetAccountActivity target;

  /**
   * Three view references are kept only so unbind can detach their listeners.
   */
  private View view7f090078;

  private View view7f090092;

  private View view7f090374;

  @UiThread
  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    // alipy_tv is both a field and a click target, so it is found once and then cast; castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.alipy_tv, "field 'alipyTv' and method 'onViewClicked'");
    target.alipyTv = Utils.castView(view, R.id.alipy_tv, "field 'alipyTv'", TextView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // weixin_tv gets a listener but no field, matching the activity's lack of a weixin field.
    view = Utils.findRequiredView(source, R.id.weixin_tv, "method 'onViewClicked'");
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.alipyTv = null;
    target.bankTv = null;

    // Detaching each listener removes the anonymous listener's hold on the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
  }
}
