/*
 * Tests service-order paths through the order presenters, all logged in and all reporting to one
 * calls map. The paths are tomorrow's and yesterday's time slots, a double booking, reviewing a
 * finished order twice, and deleting a booked order. book() places an order for tomorrow and
 * yields its id, which order(), the review presenter and the server's order store then use. day is
 * fixed when the test instance is built, so every step books the same date.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.businessmodel.contract.AddEvaluteContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderDetailsContract;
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

/** Service orders, the paths the screens don't take: a day's slots, a taken slot, a second review, deleting a live order. */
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

    @Before
    public void login() throws Exception {
        backend.login("13900000001", "");
        place.attachView(Backend.view(PlaceOrderContract.placeOrderView.class, calls));
        times.attachView(Backend.view(SelectTimeContract.selectTimeView.class, calls));
        orders.attachView(Backend.view(OrderContract.orderView.class, calls));
        details.attachView(Backend.view(OrderDetailsContract.orderDetailsView.class, calls));
    }

    @After
    public void stop() {
        backend.server.stop();
    }

    /**
     * Takes Object so that Gson serializes the bean by its runtime type, whatever Backend.next is
     * inferred to return.
     */
    private static JsonElement json(Object bean) {
        return new Gson().toJsonTree(bean);
    }

    /** Books item 5001 (168) with technician 2001 tomorrow at time, at the technician's own place (no fare); returns its id. */
    private String book(String time) throws Exception {
        place.onSubmit("3001", "5001", "2001", 0, day + " " + time, "", "1", "", "113.324520", "23.099994", "天河路1号");
        // The success payload is turned into a JSON tree only to read its id field as a string.
        return json(Backend.next(calls, "onSuccess")).getAsJsonObject().get("id").getAsString();
    }

    private JsonObject order(String id) throws Exception {
        details.onGetDetailsData(id);
        return json(Backend.next(calls, "onSuccess")).getAsJsonObject();
    }

    private String slots(String date) throws Exception {
        times.onGetData(date);
        // The cast to Object selects Gson's toJson(Object) overload. Without it, the generic
        // result could be inferred as JsonElement and fail at run time on the list.
        return new Gson().toJson((Object) Backend.next(calls, "onSuccess"));
    }

    @Test
    public void slotsOfADay() throws Exception {
        String tomorrow = slots(day);
        // Tomorrow's list must open with 08:00 and 08:30 at flag 4 and 09:00 at flag 2. A past day
        // may hold only flag-1 slots, which the regex checks across the whole comma-separated JSON
        // array.
        assertTrue(tomorrow, tomorrow.startsWith("[{\"time\":\"08:00\",\"stateFlag\":4},{\"time\":\"08:30\",\"stateFlag\":4},{\"time\":\"09:00\",\"stateFlag\":2}"));
        assertTrue(slots(LocalDate.now().minusDays(1).toString()).matches("\\[(\\{\"time\":\"\\d\\d:\\d\\d\",\"stateFlag\":1},?)+]"));
    }

    @Test
    public void aTakenSlotIsRefused() throws Exception {
        book("10:00");
        // Booking 10:00 turns that slot's flag to 3, while the next slot, 10:30, stays at 2.
        assertTrue(slots(day).contains("{\"time\":\"10:00\",\"stateFlag\":3},{\"time\":\"10:30\",\"stateFlag\":2}"));
        // Booking the same slot again must fail and show the refusal toast.
        place.onSubmit("3001", "5001", "2001", 0, day + " 10:00", "", "1", "", "113.324520", "23.099994", "天河路1号");
        Backend.next(calls, "onFail");
        assertEquals("该时段不可预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewAFinishedOrderOnce() throws Exception {
        String id = book("10:00");
        // Sets the order to state 4 directly on the server, so that the review is submitted
        // against that state.
        backend.server.orders.advance(id, 4);
        AddEvalutePresenter review = new AddEvalutePresenter(ctx);
        review.attachView(Backend.view(AddEvaluteContract.addEvaluteView.class, calls));
        review.onSubmit(false, id, "手法专业，很准时。", "准时", "5");
        Backend.next(calls, "onSubmitSuccess");
        review.onSubmit(false, id, "再评一次", "准时", "1");
        Backend.next(calls, "onFail");
        // After one accepted review and one refused one, the order's comment flag reads true. The
        // technician's summary is compared as exact JSON, so the field order and the rounded score
        // both matter.
        assertEquals("true", order(id).get("comment").toString());
        TechnicianDetailsEvalutePresenter summary = new TechnicianDetailsEvalutePresenter(ctx);
        summary.attachView(Backend.view(TechnicianDetailsEvaluteContract.evaluteListView.class, calls));
        summary.onGetComment("2001");
        assertEquals("{\"total\":3,\"score\":4.7,\"goodRate\":100}", json(Backend.next(calls, "onCommentSuccess")).toString());
    }

    @Test
    public void aLiveOrderIsNotDeleted() throws Exception {
        orders.onDelOrder(book("10:00"));
        // Deleting an order right after booking it reaches onFail with code 2.
        assertEquals(2, (int) Backend.next(calls, "onFail"));
    }
}
