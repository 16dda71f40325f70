/*
 * Shows balance bill records in three swipeable tabs. Each tab is a BalanceBillRecordFragment
 * given a type filter string: "3", "0,1" or "2". A ModifyTabLayout, sized in dp converted to
 * pixels, is tied to the ViewPager. No presenter is created and loadData is empty; each fragment
 * does its own loading.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.view.ModifyTabLayout;

//余额账户流水
public class BalanceBillActivity extends BaseActivity {

    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_bill2;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_bill_text01));
        // Heights and widths are given in dp and converted with CommonUtils.dp2px before reaching
        // the tab layout.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));


        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14.0F);

        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        // The screen width in pixels, read just above, is passed together with the equal-width
        // flag.
        tabLayout.setNeedEqual(true, widthPixels);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(
                getSupportFragmentManager());
        adapter.addFrag(BalanceBillRecordFragment.newInstance("3"), getResources().getString(R.string.mine_bill_text02));
        // The fragment splits this string on commas, so this tab asks for record types 0 and 1
        // together.
        adapter.addFrag(BalanceBillRecordFragment.newInstance("0,1"), getResources().getString(R.string.mine_bill_text03));
        adapter.addFrag(BalanceBillRecordFragment.newInstance("2"), getResources().getString(R.string.mine_bill_text04));
        tranVp.setAdapter(adapter);
        // The offscreen limit equals the page count of three, so every fragment stays alive and
        // keeps its loaded list when tabs change.
        tranVp.setOffscreenPageLimit(adapter.getCount());

        // Called after setAdapter so the tab layout sees the three pages and their titles.
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    protected void loadData() {

    }
}
