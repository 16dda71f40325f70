/*
 * Resolves the current city once per call and records it for the rest of the app.
 * startLocalService builds a fresh AMap client per request; its listener destroys the client, then
 * passes a successful fix to deliver or falls back to useLastKnown. deliver fills in a missing
 * city by Geocoder, writes CITY and lnglat to the shared settings and only then calls the
 * callback. The singleton holds no state, so separate calls do not affect each other.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.config.SharedConstants;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One-shot location. AMap is asked first; if it reports an error, the system's last known GPS or
 * network fix is used. A fix without a city name is named by Geocoder. Once a city is known it is
 * saved (CITY, lnglat as "lng,lat") and only then the callback runs; with no city, nothing is
 * called. Callers hold the location permissions before calling.
 */
public class LocationUtils {
    private static final LocationUtils INSTANCE = new LocationUtils();

    public interface LocationSuccess {
        void onLocationSuccess(String city, double latitude, double longitude);
    }

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public void startLocalService(LocationSuccess callback) {
        Context context = BaseApplication.getInstance();
        try {
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Once mode makes AMap report a single fix and stop; NeedAddress asks it to include
            // the city name.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // Destroyed inside the listener because once mode delivers a single result and the
                // client is kept nowhere else.
                client.onDestroy();
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    deliver(context, location.getCity(), location.getLatitude(), location.getLongitude(), callback);
                } else {
                    useLastKnown(context, callback);
                }
            });
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            useLastKnown(context, callback);
        }
    }

    private void useLastKnown(Context context, LocationSuccess callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred and network is tried only when GPS has no cached fix; with neither, no
        // callback happens.
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last != null) {
            // A null city forces the Geocoder lookup in deliver.
            deliver(context, null, last.getLatitude(), last.getLongitude(), callback);
        }
    }

    private void deliver(Context context, String city, double latitude, double longitude, LocationSuccess callback) {
        if (TextUtils.isEmpty(city) && Geocoder.isPresent()) {
            try {
                // The lookup blocks until it answers; Locale.CHINA asks for Chinese place names,
                // and only the first match is used.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    city = addresses.get(0).getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(city)) {
            return;
        }
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.CITY, city);
        // Longitude is stored first, e.g. latitude 39.9 and longitude 116.4 give "116.4,39.9".
        BaseApplication.mSharedPrefConfigUtil.putString(SharedConstants.lnglat, longitude + "," + latitude);
        callback.onLocationSuccess(city, latitude, longitude);
    }
}
