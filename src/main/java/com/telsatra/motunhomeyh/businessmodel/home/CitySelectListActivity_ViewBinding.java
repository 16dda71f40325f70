/*
 * Looks up the current-city text, the city list, the letter side bar, the hot-city grid and the
 * hot title of a CitySelectListActivity in a source view and writes them into the activity's
 * fields. A missing id or a view of the wrong type makes the lookup throw. It then sends debounced
 * clicks on the location button to onViewClicked. The one-argument constructor takes the window's
 * decor view as the source, and unbind clears the fields and the listener once.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.azlist.AZWaveSideBarView;

public class CitySelectListActivity_ViewBinding implements Unbinder {
  private CitySelectListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the location button.
   */
  private View view7f0901b8;

  public CitySelectListActivity_ViewBinding(CitySelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectListActivity_ViewBinding(final CitySelectListActivity target, View source) {
    this.target = target;

    View view;
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.barList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'barList'", AZWaveSideBarView.class);
    target.reRlv = Utils.findRequiredViewAsType(source, R.id.re_rlv, "field 'reRlv'", RecyclerView.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCityTv = null;
    target.recyclerList = null;
    target.barList = null;
    target.reRlv = null;
    target.hotTv = null;

    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
