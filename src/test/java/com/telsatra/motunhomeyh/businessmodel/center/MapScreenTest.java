/*
 * Tests the map tab end to end against BackendServer. Each test constructs its own Backend, and
 * mapTab grants location permissions, runs initThirdConfig, builds MainActivity, switches to the
 * third tab and taps the location button. A fix is then handed straight to onLocationChanged, and
 * the test waits for technicianList to be filled, checking its nickname order. The failure test
 * points UrlAddress.URL at a dead port and back, and the teardown idles pending callbacks before
 * closing the activity and stopping the server.
 */
package com.telsatra.motunhomeyh.businessmodel.center;

import static com.telsatra.motunhomeyh.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.telsatra.motunhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map tab: located or at a picked address, it lists the technicians near the position, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server.
     */
    private final Backend backend = new Backend();
    private ActivityController<MainActivity> main;

    @After
    public void stop() {
        // Pending posted callbacks run before the activity closes and the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        main.close();
        backend.server.stop();
    }

    private MapTechnicianListFragment mapTab() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.initThirdConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.tab03_lv);
        // The fragment is found by type among those the manager holds, and get() throws if the tab
        // tap did not add it.
        MapTechnicianListFragment map = (MapTechnicianListFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapTechnicianListFragment).findFirst().get();
        tap(map.getView().findViewById(R.id.tv_location));
        return map;
    }

    /** The location SDK can't fix here (no network, no satellites): its fix is handed over as it would be. */
    private static AMapLocation fix(double longitude, double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        // AMapLocation is built from a plain Android Location carrying only provider and
        // coordinates.
        return new AMapLocation(fix);
    }

    private static String names(MapTechnicianListFragment map) {
        // Joined in list order, so the assertions check the order the server returned.
        return String.join(" ", map.technicianList.stream().map(HomeBean.MechanicListBean::getNickname).toList());
    }

    @Test
    public void locatedListsTechniciansNearby() throws Exception {
        MapTechnicianListFragment map = mapTab();
        map.onLocationChanged(fix(121.4502, 31.2311));
        Backend.await(() -> map.technicianList != null);
        // The fix is stored as "lng,lat" with its digits kept as given.
        assertEquals("121.4502,31.2311", BaseApplication.mSharedPrefConfigUtil.getString("lnglat", ""));
        // 上海市's three within 30 km, nearest first
        assertEquals("钱晨 冯雪 许强", names(map));
    }

    @Test
    public void failedLoadClosesItsDialogThenPickedAddressListsTechniciansThere() throws Exception {
        MapTechnicianListFragment map = mapTab();
        // Set after mapTab, so only requests triggered by the fix below fail.
        UrlAddress.URL = Backend.DEAD;
        map.onLocationChanged(fix(121.4502, 31.2311));
        // The failure is detected by its toast text, and the loading dialog must already be closed
        // by then.
        Backend.await(() -> "连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((LoadingDialog) ShadowDialog.getLatestDialog()).isShowing());
        // Restored before the event, so the picked-address request reaches the working server.
        UrlAddress.URL = backend.server.url();
        MapLocationSelectSuccessEventBus picked = new MapLocationSelectSuccessEventBus();
        picked.setSucess(true);
        picked.setLng(120.1578);
        picked.setLat(30.2762);
        // EventBus delivers the event to the fragment's subscriber, which loads technicians near
        // the picked point.
        EventBus.getDefault().post(picked);
        // The wait relies on the failed load having left technicianList null.
        Backend.await(() -> map.technicianList != null);
        // 杭州市's two
        assertEquals("何芸 林峰", names(map));
    }

    @Test
    public void twoFixesCloseTogetherLeaveNoLoadingDialogOpen() throws Exception {
        MapTechnicianListFragment map = mapTab();
        map.onLocationChanged(fix(121.4502, 31.2311));
        // A second identical fix arrives before the first response. The wait needs both the list
        // and no showing LoadingDialog, so a dialog left open by overlapping loads fails by
        // timeout.
        map.onLocationChanged(fix(121.4502, 31.2311));
        Backend.await(() -> map.technicianList != null && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertEquals("钱晨 冯雪 许强", names(map));
    }
}
