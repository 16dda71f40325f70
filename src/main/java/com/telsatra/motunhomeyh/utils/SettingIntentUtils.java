/*
 * Opens the system settings screen for this app, from which the user can change its permissions.
 */
package com.telsatra.motunhomeyh.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingIntentUtils {

    /** Opens this app's page in the system settings (where the user can grant permissions). */
    public static void getAppSettingIntent(Activity activity) {
        // The detail screen is chosen by a "package:" URI built from the calling activity's
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
