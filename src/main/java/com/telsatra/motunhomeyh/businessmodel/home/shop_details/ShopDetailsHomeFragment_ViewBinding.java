/*
 * Binds the home fragment's labels and two lists by view id, and routes clicks on the select-all
 * text to onViewClicked. unbind nulls every bound field and removes the click listener, keeping
 * the clicked view only so that listener can be removed.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ShopDetailsHomeFragment_ViewBinding implements Unbinder {
  private ShopDetailsHomeFragment target;

  private View selectAllTvView;

  @UiThread
  public ShopDetailsHomeFragment_ViewBinding(final ShopDetailsHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on a handled one, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_tuijian_jishi = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_jishi, "field 'tv_tuijian_jishi'", TextView.class);
    target.tv_tuijian_xiangmu = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_xiangmu, "field 'tv_tuijian_xiangmu'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllTv = null;
    target.tv_tuijian_jishi = null;
    target.tv_tuijian_xiangmu = null;
    target.recyclerview = null;
    target.projectRlv = null;

    // Removing the listener drops the last reference it holds to the fragment.
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
  }
}
