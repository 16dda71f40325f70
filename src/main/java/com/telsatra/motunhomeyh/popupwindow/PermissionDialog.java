/*
 * A title-less dialog whose window gravity is TOP; its tip and content texts are set after
 * construction through two setters.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.telsatra.motunhomeyh.R;

/**
 * Explains a permission at the top of the screen while the system prompt asks for it; the caller
 * dismisses it when the answer comes.
 */
public class PermissionDialog extends Dialog {
    private final TextView tipsTv;
    private final TextView contentTv;

    public PermissionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        getWindow().setGravity(Gravity.TOP);
        tipsTv = findViewById(R.id.tips_tv);
        contentTv = findViewById(R.id.content_tv);
    }

    /**
     * Either setter may be called before or after show(), because both views are bound once in the
     * constructor and never rebound.
     */
    public void setPermissionTips(String tips) {
        tipsTv.setText(tips);
    }

    public void setPermissionContent(String content) {
        contentTv.setText(content);
    }
}
