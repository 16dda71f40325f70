/*
 * Fragment that only inflates the fragment_order_known layout; it has no presenter
 * (onCreatePresenter returns null), and its view setup and update hooks do nothing, so everything
 * it shows comes from that layout resource.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.os.Bundle;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;

public class OrderKnownFragment extends BaseFragment {
    /**
     * Builds the fragment with an empty argument bundle, so getArguments() returns a non-null
     * Bundle that holds no keys.
     */
    public static OrderKnownFragment newInstance() {
        OrderKnownFragment fragment = new OrderKnownFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_known;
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
}
