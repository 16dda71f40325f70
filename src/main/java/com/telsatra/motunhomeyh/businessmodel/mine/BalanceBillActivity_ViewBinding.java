/*
 * Finds the tab layout and view pager of BalanceBillActivity by id under a source view, which is
 * the decor view by default, and stores them in the activity's fields. No click listeners are
 * involved. unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.ModifyTabLayout;

public class BalanceBillActivity_ViewBinding implements Unbinder {
    private BalanceBillActivity target;

    public BalanceBillActivity_ViewBinding(BalanceBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BalanceBillActivity_ViewBinding(BalanceBillActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BalanceBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tranVp = null;
    }
}
