/*
 * A title-less dialog created through newInstance and shown with onStartDiglog; both buttons go to
 * choose, which closes the dialog before calling back with true or false.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.telsatra.motunhomeyh.R;

/**
 * A location message with a cancel button and a positive button; either closes it and tells the
 * listener set at that moment (true for the positive button).
 */
public class LocationDialog extends Dialog {

    public interface OnClickListener {
        void onClickListener(boolean flag);
    }

    /**
     * May stay null; then a tap only closes the dialog.
     */
    private OnClickListener onClickListener;

    private LocationDialog(Context context, String message, String buttonText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location);
        ((TextView) findViewById(R.id.message_tv)).setText(message);
        TextView sureTv = findViewById(R.id.sure_tv);
        sureTv.setText(buttonText);
        sureTv.setOnClickListener(v -> choose(true));
        findViewById(R.id.cancel_tv).setOnClickListener(v -> choose(false));
    }

    public static LocationDialog newInstance(Context context, String message, String buttonText) {
        return new LocationDialog(context, message, buttonText);
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void choose(boolean flag) {
        // Dismissing comes first, so by the time the listener runs this dialog is already closing
        // and the listener may open another dialog or screen.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onClickListener(flag);
        }
    }
}
