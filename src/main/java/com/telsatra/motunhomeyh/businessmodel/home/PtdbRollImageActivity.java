/*
 * Shows the service-guarantee pictures from the layout under a title taken from a string resource.
 * It has no presenter and loads no data, so all of its content comes from the layout.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * 服务保障: a page of pictures describing the platform's service guarantee.
 */
public class PtdbRollImageActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ptdb_roll_image;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getResources().getString(R.string.details_fwbz_title));
    }

    @Override
    protected void loadData() {

    }
}
