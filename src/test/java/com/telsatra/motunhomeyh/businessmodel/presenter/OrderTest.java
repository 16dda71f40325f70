package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.businessmodel.contract.AddEvaluteContract;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderPayContract;
import com.telsatra.motunhomeyh.businessmodel.contract.PlaceOrderContract;
import com.telsatra.motunhomeyh.businessmodel.contract.SelectTimeContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** Service orders: a day's slots, the fare, booking, the list by status, paying, cancel with its fee, finish, review, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final String day = LocalDate.now().plusDays(1).toString();
    private final PlaceOrderPresenter place = new PlaceOrderPresenter(ctx);
    private final SelectTimePresenter times = new SelectTimePresenter(ctx);
    private final OrderPresenter orders = new OrderPresenter(ctx);
    private final OrderDetailsPresenter details = new OrderDetailsPresenter(ctx);
    private final OrderPayPresenter pay = new OrderPayPresenter(ctx);
    private String uid;

    @Before
    public void login() throws Exception {
        uid = backend.login("13900000001", "");
        place.attachView(Backend.view(PlaceOrderContract.placeOrderView.class, calls));
        times.attachView(Backend.view(SelectTimeContract.selectTimeView.class, calls));
        orders.attachView(Backend.view(OrderContract.orderView.class, calls));
        details.attachView(Backend.view(OrderDetailsContract.orderDetailsView.class, calls));
        pay.attachView(Backend.view(OrderPayContract.orderPayView.class, calls));
    }

    @After
    public void stop() {
        backend.server.stop();
    }

    private static JsonElement json(Object bean) {
        return new Gson().toJsonTree(bean);
    }

    /** Books item 5001 (168) with technician 2001 tomorrow at time, at the technician's own place (no fare); returns its id. */
    private String book(String time, String couponId) throws Exception {
        place.onSubmit("3001", "5001", "2001", 0, day + " " + time, couponId, "1", "", "113.324520", "23.099994", "天河路1号");
        return json(Backend.next(calls, "onSuccess")).getAsJsonObject().get("id").getAsString();
    }

    private String paid(String time) throws Exception {
        String id = book(time, "");
        backend.server.mine.credit(uid, 168);
        pay.onGetData(id, 0, "123456");
        Backend.next(calls, "onSuccess");
        return id;
    }

    private JsonObject order(String id) throws Exception {
        details.onGetDetailsData(id);
        return json(Backend.next(calls, "onSuccess")).getAsJsonObject();
    }

    private String slots(String date) throws Exception {
        times.onGetData(date);
        return new Gson().toJson((Object) Backend.next(calls, "onSuccess"));
    }

    private static String ids(Object list) {
        StringBuilder ids = new StringBuilder();
        json(list).getAsJsonArray().forEach(o -> ids.append(o.getAsJsonObject().get("id").getAsString()).append(' '));
        return ids.toString().trim();
    }

    private String listed(int status) throws Exception {
        orders.onOrderListData(status, "0");
        return ids(Backend.next(calls, "onGetOrderListSuccess"));
    }

    @Test
    public void slotsOfADay() throws Exception {
        String tomorrow = slots(day);
        assertTrue(tomorrow, tomorrow.startsWith("[{\"time\":\"08:00\",\"stateFlag\":4},{\"time\":\"08:30\",\"stateFlag\":4},{\"time\":\"09:00\",\"stateFlag\":2}"));
        assertTrue(slots(LocalDate.now().minusDays(1).toString()).matches("\\[(\\{\"time\":\"\\d\\d:\\d\\d\",\"stateFlag\":1},?)+]"));
    }

    @Test
    public void fareByDistanceAndItem() throws Exception {
        place.onOrderFare("5.5", "5001", "3001");
        JsonObject fare = json(Backend.next(calls, "onOrderFareSuccess")).getAsJsonObject();
        assertEquals("6.0 174.0", fare.get("fare") + " " + fare.get("amount"));
    }

    @Test
    public void bookingTakesItsSlotAndCoupon() throws Exception {
        HomeYhjPresenter coupons = new HomeYhjPresenter(ctx);
        coupons.attachView(Backend.view(HomeYhjContract.homeYhjView.class, calls));
        coupons.onLingqu("8001");
        Backend.next(calls, "onLingquSuccess");
        place.onGetYouHuiJuanData("2001");
        assertEquals("8001", ids(Backend.next(calls, "onYouHuiJuanSuccess")));
        String id = book("10:00", "8001");
        JsonObject o = order(id);
        assertEquals("0.0 20.0 148.0 1", o.get("status") + " " + o.get("couponAmount") + " " + o.get("amount") + " " + o.getAsJsonArray("orderLogList").size());
        place.onGetYouHuiJuanData("2001");
        assertEquals("", ids(Backend.next(calls, "onYouHuiJuanSuccess")));
        assertTrue(slots(day).contains("{\"time\":\"10:00\",\"stateFlag\":3},{\"time\":\"10:30\",\"stateFlag\":2}"));
        place.onSubmit("3001", "5001", "2001", 0, day + " 10:00", "", "1", "", "113.324520", "23.099994", "天河路1号");
        Backend.next(calls, "onFail");
        assertEquals("该时段不可预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listByStatus() throws Exception {
        String unpaid = book("10:00", ""), waiting = paid("11:00");
        assertEquals(unpaid, listed(0));
        assertEquals(waiting, listed(1));
        assertEquals(waiting + " " + unpaid, listed(-1));
    }

    @Test
    public void payFromBalanceWhenItCovers() throws Exception {
        String id = book("10:00", "");
        backend.server.mine.credit(uid, 100);
        pay.onGetData(id, 0, "123456");
        Backend.next(calls, "onFail");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        backend.server.mine.credit(uid, 100);
        pay.onGetData(id, 0, "123456");
        Backend.next(calls, "onSuccess");
        assertEquals("1.0 32.0", order(id).get("status") + " " + backend.server.mine.balance(uid));
    }

    @Test
    public void payThroughTheAppIsAnsweredUnpaid() throws Exception {
        String id = book("10:00", "");
        pay.onGetData(id, 1, "");
        Backend.next(calls, "onFail");
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", order(id).get("status").toString());
    }

    @Test
    public void cancelAnAcceptedOrderWithItsFee() throws Exception {
        String id = paid("10:00");
        backend.server.orders.advance(id, 2);
        orders.onCancelFee(id);
        assertEquals(34, (int) Backend.next(calls, "onCancelFeeSuccess"));
        orders.onCancelOrder(id);
        Backend.next(calls, "onCancelSuccess");
        JsonObject o = order(id);
        assertEquals("-2.0 4 134.0", o.get("status") + " " + o.getAsJsonArray("orderLogList").size() + " " + backend.server.mine.balance(uid));
    }

    @Test
    public void finishAnOrderInService() throws Exception {
        String id = paid("10:00");
        backend.server.orders.advance(id, 3);
        details.onFinishOrder(id);
        Backend.next(calls, "onFinishSuccess");
        JsonObject o = order(id);
        assertEquals("4.0 4.0", o.get("status") + " " + o.getAsJsonArray("orderLogList").get(3).getAsJsonObject().get("status"));
    }

    @Test
    public void reviewAFinishedOrderOnce() throws Exception {
        String id = paid("10:00");
        backend.server.orders.advance(id, 3);
        orders.onFinishOrder(id);
        Backend.next(calls, "onFinishSuccess");
        AddEvalutePresenter review = new AddEvalutePresenter(ctx);
        review.attachView(Backend.view(AddEvaluteContract.addEvaluteView.class, calls));
        review.onSubmit(false, id, "手法专业，很准时。", "准时", "5");
        Backend.next(calls, "onSubmitSuccess");
        review.onSubmit(false, id, "再评一次", "准时", "1");
        Backend.next(calls, "onFail");
        assertEquals("true", order(id).get("comment").toString());
        TechnicianDetailsEvalutePresenter summary = new TechnicianDetailsEvalutePresenter(ctx);
        summary.attachView(Backend.view(TechnicianDetailsEvaluteContract.evaluteListView.class, calls));
        summary.onGetComment("2001");
        assertEquals("{\"total\":3,\"score\":4.7,\"goodRate\":100}", json(Backend.next(calls, "onCommentSuccess")).toString());
    }

    @Test
    public void deleteOnlyAnEndedOrder() throws Exception {
        String ended = book("10:00", ""), live = book("11:00", "");
        orders.onCancelOrder(ended);
        Backend.next(calls, "onCancelSuccess");
        orders.onDelOrder(live);
        assertEquals(2, (int) Backend.next(calls, "onFail"));
        orders.onDelOrder(ended);
        Backend.next(calls, "onDelSuccess");
        assertEquals(live, listed(-1));
    }
}
