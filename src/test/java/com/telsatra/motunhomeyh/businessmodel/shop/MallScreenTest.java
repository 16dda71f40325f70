/*
 * Robolectric tests of the mall flows, run against a local Backend whose state (seed, orders,
 * mine.addresses, routes) they read and change directly. homeWithAGoodOpen runs before each test:
 * it logs in, saves a default address through AddAddressPresenter and opens ShopHomeActivity.
 * goods() then opens a good from home, and next() follows each started Intent into the screen it
 * names, checking the target class. The first two tests chain cart, checkout, pay, order list and
 * details. The third holds the default-address response back until an address has been picked. The
 * last binds ShopOrderClassifyItemAdapter by hand to check a reused row.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.Ui;
import com.telsatra.motunhomeyh.adapter.ShopOrderClassifyItemAdapter;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.AddAddressPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

/** The mall: home, a good into the cart, the cart to checkout; bought at once, paid through the app (unpaid), listed, detailed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class MallScreenTest {
    /**
     * A new instance per test method means a new Backend, so orders, carts and addresses start
     * afresh in every test.
     */
    private final Backend backend = new Backend();
    private ShopHomeActivity home;
    /**
     * The key of this user's saved addresses in backend.server.mine.addresses.
     */
    private String uid;

    @Before
    public void homeWithAGoodOpen() throws Exception {
        uid = backend.login("13900000001", "");
        Ui.login();
        // calls is the map handed to Backend.view and read by Backend.next below. The address has
        // to be saved before home opens so that checkout finds it.
        Map<String, Object> calls = new HashMap<>();
        AddAddressPresenter address = new AddAddressPresenter(RuntimeEnvironment.getApplication());
        address.attachView(Backend.view(AddAddressContract.addAddressView.class, calls));
        // true makes this the default address. Its street and name are what the first checkout
        // shows: 广东省广州市天河区体育西路1号, 王先生.
        address.onAddAddress("广东省广州市天河区", true, "体育西路1号", "113.324520,23.099994", "", "13900000001", "王先生");
        Backend.next(calls, "onSuccess");
        // setup() takes the activity through create, start and resume, so home starts loading its
        // lists at once.
        home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Runs whatever is still queued on the main looper while the server is still up, and only
        // then stops the server.
        shadowOf(Looper.getMainLooper()).idle();
        backend.server.stop();
    }

    /**
     * getNextStartedActivity consumes the Intent. If nothing was started it is null and the test
     * fails on getComponent().
     */
    private <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Opens the first promoted good from home and sets its quantity to 2. */
    private GoodsDetailsActivity goods() throws Exception {
        RecyclerView promoted = home.findViewById(R.id.huodong_rv);
        // Home fills asynchronously. Once both promoted goods are in, the recommended list is
        // checked without a wait of its own.
        Backend.await(() -> promoted.getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.tuijian_rv)).getAdapter().getItemCount());
        tap(row(promoted, 0));
        GoodsDetailsActivity goods = next(home, GoodsDetailsActivity.class);
        // The quantity starts at 1, so one tap gives the 2 asserted next.
        tap(goods, R.id.plus_tv);
        // The fields are joined into one string so that a mismatch shows all four at once.
        assertEquals("艾草足浴包 ¥39.0 悦康养生馆 2", text(goods, R.id.name_tv) + " " + text(goods, R.id.price_tv) + " " + text(goods, R.id.shop_name_tv) + " " + text(goods, R.id.num_tv));
        return goods;
    }

    @Test
    public void aGoodIntoTheCartThenTheCartToCheckout() throws Exception {
        GoodsDetailsActivity goods = goods();
        // a price with cents: 19.9 x 3 is 59.7, not the double 59.699999999999996
        backend.server.seed.getAsJsonArray("mallGoods").get(0).getAsJsonObject().addProperty("salePrice", 19.9);
        // The quantity goes from 2 to 3.
        tap(goods, R.id.plus_tv);
        tap(goods, R.id.add_cart_tv);
        Backend.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is opened from home, not from the goods screen, and its line comes from the
        // server.
        tap(home, R.id.right_text);
        ShopCartActivity cart = next(home, ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recyclerview);
        Backend.await(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("艾草足浴包 3 ¥59.7", text(row(lines, 0), R.id.name_tv) + " " + text(row(lines, 0), R.id.num_tv) + " " + text(cart, R.id.total_tv));
        tap(cart, R.id.settle_tv);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        // The address block becomes visible once the default address has arrived.
        Backend.await(() -> confirm.findViewById(R.id.address_info_lv).getVisibility() == View.VISIBLE);
        assertEquals("广东省广州市天河区体育西路1号 王先生 ¥59.7", text(confirm, R.id.receipt_address_tv) + " " + text(confirm, R.id.receipt_name_tv) + " " + text(confirm, R.id.total_pay_money_tv));
        tap(confirm, R.id.submit_money_tv);
        // peekNextStartedActivity leaves the Intent in place, so it can be polled until the submit
        // response starts the pay screen. getNextStartedActivity then takes it.
        Backend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // OrderPayActivity is only named in the Intent here and is never built. The money extra
        // carries the same 59.7.
        assertEquals(OrderPayActivity.class.getName() + " 59.7 shop", pay.getComponent().getClassName() + " " + pay.getStringExtra("money") + " " + pay.getStringExtra("flag"));
        // A new cart screen after the order shows ¥0.0, which shows the server emptied the cart on
        // submit.
        Activity emptied = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Backend.await(() -> text(emptied, R.id.total_tv).equals("¥0.0"));
    }

    @Test
    public void boughtNowThenListedDetailedAndDeleted() throws Exception {
        GoodsDetailsActivity goods = goods();
        // Buying at once skips the cart, and the quantity stays at 2.
        tap(goods, R.id.buy_tv);
        ConfirmOrderActivity confirm = next(goods, ConfirmOrderActivity.class);
        Backend.await(() -> confirm.findViewById(R.id.address_info_lv).getVisibility() == View.VISIBLE);
        tap(confirm, R.id.submit_money_tv);
        Backend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        // Picks in-app payment. Paying then ends with the 未支付 toast, and the order stays unpaid.
        tap(pay, R.id.app_rl);
        tap(pay, R.id.pay_tv);
        Backend.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        tap(home, R.id.my_order_tv);
        ShopOrderClassifyActivity orders = next(home, ShopOrderClassifyActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        View r = row(list, 0);
        // Two at ¥39.0 gives ¥78.0 in the list row.
        assertEquals("未支付 艾草足浴包 x2 ¥78.0", text(r, R.id.status_tv) + " " + text(r, R.id.name_tv) + " " + text(r, R.id.num_tv) + " " + text(r, R.id.price_tv));
        tap(r);
        ShopOrderDetailsActivity details = next(orders, ShopOrderDetailsActivity.class);
        // The order number is the last thing the details screen fills, so it marks the load as
        // done.
        Backend.await(() -> !text(details, R.id.no_tv).isEmpty());
        assertEquals("未支付 去支付 王先生 x2 实付款：¥78.0", text(details, R.id.status_tv) + " " + text(details, R.id.order_one_tv) + " " + text(details, R.id.receipt_name_tv)
                + " " + text(details, R.id.num_tv) + " " + text(details, R.id.total_money_tv));
        // The delete is tapped on the list row. The order is only removed once the confirmation
        // asked by Ui.confirm is answered, as the server's empty order list then shows.
        tap(row(list, 0).findViewById(R.id.del_tv));
        assertEquals("确定删除该订单吗？", Ui.confirm());
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, backend.server.orders.mallOrders.size());
    }

    @Test
    public void anAddressPickedBeforeTheDefaultArrivesStays() throws Exception {
        Map<String, Object> calls = new HashMap<>();
        AddAddressPresenter address = new AddAddressPresenter(RuntimeEnvironment.getApplication());
        address.attachView(Backend.view(AddAddressContract.addAddressView.class, calls));
        address.onAddAddress("广东省广州市越秀区", false, "北京路2号", "113.270000,23.120000", "", "13900000002", "李女士");
        Backend.next(calls, "onSuccess");
        // Index 1 is the address just added, after the default from @Before. It is parsed into the
        // AddressBean a picker result would carry.
        AddressBean picked = new Gson().fromJson(backend.server.mine.addresses.get(uid).get(1), AddressBean.class);
        // the default address is answered only once the pick is made
        CountDownLatch picking = new CountDownLatch(1);
        // The original handler is kept and called once the latch opens, so the response itself is
        // unchanged and only delayed.
        BackendServer.Handler addresses = backend.server.routes.get("/api/user/address");
        backend.server.routes.put("/api/user/address", r -> {
            try {
                picking.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return addresses.handle(r);
        });
        GoodsDetailsActivity goods = goods();
        tap(goods, R.id.buy_tv);
        ConfirmOrderActivity confirm = next(goods, ConfirmOrderActivity.class);
        tap(confirm, R.id.address_lv);
        // The picker's result is delivered straight to the confirm screen, carrying the second
        // address, while the default request still waits.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", picked));
        // Clearing the log first means only entries written after the release count. A "tag" entry
        // with the default's street 体育西路1号 shows the late response was handled.
        ShadowLog.clear();
        picking.countDown();
        Backend.await(() -> ShadowLog.getLogsForTag("tag").stream().anyMatch(l -> l.msg.contains("体育西路1号")));
        // After the late default has been handled, the picked address must still be shown, and the
        // order below must carry its name 李女士.
        assertEquals("广东省广州市越秀区北京路2号 李女士", text(confirm, R.id.receipt_address_tv) + " " + text(confirm, R.id.receipt_name_tv));
        tap(confirm, R.id.submit_money_tv);
        Backend.await(() -> !backend.server.orders.mallOrders.isEmpty());
        assertEquals("李女士", backend.server.orders.mallOrders.get(0).get("name").getAsString());
    }

    @Test
    public void aRecycledOrderRowShowsNothingOfTheOrderBefore() {
        // an order of goods, unpaid; then one without its lines, of a status the row doesn't name
        List<ShopOrderBean> orders = new Gson().fromJson("[{\"status\":0,\"payAmount\":78.0,\"mallOrderDetailList\":[{\"number\":2,"
                + "\"goods\":{\"name\":\"艾草足浴包\",\"cover\":\"mall/9001.png\",\"shop\":{\"name\":\"悦康养生馆\"}}}]},{\"status\":2,\"payAmount\":30.0}]",
                new TypeToken<List<ShopOrderBean>>() {}.getType());
        // home only serves as the Context here. The orders come from the JSON above, not from the
        // server.
        ShopOrderClassifyItemAdapter adapter = new ShopOrderClassifyItemAdapter(orders, home);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        // One holder bound to row 0 and then to row 1 imitates a RecyclerView reusing a row.
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        View r = row.itemView;
        // Everything of order 0 must be gone. The shop name falls back to app_name, and name, num
        // and status are empty, which is the "||". The price reads ¥30.0 and the pay button is
        // GONE.
        assertEquals(home.getString(R.string.app_name) + " || ¥30.0 " + View.GONE, text(r, R.id.shop_name_tv) + " " + text(r, R.id.name_tv) + "|" + text(r, R.id.num_tv)
                + "|" + text(r, R.id.status_tv) + " " + text(r, R.id.price_tv) + " " + r.findViewById(R.id.pay_tv).getVisibility());
    }
}
