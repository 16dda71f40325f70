/*
 * Hosts two pages in a ViewPager, the followed technicians and the followed shops, under a custom
 * ModifyTabLayout. The tab height, indicator size, indicator image and colours are set before the
 * strip is bound to the pager. setNeedEqual is given the screen width to size the tabs. The
 * activity has no presenter; each fragment loads its own list.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.view.ModifyTabLayout;

/**
 * 我的关注: two tabs, the followed technicians and the followed shops.
 */
public class MyFollowActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.follow_title));
        ModifyTabLayout tabLayout = findViewById(R.id.modiftTabLayout);
        ViewPager tranVp = findViewById(R.id.tran_vp);
        // dp2px converts density-independent units to pixels: a 45dp bar with a 20dp by 3dp
        // indicator.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        // The full screen width in pixels is passed along with the equal-width flag.
        tabLayout.setNeedEqual(true, getResources().getDisplayMetrics().widthPixels);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MyFollowTechnicianFragment(), getString(R.string.follow_technician));
        adapter.addFrag(new MyFollowStoreFragment(), getString(R.string.follow_store));
        tranVp.setAdapter(adapter);
        // The limit is set to the page count, here 2, so neither fragment is dropped while the
        // other is shown.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        // The strip is bound only after the pager has its adapter, so there are pages to build
        // tabs from.
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    protected void loadData() {

    }
}
