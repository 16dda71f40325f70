/*
 * Shows the booking-notice page in a WebView. The page address is the fixed
 * UrlAddress.SHANGHUXIEYI, and nothing is passed in through arguments. The base class's view hooks
 * are empty here; the page is loaded in onViewCreated, where the inflated root view is available.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;

/**
 * 预定须知: shows the booking-notice page in a WebView.
 */
public class TechnicianDetailsContentFragment extends BaseFragment {

    public static TechnicianDetailsContentFragment newInstance() {
        TechnicianDetailsContentFragment fragment = new TechnicianDetailsContentFragment();
        // Sets an empty Bundle so that getArguments is non-null, even though nothing is read from
        // it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_details_content;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.webView);
        // The URL is loaded again each time the view is created, for example after the fragment's
        // view is recreated.
        webView.loadUrl(UrlAddress.SHANGHUXIEYI);
    }
}
