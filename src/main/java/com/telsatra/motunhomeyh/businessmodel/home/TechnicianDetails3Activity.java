/*
 * Shows one technician's profile page. It reads an "id" extra and a stored "lnglat" value and asks
 * the presenter to load that technician. When the result arrives through onDataSuccess or an
 * EventBus event, it fills the header, tags, album grid and status views. Both paths store the
 * bean in mechanicListBean, which the click handlers read for favouriting, ordering, calling and
 * opening the shop and licence pages; most of these do nothing until it is set. Below the header,
 * a ViewPager pairs a project fragment and a content fragment with two tabs, and scrolling the app
 * bar fades in the top image.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.TechnicianDetailsImageItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.utils.expand.ExpandableTextView;
import com.telsatra.motunhomeyh.view.FastBlurUtil;
import com.telsatra.motunhomeyh.view.FlowLayout;
import com.telsatra.motunhomeyh.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are bound from the layout returned by attachLayoutRes. The remaining fields hold
 * the loaded technician and the page state that the click handlers read.
 */
public class TechnicianDetails3Activity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {

    @BindView(R.id.photo_img)
    XCRoundRectImageView photoImg;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.pingjia_num_tv)
    TextView pingjiaNumTv;
    @BindView(R.id.guanzhu_num_tv)
    TextView guanzhuNumTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.love_img)
    ImageView loveImg;
    @BindView(R.id.love_lv)
    LinearLayout loveLv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.chat_tv)
    TextView chatTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Comes from the "id" extra; when it is null no fetch is started, and the page waits for an
     * EventBus event to supply the technician.
     */
    String mechanicId;
    String lnglat;
    /**
     * Null until the first onDataSuccess or onEvent; whichever arrives last replaces it, and
     * setData then redraws from it.
     */
    HomeBean.MechanicListBean mechanicListBean;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.photo_bg_image)
    ImageView photoBgImg;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.top_image)
    ImageView topImg;
    /**
     * Holds the most recent dial confirmation popup so that dialogClickListener can dismiss it
     * from either button.
     */
    DialogPopwindow dialogPopwindow;
    @BindView(R.id.number_tv)
    TextView numberTv;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed at two entries, one per tab; the offscreen page limit is taken from this length.
     */
    private String[] mTitles = new String[2];
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.info_tv)
    ExpandableTextView infoTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.technician_title_tv)
    TextView technicianTitleTv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.similer_tv)
    TextView similerTv;
    @BindView(R.id.recyclerview)
    RecyclerView photoRlv;
    TechnicianDetailsImageItemAdapter imageItemAdapter;
    /**
     * Set from the server value on each setData and flipped in onFollowSuccess; love_lv reads it
     * to choose between following and unfollowing.
     */
    private boolean favorFlag = false;
    /**
     * order_tv shows a toast instead of opening the order page while this is null.
     */
    ProjectBean selectProjectBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details3;
    }


    @Override
    protected void initViews() {
        // Subscribes this activity so that MechanicListBean events posted elsewhere can replace
        // the shown technician.
        EventBus.getDefault().register(this);
        mechanicId = getIntent().getStringExtra("id");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString( "lnglat", "");
        if (mechanicId != null) {
            mPresenter.onGetData(mechanicId, lnglat);
        }
        // Decodes the star icon only to read its pixel height, so the rating bar is exactly one
        // star tall and wraps its width. The cast requires the bar's parent to be a
        // RelativeLayout.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        int starHeight = bitmap.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starHeight;
        ratingBar.setLayoutParams(layoutParams);
        // The rating is fixed at 5 here; setData later sets the star count but never the rating
        // value.
        ratingBar.setRating(5);

        mTitles[0] =getResources().getString(R.string.technucian_text04);
        mTitles[1] =  getResources().getString(R.string.technucian_text05);

        TechnicianDetailsProjectFragment projectFragment = TechnicianDetailsProjectFragment.newInstance(mechanicId);
        TechnicianDetailsContentFragment contentFragment = TechnicianDetailsContentFragment.newInstance();
        mFragments.add(projectFragment);
        mFragments.add(contentFragment);
        // mFragments and mTitles are parallel: page i shows fragment i under title i. Adding a
        // third fragment needs a third title, or getPageTitle goes out of bounds.
        tranVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps both fragments alive while the user switches tabs.
        tranVp.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(tranVp);
        tranVp.setCurrentItem(0);
        // Starts fully transparent; the offset listener below raises it as the app bar collapses.
        topImg.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when the bar is expanded and grows more negative as it
                // collapses. For example, with a scroll range of 300 and i = -10, alpha is 10 * 30
                // / 300 = 1.0, so the image is opaque after a tenth of the range; larger offsets
                // give values above 1.
                float alpha = Math.abs((i * 1.0f)) * 30 / appBarLayout.getTotalScrollRange();
                topImg.setAlpha(alpha);
            }
        });

    }

    /**
     * Can run several times, once per fetch or event. For that reason each view is set in both
     * branches of every check, and the album adapter is rebuilt on each run.
     */
    public void setData(HomeBean.MechanicListBean mechanicBean) {
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + mechanicBean.getAvatar(), photoImg, R.mipmap.default_bg, R.mipmap.default_bg);
        // The blurred background is fetched off the main thread and then posted back to it. The
        // null check skips the update if the bound field has been cleared by the time the bitmap
        // is ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = FastBlurUtil.GetUrlBitmap(UrlAddress.IMAGE_URL + mechanicBean.getAvatar(), 5);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (photoBgImg != null) {
                            photoBgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            photoBgImg.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
        nikeTv.setText(mechanicBean.getNickname());
        // The expandable text needs its width to decide where to cut after two lines. For example,
        // a 1080 px wide screen at density 3 gives 1080 - 90 = 990 px.
        int width = getWindowManager().getDefaultDisplay().getWidth() - dp2px(this, 30);
        infoTv.initWidth(width);
        infoTv.setMaxLines(2);
        infoTv.setHasAnimation(true);
        infoTv.setCloseInNewLine(false);
        infoTv.setOpenSuffixColor(getResources().getColor(R.color.app_color));
        infoTv.setCloseSuffixColor(getResources().getColor(R.color.app_color));
        // An empty introduction hides the view entirely rather than showing a blank block.
        if (CheckUtils.checkStringNoNull(mechanicBean.getIntroduction())) {
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setOriginalText(mechanicBean.getIntroduction());
        } else {
            infoTv.setVisibility(View.GONE);
        }


        // Builds the label from a fixed prefix, the percentage value and a percent sign.
        similerTv.setText("人脸对比相似度" + mechanicBean.getRealPercent() + "%");
        // Appending "" passes a string to setText, so a numeric count is not taken as a string
        // resource id.
        guanzhuNumTv.setText(mechanicBean.getFans() + "");
        technicianTitleTv.setText(mechanicBean.getJobTitle());
        ratingBar.setNumStars(5);

        if (CheckUtils.checkStringNoNull(mechanicBean.getDistanceKm())) {
            distanceTv.setVisibility(View.VISIBLE);
            distanceTv.setText(mechanicBean.getDistanceKm() + "km");
        } else {
            distanceTv.setVisibility(View.GONE);
        }

        // Zero orders shows a fixed placeholder text rather than "0"; any other count, such as 12,
        // shows the number followed by the unit text.
        if (mechanicBean.getOrderNumber() == 0) {
            numberTv.setText("<5单");
        } else {
            numberTv.setText(mechanicBean.getOrderNumber() + "单");
        }

        List<String> list = mechanicBean.getTagList();
        flowLayout.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {

            }
        });

        // The grid appears only when the album status is 1 and the album list is non-null and
        // non-empty. Every other case hides it, which also clears a grid left by an earlier call.
        if (mechanicBean.getAlbumStatus() == 1) {
            if (mechanicBean.getAlbumList() != null) {
                if (mechanicBean.getAlbumList().size() > 0) {
                    photoRlv.setVisibility(View.VISIBLE);
                    photoRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    imageItemAdapter = new TechnicianDetailsImageItemAdapter(mechanicBean.getAlbumList(), mContext);
                    photoRlv.setAdapter(imageItemAdapter);
                    imageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The full URL list is rebuilt on each tap from the bean captured when
                            // setData ran. The tapped position i tells the pager which image to
                            // open on.
                            ArrayList<String> imageUrls = new ArrayList<>();
                            for (int j = 0; j < mechanicBean.getAlbumList().size(); j++) {
                                imageUrls.add(UrlAddress.IMAGE_URL + mechanicBean.getAlbumList().get(j));
                            }
                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                            intent.putExtra("image_urls", imageUrls);
                            intent.putExtra("image_index", i);
                            startActivity(intent);
                        }
                    });
                } else {
                    photoRlv.setVisibility(View.GONE);
                }
            } else {
                photoRlv.setVisibility(View.GONE);
            }
        } else {
            photoRlv.setVisibility(View.GONE);
        }


        // Chooses between two status strings depending on whether the technician can be reserved.
        if (mechanicBean.isResv()) {
            orderStatusTv.setText(mContext.getResources().getString(R.string.technucian_text23));
        } else {
            orderStatusTv.setText(mContext.getResources().getString(R.string.technician_text27));
        }

        if (mechanicBean.isFavor()) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }

        // Resyncs the local flag with the server value, which undoes any local flip that the
        // server did not keep.
        favorFlag = mechanicBean.isFavor();
    }

    @Override
    public void onFollowSuccess() {
        // The local flag is flipped first so the icon and animation respond at once. The refetch
        // that follows then resets favorFlag from the server through setData. It asks for the
        // technician shown, which may have come by EventBus rather than the "id" extra.
        favorFlag = !favorFlag;
        if (favorFlag) {
            loveImg.setImageResource(R.mipmap.icon_shoucang_on);
            Animation collectAnim = AnimationUtils.loadAnimation(this, R.anim.collect_anim);
            loveImg.startAnimation(collectAnim);
        } else {
            loveImg.setImageResource(R.mipmap.icon_shoucang);
        }
        mPresenter.onGetData(mechanicListBean.getId(), lnglat);
    }

    @Override
    public void onFail(int type) {

    }


    /**
     * Cancel only closes the popup; confirm closes it and then opens the dialer.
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
     * Shows a centred confirmation popup over rootLv that carries the merchant's mobile number.
     * Any exception while building or showing it is caught, so the tap then has no visible effect.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, dialogClickListener, mechanicListBean.getMerchantUserMobile(), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);

        } catch (Exception e) {
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself,
     * so no call permission is involved.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mechanicListBean.getMerchantUserMobile());
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.order_tv, R.id.similer_tv, R.id.chat_tv, R.id.love_lv, R.id.shop_lv, R.id.fwbz_lv, R.id.zizhi_renzheng_tv, R.id.back_img, R.id.share_tv})
    public void onViewClicked(View view) {
        // Read on every click, but only the order button uses it.
        boolean isLogin = BaseApplication.mSharedPrefConfigUtil.getBoolean( "LOGINFLAG", false);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.love_lv:
                // Taps before the technician has loaded are ignored; so are the order, shop and
                // licence taps below.
                if (mechanicListBean == null) {
                    break;
                }
                // When already favourited, onFollowData is called with false to remove it;
                // otherwise it is called with true to add it.
                if (favorFlag) {
                    mPresenter.onFollowData(false, mechanicListBean.getId());
                } else {
                    mPresenter.onFollowData(true, mechanicListBean.getId());
                }
                break;
            case R.id.order_tv:
                if (isLogin) {
                    if (selectProjectBean != null) {
                        if (mechanicListBean == null) {
                            break;
                        }
                        // Both "1" and "1.0" count as open for service; any other value, for
                        // example "0", shows the offline toast instead.
                        if (mechanicListBean.getOpenService().equals("1")||mechanicListBean.getOpenService().equals("1.0")) {
                            Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("projectBean", selectProjectBean);
                            bundle.putParcelable("mechanicBean", mechanicListBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            MyToast.s("技师已下线");
                        }
                    } else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text27));
                    }
                } else {
                    // Users who are not logged in are sent to the login screen before any other
                    // check is made.
                    CommonUtils.startLogin(this, "1");
                }

                break;
            case R.id.chat_tv:
                if (mechanicListBean != null) {
                    // The confirmation popup is shown only when the merchant has a non-empty
                    // mobile number; otherwise a toast appears.
                    if (CheckUtils.checkStringNoNull(mechanicListBean.getMerchantUserMobile())) {
                        NormalcallPhone();
                    } else {
                        MyToast.s("商户暂无电话");
                    }
                }
                break;
            case R.id.shop_lv:
                if (mechanicListBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // Opens the shop page for this technician's merchant, with shopTechType set to 1.
                intent.putExtra("shopTechType", 1);
                intent.putExtra("merchantId", mechanicListBean.getMerchantId());
                startActivity(intent);
                break;
            case R.id.zizhi_renzheng_tv:
                if (mechanicListBean == null) {
                    break;
                }
                // Passes both card statuses and both card image paths, so the next page can show
                // each card without another fetch.
                Intent intent2 = new Intent(mContext, ZizhiSelectActivity.class);
                intent2.putExtra("jiankangStatus", mechanicListBean.getHealthCardStatus());
                intent2.putExtra("jishiStatus", mechanicListBean.getWorkingCardStatus());
                intent2.putExtra("jiangkangPath", mechanicListBean.getHealthCard());
                intent2.putExtra("jishiPath", mechanicListBean.getWorkingCard());
                startActivity(intent2);
                break;

            case R.id.fwbz_lv:
                // This is the only action besides back that works before the technician has
                // loaded, because it needs no technician data.
                Intent intent3 = new Intent(mContext, PtdbRollImageActivity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean data) {
        // The bean is stored before setData runs, so it is already in place when the click
        // handlers read it.
        mechanicListBean = data;
        setData(data);
    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBean.MechanicListBean data) {
        if (data != null) {
            this.mechanicListBean = data;
            if (mechanicListBean != null) {
                setData(mechanicListBean);
            }
        }
    }

    /**
     * Serves the activity's mFragments and mTitles by index, so both lists must stay the same
     * length.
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
     * Adding 0.5 before truncating rounds to the nearest pixel, and negative values are mirrored
     * so they round away from zero in the same way. For example, 30 dp at density 2.75 gives 82.5
     * + 0.5 = 83.0, which becomes 83 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (dpValue < 0) {
            return -(int) (-dpValue * scale + 0.5f);
        } else {
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
