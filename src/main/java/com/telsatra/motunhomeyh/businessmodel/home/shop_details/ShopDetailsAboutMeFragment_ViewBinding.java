/*
 * Binds ShopDetailsAboutMeFragment's rv_album field to the RecyclerView with that id in the given
 * source view. findRequiredViewAsType fails if that view is absent. unbind clears the field, and
 * calling it a second time throws.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ShopDetailsAboutMeFragment_ViewBinding implements Unbinder {
  private ShopDetailsAboutMeFragment target;

  public ShopDetailsAboutMeFragment_ViewBinding(ShopDetailsAboutMeFragment target, View source) {
    this.target = target;

    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsAboutMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the fragment's view be freed while the fragment itself lives on.
    target.rv_album = null;
  }
}
