/*
 * Hosts a shop's detail page: six fragments for the home, technician, all-project, coupon,
 * evaluation and about tabs, held in a ViewPager under a SlidingTabLayout. All six are built in
 * initViews from the merchantId and shopTechType extras. A single shop-details request goes out
 * through ShopPresenter. Its success callback loads the first logo image into the header, then
 * passes the result to the home, technician, project and about fragments. The coupon and
 * evaluation fragments receive only the merchant id, at creation.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetailsEvaluateFragment;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.ArrayList;

public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopContract.shopView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager viewPager;
    @BindView(R.id.face_img)
    ImageView faceImg;
    /**
     * Order matters: the fragment at index i is shown under the title mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The array is sized for six tabs to match the six fragments, because getPageTitle indexes it
     * by the same position. Adding a tab means growing both.
     */
    private String[] mTitles = new String[6];

    private ShopDetailsHomeFragment shopHomeFragment;
    private ShopDetailsTechnicianFragment technicianFragment;
    private ShopDetailsAllProjectFragment allProjectFragment;
    private TechnicianDetailsEvaluateFragment technicianDetailsEvaluateFragment;
    private ShopDetailsYouhuijuanFragment youhuijuanFragment;
    private ShopDetailsAboutMeFragment aboutMeFragment;
    private int shopTechType;
    String merchantId;


    /**
     * Starts without the fragments the system saved: after a rotation the pager would otherwise
     * show those restored ones, while the details reach the new ones built in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.home_text11));
        merchantId = getIntent().getStringExtra("merchantId");
        // If the extra is missing this defaults to 1. The value is passed on to the home,
        // technician and project fragments.
        shopTechType = getIntent().getIntExtra("shopTechType",1);
        // The request is sent before the fragments are created, so the success callback
        // null-checks each one.
        // Posted: the pager creates the tabs' views in its first layout, before the reply can reach them.
        viewPager.post(() -> {
        mPresenter.onGetShopDetails(merchantId);
        });

        mTitles[0] = "首页";
        mTitles[1] = "技师";
        mTitles[2] = "项目";
        mTitles[3] = "优惠券";
        mTitles[4] = "评价列表";
        mTitles[5] = "关于我们";
        shopHomeFragment = ShopDetailsHomeFragment.newInstance(merchantId, shopTechType);
        technicianFragment = ShopDetailsTechnicianFragment.newInstance(merchantId, shopTechType);
        allProjectFragment = ShopDetailsAllProjectFragment.newInstance(merchantId, shopTechType);
        youhuijuanFragment = ShopDetailsYouhuijuanFragment.newInstance(merchantId);
        technicianDetailsEvaluateFragment = TechnicianDetailsEvaluateFragment.newInstance(merchantId);
        aboutMeFragment = ShopDetailsAboutMeFragment.newInstance();
        mFragments.add(shopHomeFragment);
        mFragments.add(technicianFragment);
        mFragments.add(allProjectFragment);
        mFragments.add(youhuijuanFragment);
        mFragments.add(technicianDetailsEvaluateFragment);
        mFragments.add(aboutMeFragment);




        viewPager.setAdapter(new ShopDetailsActivity.MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every page alive once it has been created, so each
        // fragment is still present when the refresh arrives.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // The tab layout reads its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean bean) {
        String logo = bean.getLogo();
        if(CheckUtils.checkStringNoNull(logo)){
            String[] split = logo.split(",");
            // This check is needed: for example, the logo "," is non-empty, but splitting it gives
            // zero elements, and split[0] would throw.
            if(split.length>0){
                ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+split[0],faceImg);
            }
        }

        if(shopHomeFragment != null){
            // The home fragment receives the whole bean. The technician and project fragments
            // below only get a refresh call with no data.
            shopHomeFragment.refreshPageData(bean);
        }

        if(technicianFragment != null){
            technicianFragment.refreshPageData();
        }
        if(allProjectFragment != null){
            allProjectFragment.refreshPageData();
        }
        if(aboutMeFragment != null){
            aboutMeFragment.refreshPageView(bean);
        }

    }

    public void JumpTechnician(){
        viewPager.setCurrentItem(2);
    }


    /**
     * Serves pages from mFragments and titles from mTitles by position. FragmentPagerAdapter asks
     * getItem only for positions whose fragment is not already in the manager.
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

}
