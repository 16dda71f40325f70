/*
 * Splash screen that decides how to reach MainActivity. On first run it shows a non-cancelable
 * agreement dialog. Confirming that dialog stores XIEYIFLAG, initialises the third-party setup and
 * the AMap privacy flags, then opens the main screen. Once the agreement is stored, later runs
 * just wait 1500 ms before navigating. Before either path, initViews clears SELECT_CITY whenever
 * CheckUtils accepts the stored CITY value.
 */
package com.telsatra.motunhomeyh.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.amap.api.location.AMapLocationClient;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.popupwindow.WelcomeDialog;
import com.telsatra.motunhomeyh.utils.CheckUtils;

public class WelcomeActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        String city = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        if (CheckUtils.checkStringNoNull(city)) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "");
            BaseApplication.mSharedPrefConfigUtil.commit();
        }
    }

    @Override
    protected void loadData() {
        // XIEYIFLAG defaults to false, so a missing preference counts as not yet agreed and the
        // dialog is shown.
        boolean isxy = BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false);
        if (!isxy) {
            WelcomeDialog welcomeDialog = new WelcomeDialog(mContext);
            welcomeDialog.setCancelable(false);
            welcomeDialog.onStartDiglog();
            welcomeDialog.setOnClick(new WelcomeDialog.OnClick() {
                @Override
                public void onClickListener() {
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    BaseApplication.getInstance().initThirdConfig();
                    // Tells the AMap location SDK that the privacy notice was shown and accepted,
                    // matching the XIEYIFLAG value just stored.
                    AMapLocationClient.updatePrivacyShow(mContext, true, true);
                    AMapLocationClient.updatePrivacyAgree(mContext, true);
                    gotoMain();
                }
            });
        } else {

            // Handler() binds to the current thread's looper, so gotoMain runs on the UI thread;
            // onDestroy removes it when the splash is left before the delay ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoMain();
                }
            }, 1500);
        }


    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void gotoMain() {
        // Finishing here removes the splash from the back stack, so pressing back in MainActivity
        // does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
