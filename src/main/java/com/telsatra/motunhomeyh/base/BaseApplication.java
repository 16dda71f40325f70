/*
 * Application entry point that exposes itself and a shared preferences helper through static
 * fields. At start it runs the consent-gated third-party setup if the user agreed earlier.
 */
package com.telsatra.motunhomeyh.base;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.utils.SharedPrefConfigUtil;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static BaseApplication instance;
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this, SharedConstants.sharersinfor);
        // The agreement was accepted on an earlier launch, so the setup it allows runs at start.
        if (mSharedPrefConfigUtil.getBoolean(SharedConstants.XIEYIFLAG, false)) {
            initThirdConfig();
        }
    }

    /**
     * Third-party setup that needs the user's consent: the AMap privacy flags, which must be set
     * in every process before a location client is created.
     */
    public void initThirdConfig() {
        // onCreate calls this only when XIEYIFLAG is already true; on a launch without the flag,
        // the setup runs only through another call to this public method.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
