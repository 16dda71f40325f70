/*
 * Binds the six form fields of AddAddressActivity by id under a source view. The area text and the
 * submit button each get a debouncing click listener that forwards to onViewClicked. view7f09028c
 * and view7f09006e keep those two views so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and may run only once; a second call throws IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View view7f09028c;
    private View view7f09006e;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // With no source given, the decor view is used, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and castView throws if the view is not a
        // TextView. The found view is kept for the listener.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'onViewClicked'");
        target.serviceTv = Utils.castView(view, R.id.service_tv, "field 'serviceTv'", TextView.class);
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handler are looked up and typed in one step, and are not stored in
        // this class.
        target.detailsAddressTv = Utils.findRequiredViewAsType(source, R.id.details_address_tv, "field 'detailsAddressTv'", EditText.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
        target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
        view7f09006e = view;
        // Debouncing means a quick double tap on the submit button reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'aSwitch'", Switch.class);
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // The target is nulled first, so a repeated unbind fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceTv = null;
        target.detailsAddressTv = null;
        target.nameTv = null;
        target.addTv = null;
        target.aSwitch = null;
        target.mobileEt = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
    }
}
