/*
 * Gives callers a one-line success check on BaseResponse codes: any code other than 200 toasts the
 * message and reports failure.
 */
package com.telsatra.motunhomeyh.net.util;

import android.content.Context;

import com.telsatra.motunhomeyh.utils.MyToast;

/**
 * Judges a response: true for the success code; otherwise shows the server's message and
 * returns false.
 */
public class FailMsg {
    public static final int SUCCESS = 200;

    public static boolean showMsg(Context context, int code, String message) {
        if (code == SUCCESS) {
            return true;
        }
        MyToast.s(context, message);
        return false;
    }
}
