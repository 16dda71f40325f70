/*
 * Follows an order through its life against the in-process Backend: booking with slot, address,
 * coupon and fare, paying, then the orders tab's status pages through cancel, finish, review and
 * delete. login signs in before every test, both on the server and in the app. Orders are seeded
 * through presenters attached to recording views: book makes an unpaid order, and paid pays one
 * from the balance and moves it on to a status. The screens are then checked through
 * MainActivity's orders tab, where list finds the shown page for a status and orders waits until
 * it holds a given number of rows.
 */
package com.telsatra.motunhomeyh.businessmodel.order;

import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.Ui;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderPayContract;
import com.telsatra.motunhomeyh.businessmodel.contract.PlaceOrderContract;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.home.PlaceOrderActivity;
import com.telsatra.motunhomeyh.businessmodel.home.SelectTimeActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyAddressActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.AddAddressPresenter;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomeYhjPresenter;
import com.telsatra.motunhomeyh.businessmodel.presenter.OrderPayPresenter;
import com.telsatra.motunhomeyh.businessmodel.presenter.PlaceOrderPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/** Booking, paying and the orders tab: a job from the place-order screen to review and delete. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenTest {
    private final Backend backend = new Backend();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Map<String, Object> calls = new HashMap<>();
    /**
     * Server id of the signed-in number, used to credit and read its balance.
     */
    private String uid;

    @Before
    public void login() throws Exception {
        uid = backend.login("13900000001", "");
        // Puts the app itself in the signed-in state, alongside the server login above.
        Ui.login();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.server.stop();
    }

    /** Books item 5001 with technician 2001 tomorrow at time through the presenter; returns its id. */
    private String book(String time) throws Exception {
        PlaceOrderPresenter p = new PlaceOrderPresenter(ctx);
        p.attachView(Backend.view(PlaceOrderContract.placeOrderView.class, calls));
        // Shop 3001, item 5001 and technician 2001, booked for tomorrow at time; the other
        // arguments pass through as given.
        p.onSubmit("3001", "5001", "2001", 0, LocalDate.now().plusDays(1) + " " + time, "", "1", "", "113.324520", "23.099994", "天河路1号");
        // The onSuccess payload is turned into JSON so the new order's id can be read from it.
        return new Gson().toJsonTree(Backend.next(calls, "onSuccess")).getAsJsonObject().get("id").getAsString();
    }

    /** book, paid from the balance and moved on by the technician to status. */
    private void paid(double status) throws Exception {
        String id = book("10:00");
        // 168 is the order's price, so the balance pays it exactly and ends at 0.
        backend.server.mine.credit(uid, 168);
        OrderPayPresenter p = new OrderPayPresenter(ctx);
        p.attachView(Backend.view(OrderPayContract.orderPayView.class, calls));
        // Payment type 0 pays from the balance.
        p.onGetData(id, 0, "");
        Backend.next(calls, "onSuccess");
        // The server moves the order straight to status, without any technician screen.
        backend.server.orders.advance(id, status);
    }

    private Activity pay(String id, String money) {
        // Opens the pay screen directly with the extras it reads: order id, amount text and the
        // "order" flag.
        Intent i = new Intent(ctx, OrderPayActivity.class).putExtra("orderId", id).putExtra("money", money).putExtra("flag", "order");
        return Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
    }

    /** The orders tab's list of status (-1 all, 0, 1, 4) once it holds n rows. */
    private RecyclerView orders(MainActivity main, int status, int n) throws Exception {
        RecyclerView rv = list(main, status);
        Backend.await(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    private static RecyclerView list(MainActivity main, int status) {
        // The window is measured and laid out at 1080 by 1920 so the pager attaches its pages;
        // without it no page view has the pager as parent.
        main.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        main.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // the page shown in the pager of the orders tab last opened
        OrderFragment tab = (OrderFragment) main.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof OrderFragment).reduce((a, b) -> b).get();
        View pager = tab.getView().findViewById(R.id.tran_vp);
        // Pages can sit in either fragment manager, so both are searched; only a page for this
        // status whose view sits in the current pager counts, which skips stale copies. get()
        // throws when no such page exists yet.
        OrderListFragment f = (OrderListFragment) Stream.concat(main.getSupportFragmentManager().getFragments().stream(), tab.getChildFragmentManager().getFragments().stream())
                .filter(x -> x instanceof OrderListFragment && x.getArguments().getInt("status") == status && x.getView() != null && x.getView().getParent() == pager).findFirst().get();
        return f.getView().findViewById(R.id.recyclerview);
    }

    private MainActivity ordersTab() {
        return ordersTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity ordersTab(ActivityController<MainActivity> c) {
        // tab04_lv opens the orders tab.
        tap(c.get(), R.id.tab04_lv);
        return c.get();
    }

    @Test
    public void placeWithSlotAddressCouponAndFareThenSeeItInTheOrdersTab() throws Exception {
        // A coupon is taken and one address added first, so both pickers on the place screen have
        // something to offer.
        HomeYhjPresenter coupons = new HomeYhjPresenter(ctx);
        coupons.attachView(Backend.view(HomeYhjContract.homeYhjView.class, calls));
        coupons.onLingqu("8001");
        Backend.next(calls, "onLingquSuccess");
        AddAddressPresenter address = new AddAddressPresenter(ctx);
        address.attachView(Backend.view(AddAddressContract.addAddressView.class, calls));
        address.onAddAddress("广东省广州市天河区", true, "体育西路1号", "113.370500,23.150900", "", "13900000001", "王先生");
        Backend.next(calls, "onSuccess");
        Gson gson = new Gson();
        Intent i = new Intent(ctx, PlaceOrderActivity.class)
                .putExtra("projectBean", gson.fromJson(backend.server.catalog.find("items", "5001"), ProjectBean.class))
                .putExtra("mechanicBean", gson.fromJson(backend.server.catalog.find("technicians", "2001"), HomeBean.MechanicListBean.class));
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(place, R.id.time_lv);
        Intent next = shadowOf(place).getNextStartedActivity();
        SelectTimeActivity times = Robolectric.buildActivity(SelectTimeActivity.class, next).setup().get();
        RecyclerView slots = times.findViewById(R.id.recyclerview);
        // Slots arrive asynchronously; more than four are needed before row 4 exists.
        Backend.await(() -> slots.getAdapter().getItemCount() > 4);
        ((TabLayout) times.findViewById(R.id.tablayout)).getTabAt(1).select();
        Backend.await(() -> row(slots, 4).findViewById(R.id.root_lv).isClickable());
        tap(row(slots, 4));
        String tomorrow = LocalDate.now().plusDays(1) + " 10:00";
        assertEquals(tomorrow, text(place, R.id.time_tv));

        tap(place, R.id.address_lv);
        next = shadowOf(place).getNextStartedActivity();
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, next).setup().get();
        RecyclerView rv = addresses.findViewById(R.id.recyclerview);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0).findViewById(R.id.address_lv));
        // The address screen's result is handed to the place screen by hand, since separately
        // built activities don't pass results to each other.
        shadowOf(place).receiveResult(next, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // The fare shows its hint until the picked address has been priced.
        Backend.await(() -> !text(place, R.id.fare_tv).equals(place.getString(R.string.po_fare_hint)));
        // A fare of 10 on top of the price of 168 gives 178.
        assertEquals("广东省广州市天河区体育西路1号 ¥10.0 ¥178.0", text(place, R.id.address_tv) + " " + text(place, R.id.fare_tv) + " " + text(place, R.id.total_tv));

        tap(place, R.id.coupon_lv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The coupon dialog offers two entries; the first is picked.
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Taking off the 20 coupon gives 178 − 20 = 158.
        assertEquals("-¥20 ¥158.0", text(place, R.id.coupon_tv) + " " + text(place, R.id.total_tv));

        tap(place, R.id.submit_tv);
        Backend.await(place::isFinishing);
        next = shadowOf(place).getNextStartedActivity();
        // Submitting closes the place screen and opens payment for the discounted 158.0.
        assertEquals(OrderPayActivity.class.getName() + " 158.0", next.getComponent().getClassName() + " " + next.getStringExtra("money"));

        // A new MainActivity shows the order on the unpaid page, status 0.
        RecyclerView unpaid = orders(ordersTab(), 0, 1);
        View r = row(unpaid, 0);
        assertEquals("待支付 足底反射理疗 ¥158.0 立即支付", text(r, R.id.status_tv) + " " + text(r, R.id.message_name_tv) + " " + text(r, R.id.money_tv) + " " + text(r, R.id.order_one_tv));
    }

    @Test
    public void ordersTabShowsItsPagesAgainAfterTheScreenIsRecreated() throws Exception {
        book("10:00");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        orders(ordersTab(c), 0, 1);
        // recreate destroys and rebuilds the activity; list must then find the new tab's page, not
        // the old one.
        c.recreate();
        assertEquals("待支付", text(row(orders(ordersTab(c), 0, 1), 0), R.id.status_tv));
    }

    @Test
    public void payFromTheBalanceWithTooLittleThenEnough() throws Exception {
        String id = book("10:00");
        // 100 is short of the 168 price, so the first payment fails.
        backend.server.mine.credit(uid, 100);
        MainActivity main = ordersTab();
        tap(row(orders(main, 0, 1), 0).findViewById(R.id.order_one_tv));
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("¥168.0", text(pay, R.id.money_tv));
        tap(pay, R.id.pay_tv);
        Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pay.getString(R.string.pay_fail), text(pay, R.id.status_tv));
        // A second 100 makes 200, enough to pay: 200 − 168 = 32 remains.
        backend.server.mine.credit(uid, 100);
        tap(pay, R.id.pay_tv);
        Backend.await(pay::isFinishing);
        assertEquals("支付成功 32.0", ShadowToast.getTextOfLatestToast() + " " + backend.server.mine.balance(uid));
        // The paid order leaves the unpaid page and shows on the status 1 page.
        orders(main, 0, 0);
        assertEquals("待接单", text(row(orders(main, 1, 1), 0), R.id.status_tv));
    }

    @Test
    public void payThroughTheAppIsAnsweredUnpaid() throws Exception {
        Activity pay = pay(book("10:00"), "168.0");
        // app_rl chooses paying through the app, which is answered unpaid; the screen stays open
        // with pay_fail.
        tap(pay, R.id.app_rl);
        tap(pay, R.id.pay_tv);
        Backend.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pay.getString(R.string.pay_fail), text(pay, R.id.status_tv));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void cancelAnAcceptedOrderAfterItsFee() throws Exception {
        // paid(2) leaves the balance at 0 after paying 168.
        paid(2);
        MainActivity main = ordersTab();
        View r = row(orders(main, -1, 1), 0);
        assertEquals("已接单 取消订单", text(r, R.id.status_tv) + " " + text(r, R.id.del_tv));
        tap(r.findViewById(R.id.del_tv));
        // The cancel tap shows its confirmation in a popup once it can quote the fee.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Ui.confirm returns the popup's message; the fee quoted is 34.
        assertEquals("取消订单将扣除¥34取消费，确定取消吗？", Ui.confirm());
        Backend.await(() -> text(row(list(main, -1), 0), R.id.status_tv).equals("已取消"));
        // The refund is 168 − 34 = 134, all of it back on the balance.
        assertEquals(134.0, backend.server.mine.balance(uid), 0);
    }

    @Test
    public void detailsThenFinishThenDelete() throws Exception {
        paid(3);
        MainActivity main = ordersTab();
        tap(row(orders(main, -1, 1), 0));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView log = details.findViewById(R.id.log_rv);
        // The details log holds three entries at status 3.
        Backend.await(() -> log.getAdapter().getItemCount() == 3);
        assertEquals("服务中 足底反射理疗 技师：李娜 实付金额：¥168.0 确认完成", text(details, R.id.status_tv) + " " + text(details, R.id.item_name_tv)
                + " " + text(details, R.id.mechanic_tv) + " " + text(details, R.id.amount_tv) + " " + text(details, R.id.order_one_tv));
        // Confirming completion adds a fourth log entry and moves the order to the finished page,
        // status 4.
        tap(details, R.id.order_one_tv);
        Backend.await(() -> text(details, R.id.status_tv).equals("已完成"));
        assertEquals(4, log.getAdapter().getItemCount());
        assertEquals("已完成", text(row(orders(main, 4, 1), 0), R.id.status_tv));
        tap(details, R.id.del_tv);
        // Deleting asks for confirmation, then closes the details screen and leaves the all page
        // empty.
        assertEquals("确定删除该订单吗？", Ui.confirm());
        Backend.await(details::isFinishing);
        orders(main, -1, 0);
    }

    @Test
    public void reviewAFinishedOrder() throws Exception {
        paid(4);
        MainActivity main = ordersTab();
        View r = row(orders(main, 4, 1), 0);
        assertEquals("去评价", text(r, R.id.del_tv));
        tap(r.findViewById(R.id.del_tv));
        AddEvaluateActivity review = Robolectric.buildActivity(AddEvaluateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView tags = review.findViewById(R.id.recyclerview);
        // Tags load asynchronously; the first is selected, along with five stars and the review
        // text.
        Backend.await(() -> tags.getAdapter().getItemCount() > 0);
        tap(row(tags, 0));
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(5);
        ((EditText) review.findViewById(R.id.content_et)).setText("手法专业，很准时。");
        tap(review, R.id.submit_tv);
        Backend.await(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The finished row's button changes once the review is saved, read from the page as it
        // reloads.
        Backend.await(() -> text(row(list(main, 4), 0), R.id.del_tv).equals("删除订单"));
        // Exactly one stored comment carries the typed review text.
        assertEquals(1, backend.server.catalog.comments.stream().filter(c -> c.toString().contains("手法专业，很准时。")).count());
    }
}
