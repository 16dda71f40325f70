/*
 * Activity center screen that only sets its layout and a title; it creates no presenter and loads
 * no data.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * @ClassName: HuoDongActivity
 * @Description: 活动中心
 */
public class HuoDongActivity extends BaseActivity {

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_huodong;
	}

	@Override
	protected BasePresenter onCreatePresenter() {
		// Returns null because the screen has no presenter-driven logic.
		return null;
	}

	@Override
	protected void initViews() {
		initTitle(true, true, mContext.getResources().getString(R.string.mine_info_text19));
	}


	@Override
	protected void loadData() {

	}
}
