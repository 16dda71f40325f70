package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.click;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.row;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "广州市").commit();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.server.stop();
    }

    private ServiceCategoryActivity footCare() {
        return Robolectric.buildActivity(ServiceCategoryActivity.class, new Intent(app, ServiceCategoryActivity.class)
                .putExtra("serviceType", "foot").putExtra("serviceTitle", "足疗").putExtra("currentCity", "广州市")).setup().get();
    }

    /** The drop-down menu's content list, and its popups (sort, shops). */
    private static ViewGroup menuPart(ServiceCategoryActivity a, int i) {
        ViewGroup container = (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(1);
        return i == 0 ? (ViewGroup) container.getChildAt(0) : (ViewGroup) ((ViewGroup) container.getChildAt(2)).getChildAt(i - 1);
    }

    @Test
    public void categoryListSortedAndFilteredByShop() throws Exception {
        ServiceCategoryActivity category = footCare();
        Backend.await(() -> ((ViewGroup) category.findViewById(R.id.dropDownMenu)).getChildCount() == 2);
        RecyclerView items = menuPart(category, 0).findViewById(R.id.recyclerview);
        awaitTexts(items, R.id.name_tv, "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿", "经典足浴", "中药泡脚按摩", "肩颈舒缓推拿", "岭南正骨推拿", "走罐刮痧");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) category.findViewById(R.id.dropDownMenu)).getChildAt(0);
        click(tabs.getChildAt(0));
        RecyclerView sorts = (RecyclerView) menuPart(category, 1);
        assertEquals("销量最高", texts(sorts, R.id.name_tv).get(0));
        click(row(sorts, 0));
        awaitTexts(items, R.id.name_tv, "经典足浴", "足底反射理疗", "中式全身推拿", "中药泡脚按摩", "肩颈舒缓推拿", "精油SPA", "岭南正骨推拿", "火罐祛湿", "走罐刮痧");
        click(tabs.getChildAt(1));
        RecyclerView shops = menuPart(category, 2).findViewById(R.id.recyclerview);
        assertEquals("岭南推拿坊", texts(shops, R.id.name_tv).get(2));
        click(row(shops, 2));
        click(menuPart(category, 2).findViewById(R.id.sure_tv));
        awaitTexts(items, R.id.name_tv, "岭南正骨推拿", "走罐刮痧");
    }
}
