/*
 * Robolectric tests that drive TechnicianDetails3Activity for technician "2001" against a local
 * Backend and check both the screen and the server's favorMechanics set, keyed by the uid that
 * backend.login returns. The first test loads the profile, then follows and unfollows. The second
 * points the static UrlAddress.URL at Backend.DEAD and checks that taps made before any details
 * arrive start nothing. The third goes from the technician to the shop screen, picks another
 * technician there and follows that one. Each test must log in and set LOGINFLAG before calling
 * open. Each test must also wait for a loaded value before tapping, because every screen fills in
 * asynchronously.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.Ui.text;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetailsProjectFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsTechnicianFragment;
import com.telsatra.motunhomeyh.net.UrlAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/** A technician's profile, following and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianDetailsScreenTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Backend, and
     * server state such as favorMechanics never carries over between tests.
     */
    private final Backend backend = new Backend();

    @After
    public void stop() {
        // UrlAddress.URL is static and outlives this instance, so it is pointed back at this
        // backend's server before close. This undoes the Backend.DEAD address that
        // tapsBeforeTheTechnicianLoadsAreIgnored sets.
        UrlAddress.URL = backend.server.url();
        close(backend);
    }

    @Test
    public void profileAndFollow() throws Exception {
        // The returned uid is the key whose favorMechanics entry the follow assertions read.
        String uid = backend.login("13912345678", "");
        // Set before open, so the activity already sees the logged-in flag when it starts.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true).commit();
        TechnicianDetails3Activity tech = open(TechnicianDetails3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class).putExtra("id", "2001"));
        TextView fans = tech.findViewById(R.id.guanzhu_num_tv);
        // The details load asynchronously. 128 is the fan count before following, and the
        // assertions after this line rely on that load having finished.
        Backend.await(() -> fans.getText().toString().equals("128"));
        assertEquals("李娜", ((TextView) tech.findViewById(R.id.nike_tv)).getText().toString());
        assertEquals("高级理疗师", ((TextView) tech.findViewById(R.id.technician_title_tv)).getText().toString());
        assertEquals("356单", ((TextView) tech.findViewById(R.id.number_tv)).getText().toString());
        // The project list sits in a child fragment and fills separately, so it gets its own wait
        // on the rows' name_tv texts.
        awaitTexts(fragment(tech, TechnicianDetailsProjectFragment.class).getView().findViewById(R.id.recyclerview), R.id.name_tv,
                "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿");

        // The first tap follows: the count goes from 128 to 129 and "2001" joins the uid's set.
        // The second tap below unfollows and brings both back.
        tap(tech.findViewById(R.id.love_lv));
        Backend.await(() -> fans.getText().toString().equals("129"));
        assertTrue(backend.server.catalog.favorMechanics.get(uid).contains("2001"));
        tap(tech.findViewById(R.id.love_lv));
        Backend.await(() -> fans.getText().toString().equals("128"));
        // Set.equals compares elements, so this passes for any empty set the server keeps. It
        // fails if the entry is null.
        assertEquals(Set.of(), backend.server.catalog.favorMechanics.get(uid));
    }

    @Test
    public void tapsBeforeTheTechnicianLoadsAreIgnored() throws Exception {
        // Nothing listens there, so the technician's details never arrive.
        UrlAddress.URL = Backend.DEAD;
        TechnicianDetails3Activity tech = open(TechnicianDetails3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class).putExtra("id", "2001"));
        // Neither tap may do anything yet. The shop tap would otherwise start ShopDetailsActivity,
        // as the third test shows.
        tap(tech.findViewById(R.id.love_lv));
        tap(tech.findViewById(R.id.shop_lv));
        assertNull(shadowOf(tech).getNextStartedActivity());
    }

    @Test
    public void aTechnicianPickedInTheShopStaysShownWhenFollowed() throws Exception {
        String uid = backend.login("13912345678", "");
        // Only this test, which goes on to the shop screen, also stores CITY.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true).putString("CITY", "广州市").commit();
        TechnicianDetails3Activity tech = open(TechnicianDetails3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class).putExtra("id", "2001"));
        // The shop tap is only taken once the details have loaded, because earlier taps are
        // ignored.
        Backend.await(() -> text(tech, R.id.nike_tv).equals("李娜"));
        tap(tech.findViewById(R.id.shop_lv));
        // The Intent the technician screen started is replayed into a real ShopDetailsActivity.
        ShopDetailsActivity shop = open(ShopDetailsActivity.class, shadowOf(tech).getNextStartedActivity());
        RecyclerView list = fragment(shop, ShopDetailsTechnicianFragment.class).getView().findViewById(R.id.recyclerview);
        awaitTexts(list, R.id.nike_name_tv, "李娜", "陈静", "王芳", "刘洋", "赵敏");
        // Row 1 is 陈静. The assertion right after has no wait, so the already-open technician
        // screen must show the new name by the time tap returns.
        tap(row(list, 1));
        assertEquals("陈静", text(tech, R.id.nike_tv));
        tap(tech.findViewById(R.id.love_lv));
        // 46 is the picked technician's fan count after following. The name must still read 陈静
        // afterwards.
        Backend.await(() -> text(tech, R.id.guanzhu_num_tv).equals("46"));
        assertEquals("陈静", text(tech, R.id.nike_tv));
        // Only "2004" is recorded, so the follow went to the picked technician and not to the
        // "2001" from the launching Intent.
        assertEquals(Set.of("2004"), backend.server.catalog.favorMechanics.get(uid));
    }
}
