/*
 * A title-less dialog with three actions: two links open ServiceAgreementActivity with a title and
 * a URL extra, and the agree button dismisses and calls the optional OnClick. The links leave the
 * dialog open, so the user comes back to it after reading.
 */
package com.telsatra.motunhomeyh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;

/**
 * First-launch agreement: the text, links to the service agreement and the privacy policy, and
 * an agree button that closes the dialog and tells the listener set at that moment.
 */
public class WelcomeDialog extends Dialog {

    public interface OnClick {
        void onClickListener();
    }

    /**
     * Null until setOnClick; with no listener, agreeing only closes the dialog.
     */
    private OnClick onClick;

    public WelcomeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        findViewById(R.id.agreement_tv).setOnClickListener(v -> openPage("用户服务协议", UrlAddress.FUWUXIEYI));
        findViewById(R.id.privacy_tv).setOnClickListener(v -> openPage("隐私保护政策", UrlAddress.YINSIZHENGCE));
        findViewById(R.id.agree_tv).setOnClickListener(v -> {
            dismiss();
            if (onClick != null) {
                onClick.onClickListener();
            }
        });
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The extra keys "title" and "url" carry the page heading and address to the activity.
     */
    private void openPage(String title, String url) {
        Intent intent = new Intent(getContext(), ServiceAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
