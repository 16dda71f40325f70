/*
 * Looks up the views of ProjectDetailsActivity's layout, assigns them to its fields, and wires the
 * shop and order buttons to onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Every lookup
 * is required, so a layout missing one of these ids fails at bind time rather than leaving a field
 * null.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.FlowLayout;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View shopTvView;
  private View orderTvView;

  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and checks its type in one step; the quoted text names the field in the error
    // raised when it fails.
    target.banners = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banners'", LMBanners.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    shopTvView = view;
    // Debouncing listener: a tap arriving right after one that already passed through is dropped,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectNumberTv = Utils.findRequiredViewAsType(source, R.id.select_number_tv, "field 'selectNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.banners = null;
    target.nameTv = null;
    target.ratingbar = null;
    target.numberTv = null;
    target.timeTv = null;
    target.flow = null;
    target.tablayout = null;
    target.viewPager = null;
    target.shopTv = null;
    target.orderTv = null;
    target.selectNumberTv = null;

    // Listeners are removed through the stored views, because the target fields were just set to
    // null.
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
