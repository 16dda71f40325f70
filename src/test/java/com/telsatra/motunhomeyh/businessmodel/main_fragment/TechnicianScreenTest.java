/*
 * Tests the technicians tab against BackendServer. City and coordinates are stored in preferences
 * before MainActivity is built, so the tab's first requests use them. After the tab tap the test
 * waits for the list, checks the preselected first category, taps the second category, and then
 * drags up on the refresh layout to load one more page. Counts of adapter items mark each step,
 * since responses arrive asynchronously.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import static com.telsatra.motunhomeyh.Ui.drag;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The technicians tab: the city's technicians by category, a second page by pulling up. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianScreenTest {
    private final Backend backend = new Backend();

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.server.stop();
    }

    @Test
    public void categoryFilterThenSecondPage() throws Exception {
        // These must be committed before the activity is built, since the tab's first requests are
        // made from it.
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "广州市").putString("lnglat", "113.370500,23.150900").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab02_lv);
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TechnicianFragment).findFirst().get().getView();
        RecyclerView categories = tab.findViewById(R.id.rv_category);
        // The list view may not exist when the tab first shows, so it is looked up only after the
        // wait.
        Backend.await(() -> tab.findViewById(R.id.recyclerview) != null);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // 足疗 (first, preselected): the technicians of 悦康养生馆 and 舒心足道
        Backend.await(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("足疗 周婷", text(row(categories, 0), R.id.tv_name) + " " + text(row(list, 0), R.id.nike_name_tv));
        tap(row(categories, 1));
        // Switching category replaces the list rather than appending to it, so the count becomes
        // that category's total.
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("推拿 赵敏", text(row(categories, 1), R.id.tv_name) + " " + text(row(list, 9), R.id.nike_name_tv));
        // Laying out the list first puts its last row in place before the upward drag that asks
        // for the next page.
        row(list, 9);
        drag(tab.findViewById(R.id.refresh), 400, 100);
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        // The eleventh row comes from the second page and shows its status text.
        assertEquals("张伟 暂不服务", text(row(list, 10), R.id.nike_name_tv) + " " + text(row(list, 10), R.id.status_tv));
    }
}
