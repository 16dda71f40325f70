// Stand-in for ZLoadingDialog: a modal spinner dialog with a hint text.
package com.zyao89.view.zloading;

import android.app.ProgressDialog;
import android.content.Context;

public class ZLoadingDialog {
    private final Context context;
    private String hintText;
    private ProgressDialog dialog;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    public void show() {
        // A platform ProgressDialog replaces ZLoadingDialog's own animated view; no loading style
        // or colour can be set.
        dialog = new ProgressDialog(context);
        dialog.setMessage(hintText);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Closes the dialog; does nothing if it is not showing. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
