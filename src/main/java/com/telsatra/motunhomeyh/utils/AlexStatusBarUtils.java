/*
 * Window helper that draws an activity's content under a transparent status bar.
 */
package com.telsatra.motunhomeyh.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AlexStatusBarUtils {

    /**
     * Makes the status bar transparent with the content drawn under it. {@code offsetView}, if
     * not null, is padded down by the status bar (it fits the system window insets).
     */
    public static void setTransparentStatusBar(Activity activity, View offsetView) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN extends content under the status bar; LAYOUT_STABLE keeps the insets
        // constant when bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null) {
            offsetView.setFitsSystemWindows(true);
        }
    }
}
