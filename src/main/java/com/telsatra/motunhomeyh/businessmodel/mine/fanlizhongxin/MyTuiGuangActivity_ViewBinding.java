/*
 * Binds MyTuiGuangActivity to its views. It assigns the avatar, the six text fields and the
 * RecyclerView from a root view, and sends clicks on paiming_click_tv to onViewClicked. unbind
 * nulls every field and detaches the listener; a second unbind throws.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.CircleImageView;

public class MyTuiGuangActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind clears it, which is how a repeated unbind is detected.
   */
  private MyTuiGuangActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view7f090211;

  @UiThread
  public MyTuiGuangActivity_ViewBinding(MyTuiGuangActivity target) {
    // The decor view serves as the root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiGuangActivity_ViewBinding(final MyTuiGuangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // a layout change that drops one of these ids fails at bind time.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.totalNumsTv = Utils.findRequiredViewAsType(source, R.id.total_nums_tv, "field 'totalNumsTv'", TextView.class);
    target.yxNumsTv = Utils.findRequiredViewAsType(source, R.id.yx_nums_tv, "field 'yxNumsTv'", TextView.class);
    target.paimingTv = Utils.findRequiredViewAsType(source, R.id.paiming_tv, "field 'paimingTv'", TextView.class);
    target.yxtglTv = Utils.findRequiredViewAsType(source, R.id.yxtgl_tv, "field 'yxtglTv'", TextView.class);
    target.tgzsyTv = Utils.findRequiredViewAsType(source, R.id.tgzsy_tv, "field 'tgzsyTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // paiming_click_tv is bound only for clicks; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.paiming_click_tv, "method 'onViewClicked'");
    view7f090211 = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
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
    MyTuiGuangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops later activity code from using views of a torn-down layout.
    target.photoImg = null;
    target.mobileTv = null;
    target.totalNumsTv = null;
    target.yxNumsTv = null;
    target.paimingTv = null;
    target.yxtglTv = null;
    target.tgzsyTv = null;
    target.recyclerview = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
