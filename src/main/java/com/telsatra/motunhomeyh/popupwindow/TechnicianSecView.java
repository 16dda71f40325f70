/*
 * Inflates a layout whose root is a RecyclerView and keeps it in the public field; the field is
 * null before secView() and replaced on each call.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;

/**
 * The sort list shown under a drop-down tab. The caller fills recyclerView after secView().
 */
public class TechnicianSecView {
    private Context mContext;
    public RecyclerView recyclerView;

    public TechnicianSecView(Context context) {
        mContext = context;
    }

    public View secView() {
        // The cast requires the layout's root element to be a RecyclerView.
        recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.popup_technician_sec, null);
        return recyclerView;
    }
}
