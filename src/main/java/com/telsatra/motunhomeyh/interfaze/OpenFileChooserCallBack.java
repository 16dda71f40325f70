package com.telsatra.motunhomeyh.interfaze;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Receives a web page's file-input requests from MyWebChromeClient. */
public interface OpenFileChooserCallBack {

    /** Old WebView form (before Android 5): one Uri answers the page. */
    void openFileChooserCallBack(ValueCallback<Uri> uploadMessage, String acceptType);

    /** Android 5+ form: an array of Uris (or null) answers the page. */
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);
}
