/*
 * Connects the views of a TechnicianDetails3Activity to its fields and sends clicks on nine of
 * them to one handler, onViewClicked. The constructor looks up every view in the given root and
 * fails at once if a required id is missing or has the wrong type. Each clickable view is also
 * kept in a field of this class so that unbind can remove its listener later. unbind may run only
 * once, and it clears both the activity's fields and the listeners.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.utils.expand.ExpandableTextView;
import com.telsatra.motunhomeyh.view.FlowLayout;
import com.telsatra.motunhomeyh.view.XCRoundRectImageView;

/**
 * Binds TechnicianDetails3Activity's views and routes the nine ids of its @OnClick to
 * onViewClicked; unbind undoes both. The ids' numbers are kept by res/values/public.xml.
 */
public class TechnicianDetails3Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is null after unbind, and unbind uses that null to reject a
   * second call.
   */
  private TechnicianDetails3Activity target;

  /**
   * Each of these View fields holds one clickable view, kept only so that unbind can remove its
   * listener.
   */
  private View view7f0901bc;

  private View view7f090205;

  private View view7f0900be;

  private View view7f09023d;

  private View view7f0902a0;

  private View view7f090250;

  private View view7f09014e;

  private View view7f090397;

  private View view7f09008d;

  /**
   * Binds against the window's decor view, so every id in the activity's content can be found.
   */
  public TechnicianDetails3Activity_ViewBinding(TechnicianDetails3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter. What matters is that the first missing view or wrong
   * type throws, so no partial binding is left without an error.
   */
  public TechnicianDetails3Activity_ViewBinding(final TechnicianDetails3Activity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, using the quoted
    // description, if the id is absent or the view is not of the given class.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", XCRoundRectImageView.class);
    target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
    target.pingjiaNumTv = Utils.findRequiredViewAsType(source, R.id.pingjia_num_tv, "field 'pingjiaNumTv'", TextView.class);
    target.guanzhuNumTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_num_tv, "field 'guanzhuNumTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
    // A view that is both a field and a click target is found untyped first, then cast into the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.love_lv, "field 'loveLv' and method 'onViewClicked'");
    target.loveLv = Utils.castView(view, R.id.love_lv, "field 'loveLv'", LinearLayout.class);
    // Kept so that unbind can call setOnClickListener(null) on this exact view.
    view7f0901bc = view;
    // Clicks on all nine ids go to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listener here.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.photoBgImg = Utils.findRequiredViewAsType(source, R.id.photo_bg_image, "field 'photoBgImg'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", ExpandableTextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.technicianTitleTv = Utils.findRequiredViewAsType(source, R.id.technician_title_tv, "field 'technicianTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similer_tv, "field 'similerTv' and method 'onViewClicked'");
    target.similerTv = Utils.castView(view, R.id.similer_tv, "field 'similerTv'", TextView.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list is bound to the id named recyclerview in this layout.
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photoRlv'", RecyclerView.class);
    // These four are bound for their clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.shop_lv, "method 'onViewClicked'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwbz_lv, "method 'onViewClicked'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_tv, "method 'onViewClicked'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners capture the activity, so clearing them together with the fields releases every
   * reference from views to the activity.
   */
  @Override
  public void unbind() {
    TechnicianDetails3Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part-way through still leaves this binder marked as
    // unbound.
    this.target = null;

    target.photoImg = null;
    target.nikeTv = null;
    target.pingjiaNumTv = null;
    target.guanzhuNumTv = null;
    target.loveTv = null;
    target.loveImg = null;
    target.loveLv = null;
    target.orderTv = null;
    target.chatTv = null;
    target.rootLv = null;
    target.appBarLayout = null;
    target.photoBgImg = null;
    target.tablayout = null;
    target.tranVp = null;
    target.topImg = null;
    target.numberTv = null;
    target.ratingBar = null;
    target.distanceTv = null;
    target.flowLayout = null;
    target.infoTv = null;
    target.orderStatusTv = null;
    target.technicianTitleTv = null;
    target.shareTv = null;
    target.similerTv = null;
    target.photoRlv = null;

    // Removing the listener stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
  }
}
