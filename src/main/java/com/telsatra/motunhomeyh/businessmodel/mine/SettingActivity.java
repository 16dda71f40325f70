/*
 * Shows the settings layout under its title and wires the about row to open AboutMeActivity. No
 * presenter is created and nothing is loaded.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * 设置: leads to the about page.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.setting_title));
        findViewById(R.id.about_tv).setOnClickListener(v -> startActivity(new Intent(mContext, AboutMeActivity.class)));
    }

    @Override
    protected void loadData() {

    }
}
