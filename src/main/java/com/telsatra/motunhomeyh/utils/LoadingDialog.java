/*
 * ProgressDialog subclass whose only change is setCancelable(false), which blocks both the back
 * key and outside taps; construction goes through getInstance.
 */
package com.telsatra.motunhomeyh.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain spinner dialog that the user cannot dismiss; the caller closes it with dismiss().
 */
public class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    /** Returns a new dialog for each call. */
    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }
}
