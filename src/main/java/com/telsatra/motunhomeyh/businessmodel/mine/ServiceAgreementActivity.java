/*
 * Displays a web page in a WebView, taking the title bar text from the "title" extra and the page
 * address from the "url" extra. JavaScript and DOM storage are switched on before loadUrl, so they
 * apply to that page. There is no presenter and no data load.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.webkit.WebView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * Agreement and policy pages: the "title" extra in the title bar, the absolute "url" extra in a
 * WebView.
 */
public class ServiceAgreementActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Settings are applied before loadUrl so that the first load already uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void loadData() {

    }
}
