/*
 * Connects a HomeFragment instance to the views of an already inflated layout. The constructor
 * looks up each required view by id, stores it in the fragment's fields and sends taps on two
 * views to the fragment's onClick. unbind reverses all of that. The two clickable views are also
 * held here, because the fragment has no field for one of them and both listeners must be detached
 * later. The constructor runs once per inflated view tree, and unbind runs exactly once after it.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View locationTvView;

  /**
   * This tap target has no matching fragment field, so this reference is the only handle left for
   * detaching its listener.
   */
  private View tuijianMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids fails here rather than later
    // with a null.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.vf_ad, "field 'viewFlipper'", ViewFlipper.class);
    target.banners = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banners'", LMBanners.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The view is found once and used twice, for the locationTv field and for the listener, so a
    // plain lookup comes first and castView follows.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    locationTvView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuijian_more, "method 'onClick'");
    tuijianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here, before the listener views below could be used after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.banners = null;
    target.refresh = null;
    target.locationTv = null;
    target.rootLv = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rv_category = null;
    target.rl_recommend = null;
    target.rv_recommend = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so views
    // that outlive the binding no longer point back to it.
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    tuijianMoreView.setOnClickListener(null);
    tuijianMoreView = null;
  }
}
