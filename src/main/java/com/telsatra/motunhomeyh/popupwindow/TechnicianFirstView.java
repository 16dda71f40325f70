/*
 * Holds a context and inflates the shop-filter layout on demand; firstView binds the public view
 * fields, which stay null until it is called, and each call inflates a fresh view and rebinds
 * them.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;

/**
 * The shop filter shown under the first drop-down tab: a grid of shops with reset and confirm
 * buttons. The caller fills the grid and handles the buttons after firstView().
 */
public class TechnicianFirstView {
    private Context mContext;
    /**
     * Public so the caller can set the adapter and click listeners directly.
     */
    public RecyclerView recyclerView;
    public TextView chongzhiTv;
    public TextView sureTv;

    public TechnicianFirstView(Context context) {
        mContext = context;
    }

    public View firstView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_technician_first, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        chongzhiTv = view.findViewById(R.id.chongzhi_tv);
        sureTv = view.findViewById(R.id.sure_tv);
        return view;
    }
}
