/*
 * A full-screen, focusable PopupWindow with two buttons: log-in dismisses the window itself before
 * starting LoginActivity with flag "1", while close only calls the listener and leaves dismissal
 * to it.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.utils.CommonUtils;

/**
 * Covers a tab that needs a login: the log-in button closes it and opens the login screen, which
 * returns here afterwards; the close button hands over to the caller's listener.
 */
public class NotLoginPopupwindow extends PopupWindow {

    public interface CloseListener {
        void onClickClose();
    }

    public NotLoginPopupwindow(Context context, CloseListener closeListener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_not_login, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        view.findViewById(R.id.login_tv).setOnClickListener(v -> {
            dismiss();
            CommonUtils.startLogin(context, "1");
        });
        // closeListener is called without a null check on every close tap, so it must not be null.
        view.findViewById(R.id.close_tv).setOnClickListener(v -> closeListener.onClickClose());
    }
}
