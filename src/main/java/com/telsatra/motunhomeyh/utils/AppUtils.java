/*
 * Small static helpers for permission checks, dp conversion and the app's version name, each
 * reading from the given context.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /** Returns the permissions of {@code permissions} that are NOT granted; empty means all are. */
    public static List<String> judgeHasPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Input order is kept, so the result can go straight to a permission request; an empty
        // array gives an empty list.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static float dp2px(Context context, float dp) {
        // Returns an unrounded float: at a density of 2.75, 10dp gives 27.5px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The installed version name, e.g. "1.2.0"; "" if the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
