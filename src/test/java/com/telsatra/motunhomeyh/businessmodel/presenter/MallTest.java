/*
 * Checks the shopping cart through two presenters that share one calls map: a logged-in user adds
 * goods through the details presenter, then changes and removes lines through the cart presenter.
 * Each step waits with Backend.next for the callback it expects before the next step runs, so
 * requests never overlap.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopCartContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The mall's cart: quantities changed and lines removed (the screens' other paths are in MallScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ShopDetailsPresenter goods = new ShopDetailsPresenter(ctx);
    private final ShopCartPresenter cart = new ShopCartPresenter(ctx);

    @Before
    public void login() throws Exception {
        backend.login("13900000001", "");
        goods.attachView(Backend.view(ShopDetailsContract.shopDetailsView.class, calls));
        cart.attachView(Backend.view(ShopCartContract.shopCartView.class, calls));
    }

    @After
    public void stop() {
        backend.server.stop();
    }

    private void add(String goodsId, int number) throws Exception {
        goods.onAddCart(goodsId, number);
        Backend.next(calls, "onAddCartSuccess");
    }

    /** The cart as "goodsId×number" lines. */
    private String cart() throws Exception {
        cart.onSelectCartData();
        StringBuilder lines = new StringBuilder();
        // Each line also carries the goods' nums after a slash. number and nums are appended as
        // JSON elements, so numeric values print bare, as in 9001×2/2.
        new Gson().toJsonTree(Backend.next(calls, "onCartListSuccess")).getAsJsonArray().forEach(e -> {
            JsonObject l = e.getAsJsonObject();
            lines.append(l.get("goodsId").getAsString()).append('×').append(l.get("number")).append('/').append(l.getAsJsonObject("goods").get("nums")).append(' ');
        });
        return lines.toString().trim();
    }

    @Test
    public void cartKeepsQuantities() throws Exception {
        add("9001", 2);
        add("9003", 1);
        // A non-zero quantity replaces the line's number instead of deleting the line: 9003 goes
        // from 1 to 3, and its nums follows to 3.
        cart.onDelCartData("9003", 3);
        Backend.next(calls, "onDelSuccess");
        assertEquals("9001×2/2 9003×3/3", cart());
        // Zero removes the line entirely, which leaves only 9003.
        cart.onDelCartData("9001", 0);
        Backend.next(calls, "onDelSuccess");
        assertEquals("9003×3/3", cart());
    }
}
