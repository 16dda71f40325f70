/*
 * Binds InvitePosterActivity to its views. It looks up viewPager and the three clickable rows in a
 * root view, stores the pager in the activity's field and sends each row's clicks to
 * onViewClicked. unbind reverses all of it once, and a second call throws.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class InvitePosterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks the bindings as already cleared.
   */
  private InvitePosterActivity target;

  /**
   * The three row views are kept only so unbind can detach their listeners.
   */
  private View view7f090256;

  private View view7f090254;

  private View view7f090255;

  @UiThread
  public InvitePosterActivity_ViewBinding(InvitePosterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePosterActivity_ViewBinding(final InvitePosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_share_haoyou, "method 'onViewClicked'");
    view7f090256 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_image, "method 'onViewClicked'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_haibao, "method 'onViewClicked'");
    view7f090255 = view;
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
    InvitePosterActivity target = this.target;
    // Calling unbind a second time fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
