/*
 * Shows short toasts, either on a given context or on the BaseApplication instance, so callers
 * without an activity at hand can still show one.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.widget.Toast;

import com.telsatra.motunhomeyh.base.BaseApplication;

public class MyToast {

    /** Short toast on the application context. */
    public static void s(String msg) {
        s(BaseApplication.getInstance(), msg);
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
