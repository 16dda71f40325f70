/*
 * Builds the order screen: a tab bar over a ViewPager with four pages, each an OrderListFragment
 * created with a different integer argument. initViews styles the tabs, makes the four pages and
 * gives them to the pager and the tab bar. setRefreshData asks every page to reload. It depends on
 * initViews having run first, because the page fields are only set there.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.order.OrderListFragment;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.view.ModifyTabLayout;

import java.util.ArrayList;

/**
 * 订单页面
 */
public class OrderFragment extends BaseFragment {

    /**
     * Set by OrderFragment_ViewBinding when the layout is bound and set back to null by its
     * unbind, so it can only be used between those two calls.
     */
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    // fragment 列表
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[4];

    /**
     * The pages are kept as fields so setRefreshData can reach every one of them. They stay null
     * until initViews runs.
     */
    OrderListFragment orderListFragment1;
    OrderListFragment orderListFragment2;
    OrderListFragment orderListFragment3;
    OrderListFragment orderListFragment4;


    @Override
    protected void initViews() {
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14f);
        int width = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true,width);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        // The four pages differ only in the integer passed to newInstance: -1, 0, 1 and 4, in tab
        // order.
        orderListFragment1 = OrderListFragment.newInstance(-1);
        orderListFragment2 = OrderListFragment.newInstance(0);
        orderListFragment3 = OrderListFragment.newInstance(1);
        orderListFragment4 = OrderListFragment.newInstance(4);
        // Titles are matched to pages by the order of addFrag, so the first string is the title of
        // the -1 page.
        adapter.addFrag(orderListFragment1, getResources().getString(R.string.order_text01));
        adapter.addFrag(orderListFragment2, getResources().getString(R.string.order_text02));
        adapter.addFrag(orderListFragment3, getResources().getString(R.string.order_text03));
        adapter.addFrag(orderListFragment4, getResources().getString(R.string.order_text47));
        tranVp.setAdapter(adapter);
        // The limit equals the page count (4), so the ViewPager keeps all four pages alive and
        // never recreates one when the user swipes away from it.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        // Called after setAdapter, so the tab bar is linked to a pager that already holds its four
        // titled pages.
        tabLayout.setupWithViewPager(tranVp);

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // This screen only hosts the list pages and loads nothing itself, so it has no presenter.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }


    // 刷新
    public void setRefreshData() {
        // All four pages reload, including those not on screen, because the pager keeps every page
        // alive.
        orderListFragment1.onRefreshData();
        orderListFragment2.onRefreshData();
        orderListFragment3.onRefreshData();
        orderListFragment4.onRefreshData();
    }
    

}
