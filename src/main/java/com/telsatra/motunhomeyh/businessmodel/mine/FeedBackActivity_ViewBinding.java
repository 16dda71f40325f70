/*
 * Connects a FeedBackActivity to its views. The constructors look up the image grid, the two text
 * fields, the image button and the submit button by id and store them in the activity's fields.
 * Clicks on the image and submit views are routed to onViewClicked. unbind clears the fields and
 * detaches both click listeners.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View imageClickView;
  private View subBtnClickView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.contractEt = Utils.findRequiredViewAsType(source, R.id.contract_et, "field 'contractEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.image, "field 'imageBtn'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners.
    imageClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    subBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contractEt = null;
    target.contentEt = null;
    target.imageBtn = null;
    target.subBtn = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    subBtnClickView.setOnClickListener(null);
    subBtnClickView = null;
  }
}
