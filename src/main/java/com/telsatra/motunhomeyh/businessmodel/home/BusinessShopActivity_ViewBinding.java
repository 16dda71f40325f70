/*
 * Binds the four annotated views of BusinessShopActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessShopActivity_ViewBinding implements Unbinder {
    private BusinessShopActivity target;

    public BusinessShopActivity_ViewBinding(BusinessShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessShopActivity_ViewBinding(BusinessShopActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_current_city = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tv_current_city'", TextView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusinessShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared, which is what makes a repeated unbind
        // throw.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
        target.tv_current_city = null;
        target.no_data = null;
    }
}
