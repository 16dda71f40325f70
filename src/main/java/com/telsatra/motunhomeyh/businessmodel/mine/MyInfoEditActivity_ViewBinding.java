/*
 * Binds MyInfoEditActivity's views by id through Butterknife, casting each to its declared type,
 * and routes clicks on the photo, gender, birthday and address rows and on the save button to the
 * activity's onClick. The clickable views are also kept in fields of their own so that unbind can
 * detach their listeners. unbind nulls every bound field on the activity and works only once.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.CircleImageView;

public class MyInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null after that marks the binding as released.
   */
  private MyInfoEditActivity target;

  /**
   * These view fields are kept only so unbind can remove click listeners; addTvView is the sole
   * reference to add_tv, which has no field on the activity.
   */
  private View photoRlView;
  private View sexRlView;
  private View birthdayRlView;
  private View addressRlView;
  private View addTvView;

  /**
   * Binds against the window's decor view, so ids are looked up across the whole window.
   */
  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoEditActivity_ViewBinding(final MyInfoEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // mismatch shows up at bind time instead of as a null later.
    target.arrRightImg = Utils.findRequiredViewAsType(source, R.id.arr_right_img, "field 'arrRightImg'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    View view;
    // Each clickable row is found once, then cast for its field, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    photoRlView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // posting its re-enable, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onClick'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onClick'");
    target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    // add_tv is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onClick'");
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoEditActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrRightImg = null;
    target.photoImg = null;
    target.photoRl = null;
    target.mobileTv = null;
    target.nikeEt = null;
    target.sexRl = null;
    target.birthdayRl = null;
    target.addressRl = null;
    target.sexTv = null;
    target.addressTv = null;
    target.birthdayTv = null;

    // Removing the listeners stops these views from holding the binding's references back to the
    // activity.
    photoRlView.setOnClickListener(null);
    photoRlView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
