/*
 * Wires MainActivity's views and click handling. The two-argument constructor finds each required
 * view under the source view, casts it into the matching activity field and, for the five tabs and
 * the raised image, installs a debouncing listener that forwards to onViewClicked. The clickable
 * views are also kept here, so unbind can detach their listeners, null the activity fields and
 * drop its own references. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.telsatra.motunhomeyh.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that to detect a repeated call.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View tab01ViewRef;
    private View tab02ViewRef;
    private View tab03ViewRef;
    private View tab04ViewRef;
    private View tab05ViewRef;
    private View producdImgViewRef;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be attached for every id to resolve.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the message names the field and method
        // involved. castView then checks that the view really is a RadioButton.
        view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
        target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
        tab01ViewRef = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
        target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
        tab02ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
        target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
        tab03ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab04_lv, "field 'tab04Lv' and method 'onViewClicked'");
        target.tab04Lv = Utils.castView(view, R.id.tab04_lv, "field 'tab04Lv'", RadioButton.class);
        tab04ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab05_lv, "field 'tab05Lv' and method 'onViewClicked'");
        target.tab05Lv = Utils.castView(view, R.id.tab05_lv, "field 'tab05Lv'", RadioButton.class);
        tab05ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The container and root layout have no click handler, so they use the one-step typed
        // lookup and are not kept for unbind.
        target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_protruding, "field 'producdImg' and method 'onViewClicked'");
        target.producdImg = Utils.castView(view, R.id.img_protruding, "field 'producdImg'", ImageView.class);
        producdImgViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tab01Lv = null;
        target.tab02Lv = null;
        target.tab03Lv = null;
        target.tab04Lv = null;
        target.tab05Lv = null;
        target.idContent = null;
        target.producdImg = null;
        target.rootLv = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        tab01ViewRef.setOnClickListener(null);
        tab01ViewRef = null;
        tab02ViewRef.setOnClickListener(null);
        tab02ViewRef = null;
        tab03ViewRef.setOnClickListener(null);
        tab03ViewRef = null;
        tab04ViewRef.setOnClickListener(null);
        tab04ViewRef = null;
        tab05ViewRef.setOnClickListener(null);
        tab05ViewRef = null;
        producdImgViewRef.setOnClickListener(null);
        producdImgViewRef = null;
    }
}
