/*
 * Lets the user choose a service place on an AMap 2D map. The map starts at the last saved
 * location and, after each camera move, a Geocoder search near the map centre refills the list
 * with up to ten places, the first one ticked. Tapping a row makes it the only ticked one. The
 * right title text posts the ticked place on the default EventBus and closes the page. The MapView
 * has to be sent each lifecycle call of the activity.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.LocationItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.LocationBean;
import com.telsatra.motunhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a service place on the map. The places the Geocoder names around the map centre are
 * listed (the first one ticked); 确定 posts the ticked one as a LocationSelectSuccessEventBus:
 * its city as the name (the city that home and the address's area take it for), the place itself
 * as the details address.
 */
public class MapGaodeActivity extends BaseActivity {
    /**
     * Found in initViews and used in onCreate after super.onCreate, so it must already be set by
     * then.
     */
    MapView mapView;
    LocationItemAdapter adapter;
    /**
     * Shared with the adapter and changed only on the UI thread. Exactly one entry is ticked once
     * a search has returned results.
     */
    List<LocationBean> list = new ArrayList<>();
    /**
     * Uses the Chinese locale, so the names and address lines come back in Chinese where the
     * Geocoder has them.
     */
    Geocoder geocoder = new Geocoder(BaseApplication.getInstance(), Locale.CHINA);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_map_gaode;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.mn_map_title), true, getString(R.string.home_text06));
        mapView = findViewById(R.id.mapView);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LocationItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Keeps a single choice by ticking only the tapped row and unticking every other row.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectFlag(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.right_text).setOnClickListener(v -> {
            for (LocationBean bean : list) {
                if (bean.isSelectFlag()) {
                    LocationSelectSuccessEventBus bus = new LocationSelectSuccessEventBus();
                    bus.setSucess(true);
                    bus.setName(bean.getCity());
                    // If the place name and the address line are the same, the text is used once;
                    // otherwise it is "name address".
                    bus.setDetailsAddress(bean.getName().equals(bean.getAddress()) ? bean.getAddress() : bean.getName() + " " + bean.getAddress());
                    bus.setLat(bean.getLat());
                    bus.setLng(bean.getLng());
                    EventBus.getDefault().post(bus);
                    finish();
                    return;
                }
            }
            // Reached only when nothing is ticked, which happens when the last search found no
            // places.
            MyToast.s(getString(R.string.mine_address_text24));
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs onCreate, with the saved state, before getMap is used.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // If no location has been saved, the search uses the map's current camera target.
        LatLng center = aMap.getCameraPosition().target;
        // "lnglat" holds "lng,lat" (the last location fix).
        String lnglat = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.lnglat, "");
        if (CheckUtils.checkStringNoNull(lnglat)) {
            String[] split = lnglat.split(",");
            // The saved value is longitude first, so "120.5,30.5" becomes LatLng(30.5, 120.5), and
            // the camera moves there at zoom 16.
            center = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
        }
        // Searches only once a camera move has finished, not on every frame while the map is
        // moving.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                searchAround(position.target);
            }
        });
        // The first search runs at once, because moveCamera may not call the change listener.
        searchAround(center);
    }

    private void searchAround(LatLng center) {
        // Geocoder lookups block, so each one runs on its own thread and posts its result back to
        // the UI thread. If several searches overlap, the one that finishes last fills the list.
        new Thread(() -> {
            List<LocationBean> found = new ArrayList<>();
            try {
                // Asks for at most 10 addresses. Any exception is caught, and the list then
                // becomes empty.
                for (Address a : geocoder.getFromLocation(center.latitude, center.longitude, 10)) {
                    String line = a.getAddressLine(0);
                    // Uses the feature name as the title, or the address line if there is none.
                    // The locality is the city, and the search centre stands in for any coordinate
                    // the address lacks.
                    found.add(new LocationBean(TextUtils.isEmpty(a.getFeatureName()) ? line : a.getFeatureName(), line, a.getLocality(),
                            a.hasLatitude() ? a.getLatitude() : center.latitude, a.hasLongitude() ? a.getLongitude() : center.longitude));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Replaces the whole list, so ticks from an earlier search are lost, and the first
            // result becomes the default choice.
            runOnUiThread(() -> {
                list.clear();
                list.addAll(found);
                if (!list.isEmpty()) {
                    list.get(0).setSelectFlag(true);
                }
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
