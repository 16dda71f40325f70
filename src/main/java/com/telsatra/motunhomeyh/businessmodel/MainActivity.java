/*
 * Hosts five bottom tabs, each backed by a fragment that is created lazily in one shared
 * container, and routes event-bus events to whichever of those fragments already exist. A tab
 * click calls setSelect. setSelect resets every tab to its unselected look, hides all created
 * fragments, then adds or shows the chosen one, all in a single committed transaction. When the
 * LOGINFLAG preference is false, the order and profile tabs also open a not-logged-in popup, and
 * closing that popup returns to tab 0. The city and location handlers also persist the chosen city
 * under SELECT_CITY before updating the fragments.
 */
package com.telsatra.motunhomeyh.businessmodel;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.LoginSuccessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.center.MapTechnicianListFragment;
import com.telsatra.motunhomeyh.businessmodel.contract.MainContract;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.MineFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.telsatra.motunhomeyh.businessmodel.presenter.MainPresenter;
import com.telsatra.motunhomeyh.popupwindow.NotLoginPopupwindow;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.mainView {


    @BindView(R.id.tab01_lv)
    RadioButton tab01Lv;
    @BindView(R.id.tab02_lv)
    RadioButton tab02Lv;
    @BindView(R.id.tab03_lv)
    RadioButton tab03Lv;
    @BindView(R.id.tab04_lv)
    RadioButton tab04Lv;
    @BindView(R.id.tab05_lv)
    RadioButton tab05Lv;

    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;


    @BindView(R.id.img_protruding)
    ImageView producdImg;


    /**
     * Each fragment stays null until its tab is first selected. After that the same instance is
     * only hidden or shown, so its state survives tab switches.
     */
    HomeFragment homeFragment;
    TechnicianFragment technicianFragment;
    OrderFragment orderFragment;
    MineFragment mineFragment;
    MapTechnicianListFragment centerFragment;

    // 0表示tab1 , 1表示tab2,2表示tab3,3表示tab4,4表示tab5
    int selectIndex = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always exceed the 2000 ms window and show the toast.
     */
    private long mExitTime = 0;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Selecting tab 0 before registering means homeFragment already exists when the first
        // event is delivered to this subscriber.
        setSelect(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MainPresenter onCreatePresenter() {
        return new MainPresenter(mContext);
    }


    /**
     * The raised centre image and the third radio button both map to index 2, so either one opens
     * the map technician fragment.
     */
    @OnClick({R.id.tab01_lv, R.id.tab02_lv, R.id.img_protruding, R.id.tab04_lv, R.id.tab05_lv, R.id.tab03_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab01_lv:
                selectIndex = 0;
                setSelect(0);

                break;
            case R.id.tab02_lv:
                selectIndex = 1;
                setSelect(1);

                break;
            case R.id.img_protruding:
            case R.id.tab03_lv:
                selectIndex = 2;
                setSelect(2);

                break;
            case R.id.tab04_lv:
                selectIndex = 3;
                setSelect(3);

                break;
            case R.id.tab05_lv:
                selectIndex = 4;
                setSelect(4);

                break;

        }
    }

    public void setSelect(int i) {
        // A missing LOGINFLAG reads as false, so having no stored preference counts as logged out.
        boolean isLogin = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        // The steps run in a fixed order: styles are reset and every fragment is queued for hiding
        // first, then the chosen tab alone is restyled and shown. Example: moving from tab 0 to
        // tab 3 while logged out hides home, adds orderFragment on its first visit, then opens the
        // popup before the commit.
        resetImgs();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:// 首页
                tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_01_true), 0, 0);
                tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                // A first visit adds the new fragment to the container. Later visits only show the
                // instance that hideFragment queued for hiding.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.id_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_02_true), 0, 0);
                tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (technicianFragment == null) {
                    technicianFragment = new TechnicianFragment();
                    transaction.add(R.id.id_content, technicianFragment);
                } else {
                    transaction.show(technicianFragment);
                }
                break;
            case 2:
                // The centre tab has no compound drawable of its own; its selected look is the
                // text colour plus the separate raised image.
                tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                producdImg.setImageResource(R.mipmap.icon_bottom_03);
                if (centerFragment == null) {
                    centerFragment = new MapTechnicianListFragment();
                    transaction.add(R.id.id_content, centerFragment);
                } else {
                    transaction.show(centerFragment);
                }
                break;
            case 3:
                tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_04_true), 0, 0);
                tab04Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.id_content, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                // When logged out, the order fragment is still shown behind the popup, and the
                // popup then leads back to tab 0.
                if (!isLogin)
                    setPopShow();
                break;
            case 4:
                tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_05_true), 0, 0);
                tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                if (!isLogin)
                    setPopShow();

                break;

        }
        // A single commit applies the hides and the add or show together, so only the chosen
        // fragment ends up visible.
        transaction.commit();

    }

    /**
     * 隐藏fragment
     *
     * @param transaction
     */

    private void hideFragment(FragmentTransaction transaction) {
        // Queues a hide for every fragment created so far, including the one about to be selected.
        // The later show in the same transaction makes that one visible again.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (technicianFragment != null) {
            transaction.hide(technicianFragment);
        }
        if (centerFragment != null) {
            transaction.hide(centerFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 切换图片
     */
    public void resetImgs() {
        // Sets every tab to its unselected drawable and colour, so setSelect only has to restyle
        // the chosen tab. tab03Lv gets only a colour here because its icon lives on producdImg.
        tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_01_false), 0, 0);
        tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_02_false), 0, 0);
        producdImg.setImageResource(R.mipmap.icon_bottom_03_false);
        tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_04_false), 0, 0);
        tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, (R.mipmap.icon_bottom_05_false), 0, 0);
        tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab04Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));


    }

    /**
     * eventBus修改服务城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CitySelectSucessEventBus event) {
        // The city is saved under SELECT_CITY and committed even if no fragment exists yet. Home
        // then receives the city with an empty detail address, and the technician list is asked to
        // refresh; fragments that were never created are skipped.
        if (event != null && event.isSucess()) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", event.getCity());
            BaseApplication.mSharedPrefConfigUtil.commit();
            if (null != homeFragment) {
                homeFragment.setSelectCity(event.getCity(), "");
            }
            if (null != technicianFragment) {
                technicianFragment.setRefreshData();
            }
        }


    }

    /**
     * Works like the city handler, but the stored city is the location name, and homeFragment also
     * receives the detailed address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationSelectSuccessEventBus event) {
        if (event != null && event.isSucess()) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", event.getName());
            BaseApplication.mSharedPrefConfigUtil.commit();
            if (null != homeFragment) {
                homeFragment.setSelectCity(event.getName(), event.getDetailsAddress());
            }
            if (null != technicianFragment) {
                technicianFragment.setRefreshData();
            }
        }
    }

    /**
     * Map location results go only to the centre map fragment and are not persisted, so the event
     * has no effect if that tab has never been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapLocationSelectSuccessEventBus event) {
        if (event != null && event.isSucess()) {

            if (null != centerFragment) {
                centerFragment.setData(event);
            }
        }
    }

    /**
     * Order success and login success both just refresh orderFragment, and only if the order tab
     * has been opened before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus event) {
        if (event != null && event.isSucess()) {

            if (null != orderFragment) {
                orderFragment.setRefreshData();
            }
        }

    }


    /**
     * eventBus登录成功后刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEventBus event) {
        if (event != null && event.isSucess()) {

            if (null != orderFragment) {
                orderFragment.setRefreshData();
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at time t shows the toast and stores
        // t; a press at t+1500 finishes the activity, while a press at t+2500 shows the toast
        // again and stores the new time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MyToast.s(mContext, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onGetAddressSuccess(String address) {

    }

    /**
     * 未登录时显示弹框
     */
    NotLoginPopupwindow notLoginPopupwindow;

    /**
     * Builds a new popup on each call, replaces the field reference, and shows it centred over the
     * root layout. The close button dismisses it and selects tab 0. The dismiss listener set
     * afterwards also selects tab 0, so any way of dismissing the popup leaves the user on the
     * home tab.
     */
    private void setPopShow() {
        notLoginPopupwindow = new NotLoginPopupwindow(MainActivity.this, new NotLoginPopupwindow.CloseListener() {
            @Override
            public void onClickClose() {
                if (notLoginPopupwindow != null) {
                    notLoginPopupwindow.dismiss();
                }
                setSelect(0);
            }
        });

        notLoginPopupwindow.setAnimationStyle(R.style.caozuo_popuwindow);
        notLoginPopupwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        notLoginPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setSelect(0);
            }
        });

    }

    @Override
    public void onFail(int status) {

    }

    @Override
    public void onChannelSuccess() {
        // Records FIRST_LOGIN as true and commits it right away, so it persists.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("FIRST_LOGIN", true);
        BaseApplication.mSharedPrefConfigUtil.commit();

    }
}
