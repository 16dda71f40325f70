/*
 * A full-screen PopupWindow built from one layout; the caller supplies the three texts and a
 * single click listener, and tells the two buttons apart by view id.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsatra.motunhomeyh.R;

/**
 * A message with a cancel and a confirm button over a dimmed screen. Both buttons report to the
 * caller's listener (ids cancel_tv and sure_tv); the caller dismisses.
 */
public class DialogPopwindow extends PopupWindow {

    public DialogPopwindow(Context context, View.OnClickListener listener, String content, String cancelText, String sureText) {
        // Both sizes are MATCH_PARENT and focusable is true, so the window covers the screen and
        // takes focus from the content below it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_dialog, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.content_tv)).setText(content);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        cancelTv.setOnClickListener(listener);
        sureTv.setOnClickListener(listener);
    }
}
