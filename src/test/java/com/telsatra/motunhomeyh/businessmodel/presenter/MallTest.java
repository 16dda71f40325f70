package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.ConfirmUpdateBean;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;
import com.telsatra.motunhomeyh.bean.ShopOrderDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.businessmodel.contract.AddressListContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ConfirmOrderContract;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderPayContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopCartContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopHomeContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderClassifyContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderDetailsContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mall: its home, the cart, an order from the cart (paid through the app: unpaid) and its deletion. */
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
        new Gson().toJsonTree(Backend.next(calls, "onCartListSuccess")).getAsJsonArray().forEach(e -> {
            JsonObject l = e.getAsJsonObject();
            lines.append(l.get("goodsId").getAsString()).append('×').append(l.get("number")).append('/').append(l.getAsJsonObject("goods").get("nums")).append(' ');
        });
        return lines.toString().trim();
    }

    @Test
    public void homeShowsPromotedAndRecommendedGoods() throws Exception {
        ShopHomePresenter p = new ShopHomePresenter(ctx);
        p.attachView(Backend.view(ShopHomeContract.shopHomeView.class, calls));
        p.onGetHomeData();
        JsonObject home = new Gson().toJsonTree(Backend.next(calls, "onHomeSuccess")).getAsJsonObject();
        JsonObject first = home.getAsJsonArray("promotedList").get(0).getAsJsonObject();
        assertEquals("艾草足浴包 39.0 悦康养生馆 2 2", first.get("name").getAsString() + " " + first.get("salePrice") + " "
                + first.getAsJsonObject("shop").get("name").getAsString() + " " + home.getAsJsonArray("promotedList").size() + " " + home.getAsJsonArray("recommendList").size());
    }

    @Test
    public void cartKeepsQuantities() throws Exception {
        add("9001", 2);
        add("9003", 1);
        cart.onDelCartData("9003", 3);
        Backend.next(calls, "onDelSuccess");
        assertEquals("9001×2/2 9003×3/3", cart());
        cart.onDelCartData("9001", 0);
        Backend.next(calls, "onDelSuccess");
        assertEquals("9003×3/3", cart());
    }

    @Test
    public void orderFromTheCartThenDeleted() throws Exception {
        AddAddressPresenter address = new AddAddressPresenter(ctx);
        address.attachView(Backend.view(AddAddressContract.addAddressView.class, calls));
        address.onAddAddress("广东省广州市天河区", true, "体育西路1号", "113.324520,23.099994", "", "13900000001", "王先生");
        Backend.next(calls, "onSuccess");
        AddressListPresenter addresses = new AddressListPresenter(ctx);
        addresses.attachView(Backend.view(AddressListContract.addressListView.class, calls));
        addresses.onGetData();
        String addressId = ((List<AddressBean>) Backend.next(calls, "onSuccess")).get(0).getId();
        add("9001", 2);
        ConfirmUpdateBean line = new ConfirmUpdateBean();
        line.setGoodsId("9001");
        line.setNumber(2);
        ConfirmOrderPresenter confirm = new ConfirmOrderPresenter(ctx);
        confirm.attachView(Backend.view(ConfirmOrderContract.confirmOrderView.class, calls));
        confirm.onCreateOrder(addressId, "", List.of(line), true);
        String payNo = Backend.next(calls, "onCreateSuccess");
        assertEquals("", cart());
        OrderPayPresenter pay = new OrderPayPresenter(ctx);
        pay.attachView(Backend.view(OrderPayContract.orderPayView.class, calls));
        pay.onGetData(payNo, 2, "");
        Backend.next(calls, "onFail");
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        ShopOrderClassifyPresenter list = new ShopOrderClassifyPresenter(ctx);
        list.attachView(Backend.view(ShopOrderClassifyContract.shopOrderclassifyView.class, calls));
        list.allOrderSelect(0, "足浴");
        List<ShopOrderBean> unpaid = Backend.next(calls, "onSuccess");
        assertEquals("1 78.0 2", unpaid.size() + " " + unpaid.get(0).getPayAmount() + " " + unpaid.get(0).getMallOrderDetailList().get(0).getNumber());
        ShopOrderDetailsPresenter details = new ShopOrderDetailsPresenter(ctx);
        details.attachView(Backend.view(ShopOrderDetailsContract.shopOrderDetailsView.class, calls));
        details.onGetData(new Gson().toJsonTree(unpaid.get(0)).getAsJsonObject().get("id").getAsString());
        ShopOrderDetailsBean order = Backend.next(calls, "onDataSuccess");
        assertEquals(payNo + " 王先生 广东省广州市天河区体育西路1号", order.getPayNo() + " " + order.getName() + " " + order.getAddressDetail());
        details.onDelOrder(order.getId());
        Backend.next(calls, "onDelSuccess");
        list.allOrderSelect(-1, "");
        assertEquals(0, ((List<?>) Backend.next(calls, "onSuccess")).size());
    }
}
