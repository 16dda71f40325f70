package com.telsatra.motunhomeyh.businessmodel.center;

import static com.telsatra.motunhomeyh.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map tab: located, it lists the technicians near the position, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    private final Backend backend = new Backend();

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.server.stop();
    }

    @Test
    public void locatedListsTechniciansNearby() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.initThirdConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab03_lv);
        MapTechnicianListFragment map = (MapTechnicianListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapTechnicianListFragment).findFirst().get();
        tap(map.getView().findViewById(R.id.tv_location));
        // The location SDK can't fix here (no network, no satellites): its fix is handed over as it would be.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.4502);
        fix.setLatitude(31.2311);
        map.onLocationChanged(new AMapLocation(fix));
        Backend.await(() -> map.technician != null);
        assertEquals("121.4502,31.2311", BaseApplication.mSharedPrefConfigUtil.getString("lnglat", ""));
        // 上海市's three within 30 km, nearest first
        assertEquals("钱晨 冯雪 许强", String.join(" ", map.technician.stream().map(HomeBean.MechanicListBean::getNickname).toList()));
    }
}
