/*
 * Connects MyInfoActivity's annotated fields to the views in its layout. It routes clicks on the
 * photo, the quit text and the right_text view to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the listeners and may run only
 * once.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners; right_text has no
     * matching field on the activity.
     */
    private View photoImgView;
    private View quitTvView;
    private View rightTextView;

    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // The whole window is used as the search root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'onViewClicked'");
        target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
        photoImgView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.sexRl = Utils.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
        target.birthdayRl = Utils.findRequiredViewAsType(source, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
        target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
        quitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        // Only a listener is attached because the activity has no field for right_text, but the
        // view is still required to exist.
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoImg = null;
        target.mobileTv = null;
        target.nikeEt = null;
        target.sexTv = null;
        target.sexRl = null;
        target.birthdayTv = null;
        target.birthdayRl = null;
        target.addressTv = null;
        target.addressRl = null;
        target.quitTv = null;
        target.rootLv = null;

        // The listeners are removed too, because they capture target and would otherwise keep the
        // activity reachable from its views.
        photoImgView.setOnClickListener(null);
        photoImgView = null;
        quitTvView.setOnClickListener(null);
        quitTvView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
