/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes clicks on the
 * code button, the login button and the two agreement links to the activity's single onClick
 * method. The constructor looks up each view and keeps the four clickable ones so that unbind can
 * detach their listeners. unbind then nulls every field and every kept view.
 */
package com.telsatra.motunhomeyh.businessmodel.login_register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View codeBtnTvView;

  private View loginTvView;

  private View tvPrivacyView;

  private View tvAgreementView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    // The description names both the field and the method, so a missing view gives an error that
    // points at both.
    view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
    target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
    codeBtnTvView = view;
    // ButterKnife's debouncing listener filters out clicks that arrive in quick succession, so a
    // double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no click binding here; its change listener is set in
    // LoginActivity.initViews.
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeTv = null;
    target.codeBtnTv = null;
    target.loginTv = null;
    target.check_box = null;
    target.tv_privacy = null;
    target.tv_agreement = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    codeBtnTvView.setOnClickListener(null);
    codeBtnTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
