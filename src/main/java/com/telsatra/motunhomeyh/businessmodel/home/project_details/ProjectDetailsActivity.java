/*
 * Shows one service item passed in the "projectBean" extra: a banner of its photos, its name,
 * price, duration, selection count and part tags, and a three-tab pager with a technician picker,
 * a page created without arguments, and the item description. The technician tab reports the
 * user's pick back through setChoseMechanic. The order button needs both the login flag and that
 * pick before it opens the order screen. An EventBus ProjectBean event replaces the item and
 * redraws the header through setViewData, while onResume, onPause and onDestroy start, stop and
 * clear the banner's image timer.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.BannerImgAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.home.PlaceOrderActivity;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetailsContentFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目详情
 */
public class ProjectDetailsActivity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {

    @BindView(R.id.home_banner)
    LMBanners banners;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.select_number_tv)
    TextView selectNumberTv;
    /**
     * Pager pages in tab order, filled once in initViews and served by index from MyPagerAdapter,
     * so the order here must match mTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by position, read by getPageTitle; the array length also sets the off-screen page
     * limit.
     */
    private String[] mTitles = new String[3];
    private ProjectBean projectBean;
    /**
     * Raw "typeFlag" extra; only the value "1" makes the shop button close this screen instead of
     * opening the shop page.
     */
    private String typeFlag;

    /**
     * Banner image paths without the UrlAddress.IMAGE_URL prefix; the list is rebuilt on every
     * setViewData call.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Technician chosen in the first tab via setChoseMechanic; it stays null until a bookable one
     * is tapped, and the order button will not continue while it is null.
     */
    private HomeBean.MechanicListBean mechanicListBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.technician_text26));
        // Registration happens before the null check below, so onEvent can still deliver an item
        // even when the launching intent carried none.
        EventBus.getDefault().register(this);
        projectBean = getIntent().getParcelableExtra("projectBean");
        typeFlag = getIntent().getStringExtra("typeFlag");
        // Without an item, the screen keeps its title but gets no header data, tabs or pages.
        if (null == projectBean) {
            return;
        }
        setViewData();

        // Decodes the star image only to read its pixel height, and sets the rating bar to that
        // height with a wrapped width; the cast requires the rating bar's parent to be a
        // RelativeLayout, or it throws ClassCastException.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        int bitmapHeight = bitmap.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingbar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = bitmapHeight;
        ratingbar.setLayoutParams(layoutParams);

        mTitles[0] = "选择技师";
        mTitles[1] = "预定须知";
        mTitles[2] = "项目描述";


        // The picker gets the item id to query technicians, and the third page gets the
        // description text.
        mFragments.add(SelectTechnicianFragment.newInstance(projectBean.getId()));
        mFragments.add(TechnicianDetailsContentFragment.newInstance());
        mFragments.add(ProjectDetailsContentFragment.newInstance(projectBean.getDesc()));


        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count (3), so every page stays alive off screen and the picker
        // keeps its checked row while the user switches tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // Must run after setAdapter, because the tab layout reads the page count and titles from
        // the pager's adapter and rejects a pager without one.
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Fills the header from projectBean; it runs from initViews and again on each onEvent, which
     * is why the banner list is cleared first instead of collecting duplicate images.
     */
    private void setViewData() {
        bannerList.clear();
        String photo = projectBean.getPhoto();
        // A comma-separated value is split into one entry per path, e.g. "a.jpg,b.jpg" gives two
        // entries, while a single path gives one. When the check fails, the raw value is added as
        // it is, so the list always gets at least one entry.
        if (CheckUtils.checkStringNoNull(photo)) {
            if (photo.contains(",")) {
                String[] split = photo.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        bannerList.add(split[i]);
                    }
                }
            } else {
                bannerList.add(photo);
            }
        } else {
            bannerList.add(photo);
        }

        //设置banner
        BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(mContext);
        // A fresh adapter is created on each call and handed the same list instance.
        banners.setAdapter(bannerImgAdapter, bannerList);
        bannerImgAdapter.setBannerInterface(new BannerImgAdapter.BannerInterface() {
            // Tapping a banner opens the image viewer at the tapped index, with each stored path
            // prefixed by UrlAddress.IMAGE_URL to form a full address.
            @Override
            public void onItem(int position) {
                ArrayList<String> imglist = new ArrayList<>();
                for (int index = 0; index < bannerList.size(); index++) {
                    imglist.add(UrlAddress.IMAGE_URL + bannerList.get(index));
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imglist);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
        nameTv.setText(projectBean.getName());
        // The rating is always five stars, whatever the item data says.
        ratingbar.setRating(5);
        // Numbers are joined with fixed unit suffixes, e.g. a price of 88 shows as "88元 / 次", and
        // a length of 60 shows as "60分钟".
        numberTv.setText(projectBean.getPrice() + "元 / 次");
        timeTv.setText(projectBean.getLength() + "分钟");
        selectNumberTv.setText(projectBean.getOrderNumber() + "人选择");
        List<String> partList = projectBean.getPartList();
        flow.setViews(partList, null);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    /**
     * Shared handler for the shop and order buttons; the login flag is read from shared
     * preferences on every click.
     */
    @OnClick({R.id.shop_tv, R.id.order_tv})
    public void onViewClicked(View view) {
        boolean login_flag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()) {
            case R.id.shop_tv:
                // With typeFlag "1" the button only finishes this screen. Otherwise it opens
                // ShopDetailsActivity for the item's company id, with shopTechType 2.
                if (typeFlag != null && typeFlag.equals("1")) {
                    finish();
                } else {
                    Intent intent3 = new Intent(mContext, ShopDetailsActivity.class);
                    intent3.putExtra("shopTechType", 2);
                    intent3.putExtra("merchantId", projectBean.getCompanyId());
                    startActivity(intent3);
                }
                break;
            case R.id.order_tv:
                // A logged-out user is sent to login with "1". A logged-in user without a chosen
                // technician only gets a toast, and otherwise both beans go to PlaceOrderActivity.
                if (login_flag) {
                    if (null != mechanicListBean) {
                        Intent intent1 = new Intent(mContext, PlaceOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("projectBean", projectBean);
                        bundle.putParcelable("mechanicBean", mechanicListBean);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    } else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text28));
                    }
                } else {
                    CommonUtils.startLogin(ProjectDetailsActivity.this, "1");
                }
                break;
        }
    }

    /**
     * 关注成功
     */
    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean bean) {

    }

    @Override
    public void onFail(int code) {
    }

    /**
     * 订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectBean projectBean) {
        if (null != projectBean) {
            this.projectBean = projectBean;
            if (null != projectBean) {
                setViewData();
            }
        }
    }

    /**
     * Called by SelectTechnicianFragment when a bookable technician is tapped; the order button
     * passes this bean on as "mechanicBean".
     */
    public void setChoseMechanic(HomeBean.MechanicListBean bean) {
        this.mechanicListBean = bean;
    }

    /**
     * Returns the prebuilt fragments from mFragments rather than creating new ones, so the pager
     * shows the same instances set up in initViews.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers banners being cleared when the view bindings are released.
        if (banners != null) {
            banners.startImageTimerTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banners != null) {
            banners.stopImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the banner timer when the screen is destroyed; the check skips it once bindings
        // are cleared.
        if (banners != null) {
            banners.clearImageTimerTask();
        }
    }
}
