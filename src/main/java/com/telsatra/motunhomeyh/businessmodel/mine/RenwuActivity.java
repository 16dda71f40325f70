/*
 * Shows a fixed layout under its title. It has no presenter, since onCreatePresenter returns null,
 * and loadData is empty, so nothing is fetched.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * 任务中心: a static page, like HuoDongActivity.
 */
public class RenwuActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_renwu;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.renwu_title));
    }

    @Override
    protected void loadData() {

    }
}
