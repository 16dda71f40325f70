/*
 * Tests the address book against BackendServer after logging in through MineScreenTest.
 * Robolectric records started activities without launching them, so open builds each one from the
 * recorded intent, remembers its controller for teardown, and for the map screen presets the
 * geocoder shadow with one place before setup. add walks the flow from the list: the add screen,
 * the map screen, the confirm, a save without a name that must show a toast, and then a named save
 * that must grow the list and finish the add screen. The test then sets a default, deletes with
 * the confirm popup and picks in order mode.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import static com.telsatra.motunhomeyh.Ui.tap;
import com.telsatra.motunhomeyh.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The address book: an address added from a map place (and refused without a name), the default, delete, and the pick for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreenTest {
    private final Backend backend = new Backend();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        MineScreenTest.login(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stop() {
        for (ActivityController<?> c : opened) {
            // Each is paused, stopped and destroyed in the order it was opened.
            c.pause().stop().destroy();
        }
        MineScreenTest.idle();
        backend.server.stop();
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        // The activity instance exists before setup, so its geocoder can be given the answer
        // before any lookup made once the activity is created.
        if (c.get() instanceof MapGaodeActivity) {
            Address place = new Address(Locale.CHINA);
            place.setFeatureName("天河城");
            place.setAddressLine(0, "广东省广州市天河区天河路208号");
            place.setLocality("广州市");
            place.setLatitude(23.1325);
            place.setLongitude(113.3227);
            shadowOf(((MapGaodeActivity) c.get()).geocoder).setFromLocation(List.of(place));
        }
        return c.setup().get();
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call takes the next screen
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** From the address list: add, pick the map's place (its city the area), fill the name (empty first: the toast) and save. */
    private void add(MyAddressActivity list, String name) throws Exception {
        tap(list.findViewById(R.id.add_tv));
        AddAddressActivity add = open(AddAddressActivity.class, next());
        tap(add.serviceTv);
        MapGaodeActivity map = open(MapGaodeActivity.class, next());
        // The map's list is filled from the preset geocoder answer.
        Backend.await(() -> !map.list.isEmpty());
        tap(map.findViewById(R.id.right_text));
        // The expected text is the place's locality, then its feature name and address line, then
        // "lng,lat" from its coordinates.
        assertEquals("广州市 天河城 广东省广州市天河区天河路208号 113.3227,23.1325", add.serviceTv.getText() + " " + add.detailsAddressTv.getText() + " " + add.gps);
        add.mobileEt.setText("13900000001");
        tap(add.addTv);
        // Saving with the name still empty must show the toast text mine_address_text10.
        assertEquals(add.getString(R.string.mine_address_text10), ShadowToast.getTextOfLatestToast());
        add.nameTv.setText(name);
        // Counted before the save so the wait below sees exactly one added row.
        int before = list.list.size();
        tap(add.addTv);
        Backend.await(() -> list.list.size() == before + 1);
        // A successful save finishes the add screen.
        assertTrue(add.isFinishing());
    }

    private View row(MyAddressActivity list, int position, int id) {
        return Ui.row(list.findViewById(R.id.recyclerview), position).findViewById(id);
    }

    private String text(MyAddressActivity list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void addedFromTheMapThenDefaultDeleteAndPickedForAnOrder() throws Exception {
        open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MyAddressActivity list = open(MyAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class));
        add(list, "王先生");
        // After the first add, SELECT_CITY holds the picked place's locality.
        assertEquals("广州市", BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", ""));
        add(list, "李女士");
        // The first address added stays in row 0, and address_tv joins the city with the feature
        // name before the address line.
        assertEquals("王先生 13900000001 广州市天河城 广东省广州市天河区天河路208号", text(list, 0, R.id.name_tv) + " "
                + text(list, 0, R.id.mobile_tv) + " " + text(list, 0, R.id.address_tv));
        tap(row(list, 1, R.id.default_tv));
        // Marking row 1 as default clears the flag on row 0.
        Backend.await(() -> list.list.get(1).isDefaultX());
        assertEquals(false, list.list.get(0).isDefaultX());
        tap(row(list, 0, R.id.delete_tv));
        // The delete asks for confirmation in a popup, and sure_tv confirms it.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv));
        Backend.await(() -> list.list.size() == 1);
        // typeFlag "1" opens the list in pick mode for an order.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("typeFlag", "1");
        MyAddressActivity forOrder = open(MyAddressActivity.class, pick);
        Backend.await(() -> forOrder.list.size() == 1);
        tap(row(forOrder, 0, R.id.address_lv));
        assertTrue(forOrder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forOrder).getResultCode());
        // The result carries the picked AddressBean under "address". Only the second address
        // remains, since row 0 was deleted.
        assertEquals("李女士", ((AddressBean) shadowOf(forOrder).getResultIntent().getSerializableExtra("address")).getName());
    }
}
