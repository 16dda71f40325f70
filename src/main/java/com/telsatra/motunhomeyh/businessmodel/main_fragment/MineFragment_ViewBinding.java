/*
 * Connects a MineFragment to its inflated layout. The constructor finds every required view by id,
 * writes seven of them into the fragment's fields and gives sixteen views a debouncing listener
 * that forwards to onViewClicked; unbind clears both. Ten of the clickable views have no fragment
 * field, so each clickable view is also kept here, one field per id, only for removing its
 * listener later. The constructor runs once per view tree, and unbind runs exactly once after it.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these View fields holds one clicked view only so that unbind can detach its listener.
   */
  private View fenxiaoTvView;

  private View feedbackTvView;

  private View photoImgView;

  private View yqyhImgView;

  private View jishiRuzhuTvView;

  private View shRuzhuTvView;

  private View hodongTvView;

  private View renwuTvView;

  private View tszxTvView;

  private View youhuijuanTvView;

  private View addressTvView;

  private View balanceTvView;

  private View aboutMeTvView;

  private View messageTvView;

  private View newsImgView;

  private View followTvView;

  /**
   * Lookups run in the order written. The first missing or mistyped id throws an
   * IllegalStateException naming its field or method, and any fields assigned before it stay
   * assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a tap target is found with the untyped lookup, so one
    // reference can be cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.fenxiao_tv, "field 'fenxiao_tv' and method 'onViewClicked'");
    target.fenxiao_tv = Utils.castView(view, R.id.fenxiao_tv, "field 'fenxiao_tv'", TextView.class);
    fenxiaoTvView = view;
    // The debouncing listener ignores taps that arrive before the main thread has finished the
    // current one, so a fast double tap on any bound view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.photo_img, "field 'circleImageView'", CircleImageView.class);
    photoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootLv is only stored and not clickable, so it needs no listener field; the fragment uses it
    // as the anchor for its popup.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yqyh_img, "field 'yqyhImg' and method 'onViewClicked'");
    target.yqyhImg = Utils.castView(view, R.id.yqyh_img, "field 'yqyhImg'", ImageView.class);
    yqyhImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jishi_ruzhu_tv, "field 'jishi_ruzhu_tv' and method 'onViewClicked'");
    target.jishi_ruzhu_tv = Utils.castView(view, R.id.jishi_ruzhu_tv, "field 'jishi_ruzhu_tv'", TextView.class);
    jishiRuzhuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_ruzhu_tv, "field 'sh_ruzhu_tv' and method 'onViewClicked'");
    target.sh_ruzhu_tv = Utils.castView(view, R.id.sh_ruzhu_tv, "field 'sh_ruzhu_tv'", TextView.class);
    shRuzhuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only a listener is bound. Each such view is reachable solely through its field
    // here, such as hodongTvView.
    view = Utils.findRequiredView(source, R.id.hodong_tv, "method 'onViewClicked'");
    hodongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renwu_tv, "method 'onViewClicked'");
    renwuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tszx_tv, "method 'onViewClicked'");
    tszxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuijuan_tv, "method 'onViewClicked'");
    youhuijuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "method 'onViewClicked'");
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_tv, "method 'onViewClicked'");
    balanceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_tv, "method 'onViewClicked'");
    aboutMeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tv, "method 'onViewClicked'");
    messageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_img, "method 'onViewClicked'");
    newsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_tv, "method 'onViewClicked'");
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the listeners. Code in the fragment that touches
   * these fields must not run after this, because they are null from then on.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind fails here before touching anything, so the listener fields are never used
    // after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenxiao_tv = null;
    target.feedbackTv = null;
    target.circleImageView = null;
    target.rootLv = null;
    target.yqyhImg = null;
    target.jishi_ruzhu_tv = null;
    target.sh_ruzhu_tv = null;

    // Removing each listener releases the anonymous class's reference to the fragment, which a
    // view that outlives the binding would otherwise keep.
    fenxiaoTvView.setOnClickListener(null);
    fenxiaoTvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    photoImgView.setOnClickListener(null);
    photoImgView = null;
    yqyhImgView.setOnClickListener(null);
    yqyhImgView = null;
    jishiRuzhuTvView.setOnClickListener(null);
    jishiRuzhuTvView = null;
    shRuzhuTvView.setOnClickListener(null);
    shRuzhuTvView = null;
    hodongTvView.setOnClickListener(null);
    hodongTvView = null;
    renwuTvView.setOnClickListener(null);
    renwuTvView = null;
    tszxTvView.setOnClickListener(null);
    tszxTvView = null;
    youhuijuanTvView.setOnClickListener(null);
    youhuijuanTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    balanceTvView.setOnClickListener(null);
    balanceTvView = null;
    aboutMeTvView.setOnClickListener(null);
    aboutMeTvView = null;
    messageTvView.setOnClickListener(null);
    messageTvView = null;
    newsImgView.setOnClickListener(null);
    newsImgView = null;
    // The last of the sixteen clickable views. Every view given a listener in the constructor is
    // cleared here, so a newly bound tap target needs a matching pair of lines.
    followTvView.setOnClickListener(null);
    followTvView = null;
  }
}
