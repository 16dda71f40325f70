/*
 * Looks up a HomeRecommendFragment's recycler view and SmartRefreshLayout in the given view and
 * writes them into its fields; a missing id or a wrong type makes the lookup throw. unbind sets
 * both fields back to null once, and a second call throws IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.currentRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'currentRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind fail at once instead of writing
    // into the fragment again.
    HomeRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.currentRefresh = null;
  }
}
