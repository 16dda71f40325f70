/*
 * Drives real screens under Robolectric against the test Backend, with the city preference set
 * before each test and the screens and server closed after it. Tests open an activity through
 * Screens.open and wait for lists with awaitTexts or Backend.await. They act with Ui.tap and
 * Ui.drag, and they follow navigation by reading the next started intent from the shadow
 * application. Lists are found by view ids, and the drop-down menu's parts by child position
 * through menuPart, so the layout order matters.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.Ui.drag;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.home.BusinessShopActivity;
import com.telsatra.motunhomeyh.businessmodel.home.HomeYhjActivity;
import com.telsatra.motunhomeyh.businessmodel.home.PlaceOrderActivity;
import com.telsatra.motunhomeyh.businessmodel.home.ServiceCategoryActivity;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.telsatra.motunhomeyh.businessmodel.home.project_details.SelectTechnicianFragment;
import com.telsatra.motunhomeyh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A service category's filters, an item's details and its technician, the merchants, the coupon centre. */
@RunWith(RobolectricTestRunner.class)
public class CatalogScreenTest {
    private final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void inGuangzhou() {
        // The city is committed before any screen opens, so every screen starts in this city.
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "广州市").commit();
    }

    @After
    public void stop() {
        close(backend);
    }

    private ServiceCategoryActivity footCare() {
        // The extras choose the category, its title and the current city the screen starts with.
        return open(ServiceCategoryActivity.class, new Intent(app, ServiceCategoryActivity.class)
                .putExtra("serviceType", "foot").putExtra("serviceTitle", "足疗").putExtra("currentCity", "广州市"));
    }

    /** The drop-down menu's content list, and its popups (sort, shops). */
    private static ViewGroup menuPart(ServiceCategoryActivity a, int i) {
        // Child 0 of dropDownMenu holds the tabs and child 1 holds the container. In that
        // container, child 0 is the content and child 2 holds the popups. For i = 0 the content
        // comes back, i = 1 gives the popup at index 0 (sort), and i = 2 gives the popup at index
        // 1 (shops).
        ViewGroup container = (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(1);
        return i == 0 ? (ViewGroup) container.getChildAt(0) : (ViewGroup) ((ViewGroup) container.getChildAt(2)).getChildAt(i - 1);
    }

    @Test
    public void categoryListSortedAndFilteredByShop() throws Exception {
        ServiceCategoryActivity category = footCare();
        // The menu gets its second child only once it is built, and menuPart indexes into that
        // child, so this wait must come first.
        Backend.await(() -> ((ViewGroup) category.findViewById(R.id.dropDownMenu)).getChildCount() == 2);
        RecyclerView items = menuPart(category, 0).findViewById(R.id.recyclerview);
        awaitTexts(items, R.id.name_tv, "足底反射理疗", "经典足浴");
        RecyclerView subCategories = category.findViewById(R.id.rv_category);
        // Picking sub-category 1 narrows the list to one item. Picking row 0 again brings back
        // both items in the original order.
        tap(row(subCategories, 1));
        awaitTexts(items, R.id.name_tv, "中药泡脚按摩");
        tap(row(subCategories, 0));
        awaitTexts(items, R.id.name_tv, "足底反射理疗", "经典足浴");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) category.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tap(tabs.getChildAt(0));
        RecyclerView sorts = (RecyclerView) menuPart(category, 1);
        assertEquals("销量最高", texts(sorts, R.id.name_tv).get(0));
        // The first sort option reverses the order of the two items.
        tap(row(sorts, 0));
        awaitTexts(items, R.id.name_tv, "经典足浴", "足底反射理疗");
        tap(tabs.getChildAt(1));
        RecyclerView shops = menuPart(category, 2).findViewById(R.id.recyclerview);
        assertEquals("舒心足道", texts(shops, R.id.name_tv).get(1));
        // Shop row 1 is checked and then confirmed with sure_tv; only after that does the list
        // narrow to one item.
        tap(row(shops, 1));
        tap(menuPart(category, 2).findViewById(R.id.sure_tv));
        awaitTexts(items, R.id.name_tv, "经典足浴");
    }

    @Test
    public void aCategoryPickedWhileTheShopsAreMissing() throws Exception {
        // Without the shops route the shop popup has nothing to load. The sub-categories must
        // still load, and a tap must still mark the picked row in text_color4.
        backend.server.routes.remove("/listByCity");
        ServiceCategoryActivity category = footCare();
        RecyclerView subCategories = category.findViewById(R.id.rv_category);
        Backend.await(() -> subCategories.getAdapter().getItemCount() == 2);
        tap(row(subCategories, 1));
        assertEquals(app.getColor(R.color.text_color4), ((TextView) row(subCategories, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void itemDetailsAndPickingItsTechnician() throws Exception {
        BaseApplication.mSharedPrefConfigUtil.putString("lnglat", "113.354750,23.135040").putBoolean("LOGINFLAG", true).commit();
        ServiceCategoryActivity category = footCare();
        Backend.await(() -> ((ViewGroup) category.findViewById(R.id.dropDownMenu)).getChildCount() == 2);
        RecyclerView items = menuPart(category, 0).findViewById(R.id.recyclerview);
        Backend.await(() -> items.getAdapter().getItemCount() == 2);
        tap(row(items, 1));
        // The tap only starts an intent, so open() builds the detail screen from that intent in
        // order to check it.
        ProjectDetailsActivity item = open(ProjectDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("经典足浴", ((TextView) item.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("410人选择", ((TextView) item.findViewById(R.id.select_number_tv)).getText().toString());
        RecyclerView technicians = fragment(item, SelectTechnicianFragment.class).getView().findViewById(R.id.recyclerview);
        awaitTexts(technicians, R.id.nike_name_tv, "张伟", "孙磊", "周婷");
        // The first technician cannot be picked and only raises a toast. The second is picked, and
        // its bean must reach the order screen in the mechanicBean extra.
        tap(row(technicians, 0).findViewById(R.id.select_img));
        assertEquals("暂不服务", ShadowToast.getTextOfLatestToast());
        tap(row(technicians, 1).findViewById(R.id.select_img));
        tap(item.findViewById(R.id.order_tv));
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("孙磊", order.<HomeBean.MechanicListBean>getParcelableExtra("mechanicBean").getNickname());
    }

    @Test
    public void merchantsOfTheCityOpenTheirShop() throws Exception {
        BusinessShopActivity merchants = open(BusinessShopActivity.class);
        // The city label shows the preference set in inGuangzhou.
        assertEquals("广州市", ((TextView) merchants.findViewById(R.id.tv_current_city)).getText().toString());
        RecyclerView shops = merchants.findViewById(R.id.recyclerview);
        awaitTexts(shops, R.id.name_tv, "悦康养生馆", "舒心足道", "岭南推拿坊");
        tap(row(shops, 1));
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // Row 1 opens its shop through merchantId 3002.
        assertEquals("3002", shop.getStringExtra("merchantId"));
    }

    @Test
    public void merchantsThatFailedToLoadLoadOnAPull() throws Exception {
        // UrlAddress.URL points at Backend.DEAD only while the screen opens, which makes the first
        // load fail. Setting it back to this server right after means the pull requests reach the
        // server.
        UrlAddress.URL = Backend.DEAD;
        BusinessShopActivity merchants = open(BusinessShopActivity.class);
        UrlAddress.URL = backend.server.url();
        RecyclerView shops = merchants.findViewById(R.id.recyclerview);
        // The lambda drags the refresh view each time the condition is checked, so the pulls
        // repeat until the three shops appear.
        Backend.await(() -> {
            drag(merchants.findViewById(R.id.refresh), 100, 400);
            return shops.getAdapter().getItemCount() == 3;
        });
    }

    @Test
    public void aCouponTakenInTheCouponCentre() throws Exception {
        backend.login("13912345678", "");
        HomeYhjActivity centre = open(HomeYhjActivity.class);
        RecyclerView coupons = centre.findViewById(R.id.recyclerview);
        awaitTexts(coupons, R.id.shop_money_tv, "悦康养生馆-20元代金券", "悦康养生馆-50元代金券", "舒心足道-15元代金券", "静安SPA会所-30元代金券", "西湖养生堂-10元代金券");
        // Only the tapped row's button changes; the other four keep their label. The success toast
        // is checked last.
        tap(row(coupons, 2).findViewById(R.id.lingqu_tv));
        awaitTexts(coupons, R.id.lingqu_tv, "立即领取", "立即领取", "已领取", "立即领取", "立即领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }
}
