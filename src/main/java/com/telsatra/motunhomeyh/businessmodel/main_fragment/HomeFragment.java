/*
 * Runs the home screen: a rotating notice strip, an image banner, a five-column service-category
 * grid, a horizontal list of recommended technicians, and a tab pager with one recommendation page
 * per service category. initViews wires the adapters, asks HomePresenter for categories, and loads
 * city-based data. Results return through the homeView callbacks (onSuccess, onCategorySuccess,
 * onPromotedSuccess, onFail). The city comes from shared preferences: initViewPageData prefers
 * "CITY" over "SELECT_CITY", while pull-to-refresh prefers "SELECT_CITY". Tabs exist only after
 * categories arrive, and until then updateRecommendFragmentData does nothing.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.HomeBannerAdapter;
import com.telsatra.motunhomeyh.adapter.HomeCategoryAdapter;
import com.telsatra.motunhomeyh.adapter.HomeTodayRecommendAdapter;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeContract;
import com.telsatra.motunhomeyh.businessmodel.home.BusinessShopActivity;
import com.telsatra.motunhomeyh.businessmodel.home.CitySelectListActivity;
import com.telsatra.motunhomeyh.businessmodel.home.HomeRecommendFragment;
import com.telsatra.motunhomeyh.businessmodel.home.HomeYhjActivity;
import com.telsatra.motunhomeyh.businessmodel.home.ServiceCategoryActivity;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomePresenter;
import com.telsatra.motunhomeyh.businessmodel.shop.ShopHomeActivity;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.popupwindow.LocationDialog;
import com.telsatra.motunhomeyh.popupwindow.LocationTipDialog;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.LocationUtils;
import com.telsatra.motunhomeyh.view.custom.SpaceGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.vf_ad)
    ViewFlipper viewFlipper;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.home_banner)
    LMBanners banners;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.root_lv)
    FrameLayout rootLv;
    /**
     * Popup for the call confirmation. It is kept in a field so dialogClickListener can dismiss
     * it.
     */
    DialogPopwindow dialogPopwindow;
    //--服务分类
    private HomeCategoryAdapter homeCategoryAdapter;
    //--今日推荐技师
    private HomeTodayRecommendAdapter todayRecommendAdapter;

    /**
     * One HomeRecommendFragment per filtered category. Indexes line up with tempCategoryList and
     * mTitles, and they are read by tab position in the pager adapter and tab callbacks.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays null until initFragment finds at least one service category.
     * updateRecommendFragmentData uses that null to tell that the tabs are not built yet.
     */
    private String[] mTitles = null;
    private boolean isFirstPermission = true;
    /**
     * Static, so the last loaded home data outlives this instance. Opening the city list needs it
     * non-null because it supplies the opening and hot city lists.
     */
    public static HomeBean homeBeanData;
    private PermissionDialog permissionDialog;

    /**
     * Full category list from the presenter, including the shop, coupon and merchant entries. The
     * category grid adapter is built on this same list instance.
     */
    private List<ServiceCategory> serviceCategoryList = new ArrayList<>();
    /**
     * Categories that remain after initFragment removes the shop, coupon and merchant labels. Tab
     * position i maps to element i here.
     */
    private List<ServiceCategory> tempCategoryList = new ArrayList<>();
    /**
     * Backing list for the today-recommend adapter. onPromotedSuccess clears and refills this
     * instance.
     */
    private List<HomeBean.MechanicListBean> mechanicBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Number dialed by callPhone and shown in the call confirmation popup.
     */
    String phoneNum = "13800000000";

    @Override
    protected void initViews() {
        // Sets the banner height to a third of the screen width minus 30 px, using integer
        // division. For example, a width of 1080 gives (1080 - 30) / 3 = 350 px.
        ViewGroup.LayoutParams layoutParams = banners.getLayoutParams();
        layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 3;
        banners.setLayoutParams(layoutParams);

        // Adapters are attached before onCategoryData is requested, so the callback has an adapter
        // to notify.
        initCategoryAdapter();
        initTodayRecommendAdapter();
        mPresenter.onCategoryData("massage_item_category");
        //初始化定位城市数据
        requestLocationPermission();
        refresh.setEnableLoadMore(false);
        // Refresh picks the manually selected city first, then the stored city. With neither, it
        // only stops the spinner. Note that refresh reloads only the promoted list and the current
        // tab, not the banner data.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String selectLocation = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
                String hisLocation = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
                String lnglats = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");

                if (CheckUtils.checkStringNoNull(selectLocation)) {
                    //当前城市
                    locationTv.setText(selectLocation);
                    //刷新tablayout推荐数据
                    updateRecommendFragmentData(selectLocation);
                    mPresenter.onPromotedListData(selectLocation, lnglats, "2");
                } else if (CheckUtils.checkStringNoNull(hisLocation)) {
                    locationTv.setText(hisLocation);
                    //刷新tablayout推荐数据
                    updateRecommendFragmentData(hisLocation);
                    mPresenter.onPromotedListData(hisLocation, lnglats, "2");
                } else {
                    // Null check because the refresh view may already be unbound when this runs.
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                }
            }
        });
        setNoticeData();
    }

    /**
     * Clears the flipper first, so calling this again does not duplicate the notice views. Each of
     * the four fixed texts is inflated into its own item view.
     */
    private void setNoticeData() {
        viewFlipper.removeAllViews();
        List<String> noticeList = new ArrayList<>();
        noticeList.add("消费全返：上门剪发 消费多少返多少");
        noticeList.add("招募技师：技师入驻 咨询在线客服");
        noticeList.add("商户招商：全国招商 欢迎商家入驻");
        noticeList.add("全场保障：收费透明 未服务退款秒到账");
        for (int i = 0; i < noticeList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_flipper_default_home_new, null, false);
            TextView tv_home_ad = view.findViewById(R.id.tv_home_ad);
            tv_home_ad.setText(noticeList.get(i));
            viewFlipper.addView(view);
        }

        // Flipping only makes sense with two or more children. With the four entries above, it
        // always starts.
        if (viewFlipper.getChildCount() > 1) {
            viewFlipper.setAutoStart(true);
            viewFlipper.startFlipping();
        } else {
            viewFlipper.setAutoStart(false);//当只有一个itemView时，是不滚动的
            viewFlipper.stopFlipping();//当只有一个itemView时，是不滚动的
        }
    }

    private void initCategoryAdapter() {
        // Five columns with 8dp spacing. The decoration's column count must match the
        // GridLayoutManager span of 5.
        rv_category.addItemDecoration(new SpaceGridItemDecoration(5, (int) AppUtils.dp2px(mContext, 8f)));
        rv_category.setLayoutManager(new GridLayoutManager(mContext, 5));
        homeCategoryAdapter = new HomeCategoryAdapter(mContext, serviceCategoryList);
        rv_category.setAdapter(homeCategoryAdapter);
        homeCategoryAdapter.setOnItemClickListener(new HomeCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ServiceCategory bean) {
                // Three special labels open their own screens. Every other label is treated as a
                // service category and goes to ServiceCategoryActivity with its label and value.
                if (bean.getLabel().equals("home_subclass_shop")){
                    Intent intent = new Intent(mContext, ShopHomeActivity.class);
                    startActivity(intent);
                }else if (bean.getLabel().equals("home_subclass_coupon")){
                    // Coupons require the stored login flag. Without it the user is sent to login
                    // with "1" and no coupon screen opens.
                    if (BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false)) {
                        //跳转优惠券
                        Intent intent = new Intent(mContext, HomeYhjActivity.class);
                        startActivity(intent);
                    } else {
                        CommonUtils.startLogin(getActivity(), "1");
                        return;
                    }
                }else if (bean.getLabel().equals("home_subclass_merchantshop")){
                    Intent intent = new Intent(mContext, BusinessShopActivity.class);
                    startActivity(intent);
                }else { //跳转分类
                    toServiceCategory(bean.getLabel(), bean.getValue());
                }
            }
        });
    }

    private void initTodayRecommendAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal so the recommended technicians scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向
        rv_recommend.setLayoutManager(manager);
        todayRecommendAdapter = new HomeTodayRecommendAdapter(mContext, mechanicBeanList);
        rv_recommend.setAdapter(todayRecommendAdapter);
        todayRecommendAdapter.setOnItemClickListener(new HomeTodayRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeBean.MechanicListBean bean) {
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                // Only the technician id is passed. The details screen works from that id.
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the category tabs. For example, categories [shop, A, coupon, B] become
     * tempCategoryList [A, B], titles [A.value, B.value] and two HomeRecommendFragments. If
     * nothing remains after filtering, no pager is set up and mTitles stays null.
     */
    private void initFragment() {
        //过滤掉商城、优惠券、商家入口，只保留服务分类
        tempCategoryList.clear();
        for (int i = 0; i < serviceCategoryList.size(); i++) {
            ServiceCategory serviceCategory = serviceCategoryList.get(i);
            if (serviceCategory != null) {
                if (!serviceCategory.getLabel().equals("home_subclass_shop") && !serviceCategory.getLabel().equals("home_subclass_coupon") && !serviceCategory.getLabel().equals("home_subclass_merchantshop")) {
                    tempCategoryList.add(serviceCategory);
                }
            }
        }
        if (tempCategoryList.size() == 0) {
            return;
        }
        //初始化数据
        mTitles = new String[tempCategoryList.size()];
        for (int i = 0; i < tempCategoryList.size(); i++) {
            String serviceValue = tempCategoryList.get(i).getValue();
            mTitles[i] = serviceValue;
            mFragments.add(new HomeRecommendFragment());
        }
        // Child fragment manager, because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Keeps every tab page alive, so switching tabs does not destroy pages that already loaded
        // data.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // SlidingTabLayout reads its titles from the pager adapter, so the adapter must be set
        // before this call.
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //请求第一个分类的定位推荐数据
        Fragment fragment = mFragments.get(0);
        if (fragment instanceof HomeRecommendFragment) {
            String serviceType = tempCategoryList.get(0).getId();
            String city = locationTv.getText().toString().trim();
            // The placeholder label shown when no city is known is not a city, so a fixed default
            // city is used for the request instead.
            if ("请开启定位".equals(city)) {
                city = "广州市";
            }
            ((HomeRecommendFragment) fragment).requestCurrentTabRecommendData(city, serviceType);
        }
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection reloads that page for the city shown in the label and the
                // category id at the same index.
                Fragment fragment = mFragments.get(position);
                if (fragment instanceof HomeRecommendFragment) {
                    String serviceType = tempCategoryList.get(position).getId();
                    String city = locationTv.getText().toString().trim();
                    if ("请开启定位".equals(city)) {
                        city = "广州市";
                    }
                    ((HomeRecommendFragment) fragment).requestCurrentTabRecommendData(city, serviceType);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Picks the city: the stored "CITY" first, then "SELECT_CITY". If neither exists, it shows the
     * placeholder label, uses the fixed default city for requests, and opens a tip dialog. It then
     * requests home data, the promoted list (with the stored "lnglat") and the current tab's data,
     * all for that city.
     */
    private void initViewPageData() {
        String location = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        String selectLocation = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        if (CheckUtils.checkStringNoNull(location) || CheckUtils.checkStringNoNull(selectLocation)) {
            if (CheckUtils.checkStringNoNull(location)) {
                locationTv.setText(location);
            } else {
                locationTv.setText(selectLocation);
                location = selectLocation;
            }
        } else {
            locationTv.setText("请开启定位");
            location = "广州市";
            LocationTipDialog locationTipDialog = new LocationTipDialog(mContext);
            locationTipDialog.onStartDiglog();
        }
        String lnglats = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        mPresenter.onGetHomeData(location);
        mPresenter.onPromotedListData(location, lnglats, "2");
        //刷新tablayout推荐数据
        updateRecommendFragmentData(location);
    }

    /**
     * Serves pages and titles straight from mFragments and mTitles. Page count is the fragment
     * list size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * @desc 初始化定位城市数据
     */
    private void requestLocationPermission() {
        // Loads from stored city data only. No permission prompt or location request runs from
        // here.
        initViewPageData();
    }

    /**
     * @desc 开始请求定位
     */
    private void startRequestLocation() {
        // When a location fix arrives, it reloads everything from preferences through
        // initViewPageData, then pushes the located city to the current tab page.
        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
            @Override
            public void onLocationSuccess(String currentCity, double latitude, double longitude) {
                initViewPageData();
                //刷新tablayout推荐数据
                updateRecommendFragmentData(currentCity);
            }
        });
    }

    /**
     * @desc 请求定位权限
     */
    private void requestPermissions() {
        // Asks for both coarse and fine location. RxPermissions emits true only if every
        // permission in the request is granted.
        new RxPermissions(HomeFragment.this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Granted still needs the device location setting on. Otherwise the user
                        // is sent to the GPS settings dialog instead of starting location.
                        if (aBoolean) {
                            //同意 判断GPS是否打开
                            if (isLocationEnabled(mContext)) {
                                startRequestLocation();
                            } else {
                                //弹出系统提示框开启GPS定位
                                showSettingGpsDialog(mContext);
                            }
                        } else {
                            // Denial ends any running refresh, so the spinner does not hang while
                            // waiting for a location that will not come.
                            if (refresh != null) {
                                refresh.finishRefresh();
                            }
                            //禁止
                            if (!isFirstPermission) {
                                // This settings dialog appears only when isFirstPermission is
                                // false.
                                LocationDialog alertDialog = LocationDialog.newInstance(mContext, "当前定位/位置信息权限已被禁止使用，无法定位到当前城市", "去开启");
                                alertDialog.setCancelable(false);
                                alertDialog.onStartDiglog();
                                alertDialog.setOnClick(new LocationDialog.OnClickListener() {
                                    @Override
                                    public void onClickListener(boolean flag) {
                                        if (flag) {
                                            //手动开启
                                            toSelfSetting(mContext);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner can be null if views were never bound. Its auto-scroll timer is stopped while
        // the screen is not visible.
        if (banners != null) {
            // 停止轮播
            banners.stopImageTimerTask();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (banners != null) {
            // 开始轮播
            banners.startImageTimerTask();
        }

        //首页是否显示技师推荐列表
        boolean flag = BaseApplication.mSharedPrefConfigUtil.getBoolean("DINGXIANGTUISONG", true);
        rl_recommend.setVisibility(flag ? View.VISIBLE : View.GONE);
        rv_recommend.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * The arguments are not read. autoRefresh runs the refresh listener, which takes the city from
     * preferences ("SELECT_CITY" first).
     */
    public void setSelectCity(String currentCity, String type) {
        refresh.autoRefresh();//自动刷新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banners != null) {
            // 触发清除定时器任务
            banners.clearImageTimerTask();
        }
    }

    @OnClick({R.id.location_tv, R.id.tv_tuijian_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_tv:
                //检查权限 0代表已全部授予
                String[] permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                List<String> strings = AppUtils.judgeHasPermissions(mContext, permission);
                // A non-empty list means a location permission is still missing. An explanation
                // dialog is shown alongside the system request and dismissed when the result
                // arrives.
                if (strings.size() != 0) {
                    //动态申请权限弹框
                    permissionDialog = new PermissionDialog(mContext);
                    permissionDialog.setPermissionTips("申请获取位置权限");
                    permissionDialog.setPermissionContent("摩豚需要获取位置权限，以便您查找附近门店、下单过程中地址信息等");
                    permissionDialog.show();
                    new RxPermissions(HomeFragment.this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (permissionDialog != null) {
                                        permissionDialog.dismiss();
                                    }
                                    if (aBoolean) {
                                        //同意 判断GPS是否打开
                                        if (isLocationEnabled(mContext)) {
                                            // After permission is granted with location on, it
                                            // starts a fix and also opens the city list, but only
                                            // if home data has loaded.
                                            startRequestLocation();
                                            if (homeBeanData != null) {
                                                Intent locationIntent = new Intent(mContext, CitySelectListActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putStringArrayList("cityList", homeBeanData.getOpeningCityList());
                                                bundle.putStringArrayList("hotCityList", homeBeanData.getHotCityList());
                                                locationIntent.putExtras(bundle);
                                                startActivity(locationIntent);
                                            }
                                        } else {
                                            //弹出系统提示框开启GPS定位
                                            showSettingGpsDialog(mContext);
                                        }
                                    } else {
                                        //禁止
                                        LocationDialog alertDialog = LocationDialog.newInstance(mContext, "当前定位/位置信息权限已被禁止使用，无法定位到当前城市", "去开启");
                                        alertDialog.setCancelable(false);
                                        alertDialog.onStartDiglog();
                                        alertDialog.setOnClick(new LocationDialog.OnClickListener() {
                                            @Override
                                            public void onClickListener(boolean flag) {
                                                if (flag) {
                                                    //手动开启
                                                    toSelfSetting(mContext);
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                    // Return so the direct city-list launch below does not also run while the
                    // permission flow is pending.
                    return;
                }
                // Permissions are already held here, so the city list opens directly without a new
                // location request.
                if (homeBeanData != null) {
                    Intent locationIntent = new Intent(mContext, CitySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cityList", homeBeanData.getOpeningCityList());
                    bundle.putStringArrayList("hotCityList", homeBeanData.getHotCityList());
                    locationIntent.putExtras(bundle);
                    startActivity(locationIntent);
                }
                break;
            case R.id.tv_tuijian_more:
                ((MainActivity) getActivity()).setSelect(1);
                break;
        }
    }

    /**
     * 跳转服务分类
     *
     * @param serviceType
     */
    private void toServiceCategory(String serviceType, String serviceTitle) {
        // The category label goes out as "serviceType" and its display value as "serviceTitle".
        // The city is read from the location label, which may hold the placeholder text rather
        // than a city.
        Intent intent = new Intent(mContext, ServiceCategoryActivity.class);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("serviceTitle", serviceTitle);
        intent.putExtra("currentCity", locationTv.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void onSuccess(HomeBean homeBean) {
        // A null result leaves the previous banner and refresh state as they are. A non-null one
        // also becomes the static homeBeanData used for city selection.
        if (homeBean != null) {
            homeBeanData = homeBean;
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(mContext);
            // A new adapter is created on each success and given the banner list from this
            // response. Banner taps do nothing.
            banners.setAdapter(bannerAdapter, homeBean.getBannerList());
            bannerAdapter.setBannerInterface(new HomeBannerAdapter.BannerInterface() {
                @Override
                public void onItem(int position) {
                }
            });
            if (refresh != null) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> tempList) {
        // Refills the list instance given to todayRecommendAdapter, then notifies it to redraw.
        mechanicBeanList.clear();
        mechanicBeanList.addAll(tempList);
        todayRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategorySuccess(List<ServiceCategory> tempList) {
        // Replaces the grid's categories in place. Tabs are built only when the new list is
        // non-empty.
        serviceCategoryList.clear();
        serviceCategoryList.addAll(tempList);
        homeCategoryAdapter.notifyDataSetChanged();
        if (serviceCategoryList.size() > 0) {
            initFragment();
        }
    }

    @Override
    public void onFail() {
        // Any failed home or promoted request ends the refresh, so the pull-to-refresh spinner
        // stops.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void onCategoryFail() {

    }

    //手动开启定位
    private void toSelfSetting(Context mContext) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity.
        // On API 9 and later this opens this app's details page in system settings.
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
        }
        mContext.startActivity(mIntent);
    }

    /**
     * Reads the system location mode and treats any mode other than LOCATION_MODE_OFF as enabled.
     * If the setting cannot be found, it reports disabled.
     */
    private boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @desc 提示用户打开GPS定位对话框
     */
    private void showSettingGpsDialog(Context mContext) {
        // The dialog cannot be cancelled by tapping outside it. Confirming opens the system
        // location source settings, where GPS can be turned on.
        LocationDialog alertDialog = LocationDialog.newInstance(mContext, "您的GPS定位服务未开启，请进入设置中开启", "去开启");
        alertDialog.setCancelable(false);
        alertDialog.onStartDiglog();
        alertDialog.setOnClick(new LocationDialog.OnClickListener() {
            @Override
            public void onClickListener(boolean flag) {
                if (flag) {
                    //手动开启
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @desc 切换城市刷新TabLayout中fragment推荐数据
     */
    private void updateRecommendFragmentData(String currentCity) {
        // An empty city falls back to the stored "CITY", then to the fixed default city. So the
        // page always receives a non-empty city.
        if (!CheckUtils.checkStringNoNull(currentCity)) {
            currentCity = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
            if (currentCity == null || "".equals(currentCity)) {
                currentCity = "广州市";
            }
        }
        // Skipped until initFragment has built tabs. The current tab index is then used for both
        // mFragments and tempCategoryList.
        if (mTitles != null && serviceCategoryList.size() > 0) {
            int currentTab = tablayout.getCurrentTab();
            if (mFragments.get(currentTab) instanceof HomeRecommendFragment) {
                ((HomeRecommendFragment) mFragments.get(currentTab)).setSwitchCity(currentCity, refresh, tempCategoryList.get(currentTab).getId());
            }
        }
    }

    /**
     * Cancel only closes the popup. Confirm closes it and then opens the dialer.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    callPhone();
                    break;
            }
        }
    };


    /**
     * 弹窗确认后拨打系统默认电话app
     */
    private void NormalcallPhone() {
        try {
            // The popup is centered over the root layout. Any exception while building or showing
            // it is caught, and no popup appears.
            dialogPopwindow = new DialogPopwindow(mContext, dialogClickListener, "呼叫  " + phoneNum, mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user places the call, so no
     * call permission is needed.
     */
    private void callPhone() {
        //1.创建一个意图
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //2.给意图存数据
        intent.setData(Uri.parse("tel:" + phoneNum));//tel
        //3.激活意图
        startActivity(intent);
    }
}
