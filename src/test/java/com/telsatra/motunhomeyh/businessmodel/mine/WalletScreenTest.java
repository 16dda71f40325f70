/*
 * Checks the wallet screens of the Mine tab against the in-process Backend: balance and recharge,
 * the bill pages, coupons and follows. Server state is seeded through backend.server.mine and
 * catalog, or through presenters attached to a recording view from Backend.view. That view's
 * callbacks land in calls and are taken in order with Backend.next. Pager screens are read through
 * lists, which returns one RecyclerView per tab fragment in tab order, and count reads each list's
 * adapter size.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import static com.telsatra.motunhomeyh.Ui.drag;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.businessmodel.mine.MineScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import backend.BackendServer;
import backend.Fail;

/** Balance (a recharge answered unpaid) and its bills by tab, my coupons, my follows. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {
    private final Backend backend = new Backend();
    /**
     * Records callbacks of the recording views by method name, for Backend.next to take in order;
     * a fresh map per test.
     */
    private final Map<String, Object> calls = new HashMap<>();

    @After
    public void stop() {
        MineScreenTest.idle();
        backend.server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The lists of the pager's fragments, in tab order (Glide's image fragment, which has no view, left out). */
    private static RecyclerView[] lists(FragmentActivity a) {
        // Fragments without a view are dropped so index i matches the pager's tab i; keeping one
        // would shift every index after it.
        return a.getSupportFragmentManager().getFragments().stream().map(Fragment::getView).filter(Objects::nonNull)
                .map(v -> (RecyclerView) v.findViewById(R.id.recyclerview)).toArray(RecyclerView[]::new);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void balanceRechargeIsUnpaidAndBillsGoByTab() throws Exception {
        String uid = MineScreenTest.login(backend);
        // A credit of 100 shows as the balance and as a recharge bill on the first tab; the 68
        // bill lands on the second tab.
        backend.server.mine.credit(uid, 100);
        backend.server.mine.addBill(uid, 0, "足底反射理疗", 68);
        MyBalanceActivity a = start(MyBalanceActivity.class);
        // The balance is formatted with two decimals, and the screen's list must hold its three
        // entries before any tap.
        Backend.await(() -> a.balanceTv.getText().toString().equals("100.00") && a.list.size() == 3);
        tap(a.findViewById(R.id.recharge_btn));
        // Recharging before a row is picked only raises the balance_pick toast.
        assertEquals(a.getString(R.string.balance_pick), ShadowToast.getTextOfLatestToast());
        tap(row(a.findViewById(R.id.recyclerview), 1));
        tap(a.findViewById(R.id.recharge_btn));
        // With row 1 picked the recharge is answered unpaid, and the balance stays at 100.
        Backend.await(() -> a.getString(R.string.balance_unpaid).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, backend.server.mine.balance(uid), 0);
        tap(a.findViewById(R.id.right_text));
        BalanceBillActivity bills = start(BalanceBillActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView[] tabs = lists(bills);
        Backend.await(() -> count(tabs[0]) == 1 && count(tabs[1]) == 1);
        // Joined into one string so one failure shows all three tabs: the recharge of 100 on the
        // first, the 68 bill on the second, none on the third.
        assertEquals("余额充值 100.0元 | 足底反射理疗 68.0元 | 0", text(row(tabs[0], 0), R.id.bill_name_tv) + " " + text(row(tabs[0], 0), R.id.bill_money_tv)
                + " | " + text(row(tabs[1], 0), R.id.bill_name_tv) + " " + text(row(tabs[1], 0), R.id.bill_money_tv) + " | " + count(tabs[2]));
    }

    @Test
    public void billsPageOnAndKeepTheirRowsAfterAFailedRequest() throws Exception {
        String uid = MineScreenTest.login(backend);
        for (int i = 1; i <= 12; i++) {
            // Twelve bills of amounts 1 to 12, two more than the first page of ten.
            backend.server.mine.addBill(uid, 0, "足底反射理疗", i);
        }
        BalanceBillActivity bills = start(BalanceBillActivity.class);
        RecyclerView list = lists(bills)[1];
        // The refresh layout of the second tab's fragment, the same page as lists(bills)[1].
        View refresh = bills.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refresh);
        Backend.await(() -> count(list) == 10);
        // The working handler is kept so it can be put back after the failing one.
        BackendServer.Handler page = backend.server.routes.get("/api/pay/bill");
        backend.server.routes.put("/api/pay/bill", r -> {
            throw new Fail(500, "服务繁忙");
        });
        // Reaches row 9, the last of the ten loaded rows, before the upward drag from 400 to 100
        // asks for the next page.
        row(list, 9);
        drag(refresh, 400, 100);
        Backend.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // the page that failed comes on the next pull
        backend.server.routes.put("/api/pay/bill", page);
        // With the route restored the same pull loads the remaining two: 10 + 2 = 12.
        drag(refresh, 400, 100);
        Backend.await(() -> count(list) == 12);
        // a failed refresh keeps the rows shown
        backend.server.routes.put("/api/pay/bill", r -> {
            throw new Fail(500, "刷新失败");
        });
        ((SmartRefreshLayout) refresh).autoRefresh();
        Backend.await(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
        // The twelve rows already shown stay after the failed refresh.
        assertEquals(12, count(list));
    }

    @Test
    public void myCouponsShowATakenCoupon() throws Exception {
        MineScreenTest.login(backend);
        // The coupon is taken through the coupon centre's presenter, so the server records it for
        // the logged-in user before the screen loads.
        HomeYhjPresenter centre = new HomeYhjPresenter(RuntimeEnvironment.getApplication());
        centre.attachView(Backend.view(HomeYhjContract.homeYhjView.class, calls));
        centre.onLingqu("8001");
        Backend.next(calls, "onLingquSuccess");
        MyYouhuijuanActivity a = start(MyYouhuijuanActivity.class);
        Backend.await(() -> a.list.size() == 1);
        View row = row(a.findViewById(R.id.recyclerview), 0);
        // Shop and coupon name come in one field, the spending threshold in the other.
        assertEquals("悦康养生馆-20元代金券 服务满100元可以使用", text(row, R.id.shop_money_tv) + " " + text(row, R.id.total_money_tv));
        // The used tab holds nothing for a coupon just taken, so the list empties.
        tap(a.findViewById(R.id.used_tv));
        Backend.await(() -> a.list.isEmpty());
    }

    @Test
    public void myFollowsListTechniciansAndShops() throws Exception {
        String uid = MineScreenTest.login(backend);
        TechnicianDetailsPresenter details = new TechnicianDetailsPresenter(RuntimeEnvironment.getApplication());
        details.attachView(Backend.view(TechnicianDetailsContract.technicianDetailsView.class, calls));
        // true follows technician 2001 through the details presenter, as its screen would.
        details.onFollowData(true, "2001");
        Backend.next(calls, "onFollowSuccess");
        // no screen follows a shop yet: followed on the stand-in
        backend.server.catalog.favorMerchants.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add("3001");
        MyFollowActivity a = start(MyFollowActivity.class);
        RecyclerView[] tabs = lists(a);
        Backend.await(() -> count(tabs[0]) == 1 && count(tabs[1]) == 1);
        // The technician's name is read from the catalog, so the expectation follows the seeded
        // data; the shop row sits on the second tab.
        assertEquals(backend.server.catalog.find("technicians", "2001").get("nickname").getAsString() + " 悦康养生馆",
                text(row(tabs[0], 0), R.id.name_tv) + " " + text(row(tabs[1], 0), R.id.name_tv));
    }
}
