/*
 * Looks up the current-city text view and the recycler view of a CitySelectActivity in a source
 * view and stores them in the activity's fields. It then makes clicks on the location button and
 * on the current-city row call the activity's onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the source. unbind undoes all
 * of this once, and the field kept for each clicked view is what lets it remove the listeners.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View view7f0901b8;

  private View view7f0900ec;

  /**
   * Binding against the whole window means the ids can sit anywhere in the activity's content.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    view7f0901b8 = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_city_rl, "method 'onViewClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of touching views that were already released.
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCityTv = null;
    target.recyclerview = null;

    // Clearing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
