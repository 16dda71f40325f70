/*
 * Error logging that reaches Logcat only in builds where the BuildConfig flag IS_SHOW_LOG is set;
 * otherwise each call does nothing.
 */
package com.telsatra.motunhomeyh.utils;

import android.util.Log;

import com.telsatra.motunhomeyh.BuildConfig;

public class MyLog {

    /** Logs at error level, only when BuildConfig.IS_SHOW_LOG is on. */
    public static void e(String tag, String msg) {
        if (BuildConfig.IS_SHOW_LOG) {
            Log.e(tag, msg);
        }
    }
}
