/*
 * Robolectric tests drive the home screen of MainActivity against a local Backend. The @Before
 * step seeds two extra merchants, opens the main screen and waits until the home data, the
 * recommended technicians and the categories have all loaded. Each test then reads views or taps
 * them. The tab and tabShows helpers find a category tab's HomeRecommendFragment by position and
 * wait for its list. State shared between tests is static: HomeFragment.homeBeanData, the
 * preferences behind BaseApplication, and UrlAddress.URL, which the paging test points at
 * Backend.DEAD and then back at the server.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.Ui.drag;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.home.CitySelectListActivity;
import com.telsatra.motunhomeyh.businessmodel.home.HomeRecommendFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.view.azlist.AZBaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/** Home for a city, a category tab's items, picking a city. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * A new Backend is built for each test instance, so each test gets its own server and seed.
     * Seed edits only reach the app if they are made before the screen that fetches them loads.
     */
    private final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private HomeFragment home;
    private RecyclerView recommended;

    @Before
    public void openHomeInShanghai() throws Exception {
        // homeBeanData is static and survives earlier tests, so it is cleared here. Otherwise the
        // await below could pass on the previous test's data before this test's load finishes.
        HomeFragment.homeBeanData = null;
        // The city is stored before MainActivity opens, so home loads for this city;
        // homeShowsTheCitysBannersCategoriesAndTechnicians checks that the location label shows
        // it.
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "上海市").commit();
        // Two shops in cities outside the seed, whose names need a real pinyin spelling.
        for (String[] shop : new String[][]{{"3901", "成都市"}, {"3902", "苏州市"}}) {
            JsonObject m = new JsonObject();
            m.addProperty("id", shop[0]);
            m.addProperty("name", "新店");
            m.addProperty("city", shop[1]);
            // These two added cities appear in the picker's A–Z list in both city tests, making
            // five cities in all, sorted under the letters C, G, H, S, S.
            backend.server.seed.getAsJsonArray("merchants").add(m);
        }
        main = open(MainActivity.class);
        home = fragment(main, HomeFragment.class);
        recommended = home.getView().findViewById(R.id.rv_recommend);
        RecyclerView categories = home.getView().findViewById(R.id.rv_category);
        // All three conditions are polled because the tests read all three lists. Waiting on
        // homeBeanData alone could let an empty adapter be asserted.
        Backend.await(() -> HomeFragment.homeBeanData != null && recommended.getAdapter().getItemCount() > 0
                && categories.getAdapter().getItemCount() > 0);
    }

    @After
    public void stop() {
        // close idles the main looper, closes every activity opened through Screens.open and stops
        // the server. Skipping it would leave screens and the server running into the next test.
        close(backend);
    }

    /** The view of tab's fragment. */
    private View tab(int tab) {
        // The index counts only HomeRecommendFragment entries, in the order the child fragment
        // manager returns them. get throws if fewer than tab + 1 such fragments are attached.
        return home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeRecommendFragment).toList().get(tab).getView();
    }

    /** Waits until the items of tab are names. */
    private void tabShows(int tab, String... names) throws InterruptedException {
        // awaitTexts keeps polling until the rows equal names exactly, in order and count, and
        // then fails with both lists shown.
        awaitTexts(tab(tab).findViewById(R.id.recyclerview), R.id.name_tv, names);
    }

    @Test
    public void homeShowsTheCitysBannersCategoriesAndTechnicians() {
        assertEquals("上海市", ((TextView) home.getView().findViewById(R.id.location_tv)).getText().toString());
        // The seeded data for this city yields two banner pages.
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.home_banner)).getAdapter().getCount());
        assertEquals(List.of("足疗", "推拿", "SPA", "拔罐", "商城", "优惠券", "商家"), texts(home.getView().findViewById(R.id.rv_category), R.id.tv_name));
        assertEquals(List.of("钱晨", "许强", "冯雪"), texts(recommended, R.id.tv_tj_name));
    }

    @Test
    public void aCategoryTabShowsItsItemsInTheCity() throws Exception {
        // Tab 0 starts with a single item in this city.
        tabShows(0, "足底按摩");
        SlidingTabLayout tabs = home.getView().findViewById(R.id.tablayout);
        assertEquals("推拿", tabs.getTitleView(1).getText().toString());
        // The tap goes to the title's parent, the tab's own view, rather than to the TextView that
        // getTitleView returns.
        tap((View) tabs.getTitleView(1).getParent());
        tabShows(1, "头部舒压");
    }

    @Test
    public void pickingACityReloadsHome() throws Exception {
        // Both location permissions are granted before the tap, so the tap on the location label
        // must go on to start the picker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(home.getView().findViewById(R.id.location_tv));
        // Robolectric only records started activities, so the test takes the recorded intent and
        // opens the picker itself with open(…, pick).
        Intent pick = shadowOf(app).getNextStartedActivity();
        // Hot cities arrive in the server's order, which is not alphabetical, unlike the A–Z list
        // below.
        assertEquals(List.of("广州市", "上海市", "杭州市", "成都市"), pick.getStringArrayListExtra("hotCityList"));
        CitySelectListActivity cities = open(CitySelectListActivity.class, pick);
        RecyclerView az = cities.findViewById(R.id.recycler_list);
        // Cities are sorted by their pinyin initial, so the two seeded cities land first and last.
        // Both 上海市 and 苏州市 fall under S.
        assertEquals(List.of("成都市", "广州市", "杭州市", "上海市", "苏州市"), texts(az, R.id.text_item_name));
        AZBaseAdapter<?, ?> letters = (AZBaseAdapter<?, ?>) az.getAdapter();
        assertEquals(List.of("C", "G", "H", "S", "S"), IntStream.range(0, 5).mapToObj(letters::getSortLetters).toList());
        // rows binds fresh holders, so this is row 0 of the hot list, 广州市. Tapping its city_tv
        // runs the click handler the adapter bound to it.
        tap(Screens.rows(cities.findViewById(R.id.re_rlv)).get(0).findViewById(R.id.city_tv));
        assertTrue(cities.isFinishing());
        // The picked city is saved under SELECT_CITY, while CITY, set in @Before, is not checked
        // here.
        assertEquals("广州市", BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", ""));
        assertEquals("广州市", ((TextView) home.getView().findViewById(R.id.location_tv)).getText().toString());
        // 周婷 only appears once the recommended list has been fetched again for the new city, which
        // proves home reloaded.
        Backend.await(() -> texts(recommended, R.id.tv_tj_name).contains("周婷"));
        // In this city tab 0 holds three items, where the Shanghai setup showed one.
        tabShows(0, "经典足浴", "足底反射理疗", "中药泡脚按摩");
    }

    @Test
    public void aSecondPageThatFailedLoadsOnTheNextPull() throws Exception {
        // Six copies of item 5010 are added. For example, i = 1 gives id 5901, name SPA1 and
        // orderNumber 99, and i = 6 gives SPA6 with 94. The copies are added after home opened but
        // before tab 2 is tapped, so that tab's first load already sees them.
        for (int i = 1; i <= 6; i++) {
            JsonObject spa = backend.server.catalog.find("items", "5010").deepCopy();
            spa.addProperty("id", "590" + i);
            spa.addProperty("name", "SPA" + i);
            spa.addProperty("orderNumber", 100 - i);
            backend.server.seed.getAsJsonArray("items").add(spa);
        }
        SlidingTabLayout tabs = home.getView().findViewById(R.id.tablayout);
        tap((View) tabs.getTitleView(2).getParent());
        // The first page shows six rows, so SPA6 is left for the next page.
        tabShows(2, "芳香SPA", "SPA1", "SPA2", "SPA3", "SPA4", "SPA5");
        RecyclerView items = tab(2).findViewById(R.id.recyclerview);
        // With the URL dead, the pull-up below fails; the URL is restored right after, so only
        // that one page request fails.
        UrlAddress.URL = Backend.DEAD;
        row(items, 5);
        drag(tab(2).findViewById(R.id.refresh), 400, 100);
        UrlAddress.URL = backend.server.url();
        // A single pull may not trigger a load, so the pull is repeated on each poll. Seven rows
        // means the six shown plus SPA6 from the page that failed.
        Backend.await(() -> {
            row(items, 5);
            drag(tab(2).findViewById(R.id.refresh), 400, 100);
            return items.getAdapter().getItemCount() == 7;
        });
        // SPA6 sits at index 6, right after SPA5, so the retried page was appended once and not
        // skipped.
        assertEquals("SPA6", texts(items, R.id.name_tv).get(6));
    }

    @Test
    public void cityPickerOpenedWithoutHotCitiesFetchesThemAndReturnsThePickedOne() throws Exception {
        // The picker is opened directly with only cityList and typeFlag "1", and with no
        // hotCityList extra.
        CitySelectListActivity cities = open(CitySelectListActivity.class, new Intent(app, CitySelectListActivity.class)
                .putStringArrayListExtra("cityList", new ArrayList<>(List.of("上海市"))).putExtra("typeFlag", "1"));
        RecyclerView hot = cities.findViewById(R.id.re_rlv);
        // Four hot rows can only come from a fetch, since the intent carries no hot cities.
        Backend.await(() -> hot.getAdapter().getItemCount() == 4);
        // The A–Z list holds all five cities even though cityList names only one.
        assertEquals(List.of("成都市", "广州市", "杭州市", "上海市", "苏州市"), texts(cities.findViewById(R.id.recycler_list), R.id.text_item_name));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.hot_tv).getVisibility());
        tap(Screens.rows(hot).get(0).findViewById(R.id.city_tv));
        // On this path the picked city goes back to the caller as a RESULT_OK intent under "city".
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("广州市", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }
}
