/*
 * Binds a MyFollowTechnicianFragment's refresh layout and recycler view to views found under a
 * given root view, and clears both again on unbind.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowTechnicianFragment_ViewBinding implements Unbinder {
    private MyFollowTechnicianFragment target;

    public MyFollowTechnicianFragment_ViewBinding(MyFollowTechnicianFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFollowTechnicianFragment target = this.target;
        // The first unbind sets target to null, so a second call throws here; each binding may be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
