/*
 * Shows an action sheet as an overlay view added to the activity's content view, with a dimmed
 * backdrop and the rows stacked at the bottom. showAlertSheet builds the whole tree, dismiss
 * detaches it, and the overlay field is the single shared state. Each button tap dismisses the
 * sheet before calling that button's listener.
 */
package com.telsatra.motunhomeyh.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of buttons over the activity's content (not a Dialog window, so the activity still gets
 * the back key). The first button is the cancel button and sits apart at the bottom.
 */
public class PromptDialog {
    private final Activity activity;
    private FrameLayout overlay;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        // Any sheet still shown is removed first, so at most one overlay is attached at a time.
        dismiss();
        float d = activity.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x66000000);
        // Clickable even when not cancelable, so touches on the dimmed area never reach the views
        // underneath.
        overlay.setClickable(true);
        if (cancelable) {
            overlay.setOnClickListener(v -> dismiss());
        }
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Keeps taps on the sheet from falling through to the overlay's dismiss listener.
        sheet.setClickable(true);
        if (!TextUtils.isEmpty(title)) {
            sheet.addView(row(title, Color.parseColor("#999999"), d));
        }
        // Buttons after the first appear in the given order; (cancel, a, b) gives title, a, b, a
        // gap, then cancel.
        for (int i = 1; i < buttons.length; i++) {
            sheet.addView(button(buttons[i], d));
        }
        if (buttons.length > 0) {
            View cancel = button(buttons[0], d);
            ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = (int) (8 * d);
            sheet.addView(cancel);
        }
        overlay.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView row(String text, int color, float d) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d));
        // The 1px bottom margin lets the sheet's grey background show as a divider between rows.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    private TextView button(PromptButton b, float d) {
        TextView tv = row(b.text, b.textColor, d);
        tv.setOnClickListener(v -> {
            // Dismissing before the listener runs lets the listener open a new sheet right away.
            dismiss();
            if (b.listener != null) {
                b.listener.onClick(b);
            }
        });
        return tv;
    }

    public boolean isShowing() {
        // True only while the overlay is attached to a parent.
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // Cleared even when nothing was attached, so a later isShowing reports false.
        overlay = null;
    }
}
