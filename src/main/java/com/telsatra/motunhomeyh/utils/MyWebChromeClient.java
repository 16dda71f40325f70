/*
 * Routes every file-upload request from a WebView page to one OpenFileChooserCallBack. The three
 * legacy openFileChooser forms all end in the two-argument form, and the newer onShowFileChooser
 * goes to its own callback method.
 */
package com.telsatra.motunhomeyh.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telsatra.motunhomeyh.interfaze.OpenFileChooserCallBack;

/**
 * Hands the page's file inputs to an OpenFileChooserCallBack: the legacy openFileChooser forms
 * (called by old WebViews by name) and onShowFileChooser.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final OpenFileChooserCallBack callBack;

    public MyWebChromeClient(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A page that gives no accept type is passed on with an empty one.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        callBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /**
     * The capture hint is dropped; only the accept type is passed on.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true means the callback now owns filePathCallback and must answer it, with
        // null on cancel, or the WebView will not open another chooser.
        callBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        return true;
    }
}
