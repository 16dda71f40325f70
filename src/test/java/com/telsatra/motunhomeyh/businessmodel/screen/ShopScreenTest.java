/*
 * Robolectric tests drive ShopDetailsActivity for merchant 3001 against a local Backend. @Before
 * logs a user in, sets the login flag and the city, then opens the shop. Tests reach each tab by
 * its fragment class through list and fragment. Some tests change the static Constants.SIZE and
 * UrlAddress.URL, and @After resets both before close, so a failed test cannot leave a dead URL or
 * a page size of two for the next one. pagesAfterAFailedPage holds the paging steps the technician
 * tab and the project tab share.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.Ui.drag;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.text;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetailsEvaluateFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsAboutMeFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsAllProjectFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsHomeFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsTechnicianFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsYouhuijuanFragment;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.net.UrlAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A shop's tabs, taking its coupon, its reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest {
    private final Backend backend = new Backend();
    private ShopDetailsActivity shop;

    @Before
    public void openShop() throws Exception {
        // The login is done with the backend and marked in the preferences before the shop opens,
        // so the shop loads as a logged-in user.
        backend.login("13912345678", "");
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true).putString("CITY", "广州市").commit();
        shop = open(ShopDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra("merchantId", "3001"));
    }

    @After
    public void stop() {
        // 10 is the value restored after pagesAfterAFailedPage sets the page size to 2.
        Constants.SIZE = 10;
        UrlAddress.URL = backend.server.url();
        close(backend);
    }

    private RecyclerView list(Class<? extends Fragment> tab, int id) {
        // fragment throws if the tab's fragment is not attached to the shop activity.
        return fragment(shop, tab).getView().findViewById(id);
    }

    @Test
    public void tabsShowTheShop() throws Exception {
        View about = fragment(shop, ShopDetailsAboutMeFragment.class).getView();
        Backend.await(() -> ((TextView) about.findViewById(R.id.shop_name_tv)).getText().toString().equals("悦康养生馆"));
        assertEquals("广州悦康健康管理有限公司", ((TextView) about.findViewById(R.id.company_name_tv)).getText().toString());
        assertEquals("营业时间：09:00-22:00", ((TextView) about.findViewById(R.id.shop_time_tv)).getText().toString());
        awaitTexts(list(ShopDetailsHomeFragment.class, R.id.project_rlv), R.id.name_tv, "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿");
        // The home tab's second list holds five rows.
        assertEquals(5, list(ShopDetailsHomeFragment.class, R.id.recyclerview).getAdapter().getItemCount());
        awaitTexts(list(ShopDetailsTechnicianFragment.class, R.id.recyclerview), R.id.nike_name_tv, "李娜", "陈静", "王芳", "刘洋", "赵敏");
        awaitTexts(list(ShopDetailsAllProjectFragment.class, R.id.project_rlv), R.id.name_tv, "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿");
    }

    @Test
    public void aCouponTakenFromTheShopShowsAsGot() throws Exception {
        RecyclerView coupons = list(ShopDetailsYouhuijuanFragment.class, R.id.recyclerview);
        awaitTexts(coupons, R.id.name_money_tv, "满100减20优惠券", "满300减50优惠券");
        // The take button of the first coupon is tapped.
        tap(row(coupons, 0).findViewById(R.id.lingqu_tv));
        // rows rebuilds each row from the adapter on every poll, so the check sees the current
        // data and not a stale view.
        Backend.await(() -> Screens.rows(coupons).get(0).findViewById(R.id.lingqu_img).getVisibility() == View.VISIBLE);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Only the taken coupon changes; the second one still shows its take button.
        assertEquals(View.VISIBLE, Screens.rows(coupons).get(1).findViewById(R.id.lingqu_tv).getVisibility());
    }

    @Test
    public void reviewsWithTheSummaryAndALabelFilter() throws Exception {
        RecyclerView labels = list(TechnicianDetailsEvaluateFragment.class, R.id.biaoqian_rlv);
        RecyclerView reviews = list(TechnicianDetailsEvaluateFragment.class, R.id.content_rlv);
        // Label row 3 is 准时(2), the one tapped below, which should leave exactly two reviews.
        awaitTexts(labels, R.id.tag_tv, "全部(5)", "力度足(1)", "手法专业(3)", "准时(2)", "温柔细心(1)");
        // A rate of 80% is 4 of the 5 reviews.
        assertEquals(List.of("综合评分 4.4", "评价 5条", "好评率 80%"), texts(list(TechnicianDetailsEvaluateFragment.class, R.id.type_rlv), R.id.tag_tv));
        awaitTexts(reviews, R.id.name_tv, "老陈", "林女士", "匿名用户", "阿杰", "小周");
        tap(row(labels, 3));
        awaitTexts(reviews, R.id.name_tv, "林女士", "小周");
    }

    @Test
    public void aRotatedShopStillShowsItsDetails() throws Exception {
        // A controller is built here rather than through open, so it can be recreated. It is not
        // in Screens' list, so finally closes it even if the test fails.
        ActivityController<ShopDetailsActivity> c = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("merchantId", "3001")).setup();
        try {
            Backend.await(() -> text(fragment(c.get(), ShopDetailsAboutMeFragment.class).getView(), R.id.shop_name_tv).equals("悦康养生馆"));
            c.recreate();
            // After recreate, the old fragments and views are gone, so every lookup goes through
            // c.get() again.
            View about = fragment(c.get(), ShopDetailsAboutMeFragment.class).getView();
            Backend.await(() -> text(about, R.id.shop_name_tv).equals("悦康养生馆"));
            awaitTexts(fragment(c.get(), ShopDetailsTechnicianFragment.class).getView().findViewById(R.id.recyclerview), R.id.nike_name_tv, "李娜", "陈静", "王芳", "刘洋", "赵敏");
        } finally {
            c.close();
        }
    }

    /** In pages of two: the first page, a second that fails, then pulling up again brings that second page. */
    private void pagesAfterAFailedPage(Class<? extends Fragment> tab, int listId, int textId, String... firstFour) throws Exception {
        // Steps: load with the default size, set the size to 2, pull down so the first page holds
        // two rows, make the next pull-up fail against the dead URL, then restore the URL and pull
        // up until more rows come. For example, rows 0–1 come first, and the failed page must
        // later bring rows 2–3, not rows 4–5.
        RecyclerView rv = list(tab, listId);
        View refresh = fragment(shop, tab).getView().findViewById(R.id.refresh);
        // This waits until the first load at the default size has finished, so the refresh below
        // replaces it rather than racing it.
        Backend.await(() -> rv.getAdapter().getItemCount() > 2);
        Constants.SIZE = 2;
        drag(refresh, 100, 400);
        awaitTexts(rv, textId, firstFour[0], firstFour[1]);
        UrlAddress.URL = Backend.DEAD;
        row(rv, 1);
        drag(refresh, 400, 100);
        UrlAddress.URL = backend.server.url();
        Backend.await(() -> {
            // The count is checked before pulling again. A second successful pull would add a
            // third page, and the technician tab would then show five rows, not the four expected.
            if (rv.getAdapter().getItemCount() > 2) {
                return true;
            }
            row(rv, 0);
            drag(refresh, 400, 100);
            return false;
        });
        awaitTexts(rv, textId, firstFour);
    }

    @Test
    public void aPageThatFailedToLoadIsLoadedByTheNextPull() throws Exception {
        // The technician tab has five technicians but the project tab has four projects, so the
        // expected four-row end state is reached the same way in both.
        pagesAfterAFailedPage(ShopDetailsTechnicianFragment.class, R.id.recyclerview, R.id.nike_name_tv, "李娜", "陈静", "王芳", "刘洋");
        pagesAfterAFailedPage(ShopDetailsAllProjectFragment.class, R.id.project_rlv, R.id.name_tv, "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿");
    }

    @Test
    public void aLicenceCodeConfirmedBeforeItsImageLoadsIsRefused() throws Exception {
        // The URL is dead before the screen opens, so the licence image never loads before the
        // code is confirmed.
        UrlAddress.URL = Backend.DEAD;
        RenzhengCheckActivity check = open(RenzhengCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RenzhengCheckActivity.class).putExtra("zizhiPath", "licence.jpg"));
        ((EditText) check.findViewById(R.id.code_et)).setText("1234");
        tap(check.findViewById(R.id.sure_tv));
        assertTrue(ShadowToast.showedToast("验证码输入有误"));
        // After the refusal toast, no further screen has been started.
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
