/*
 * A title-less dialog with no callback; onStartDiglog shows it and its only button dismisses it,
 * so nothing is reported back to the caller.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.telsatra.motunhomeyh.R;

/**
 * Tells the user that no city is known yet, so the default city is shown; one button closes it.
 */
public class LocationTipDialog extends Dialog {

    public LocationTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location_tip);
        findViewById(R.id.sure_tv).setOnClickListener(v -> dismiss());
    }

    public void onStartDiglog() {
        show();
    }
}
