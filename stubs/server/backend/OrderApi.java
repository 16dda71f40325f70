// Stands in for the app's backend (the real server can't be had): the order area — booking slots,
// fares, service orders (place, list, cancel with its fee, finish, delete, review), paying from the
// balance or through the payment app (billing: answered unpaid), and the mall (goods, cart, orders).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class OrderApi {
    private final BackendServer server;
    private int nextId = 1;
    /** Service orders of all users; status 0 unpaid, 1 paid, 2 accepted, 2.5 set out, 2.6 arrived, 3 in service, 4 completed, -2 cancelled. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Mall orders of all users; status 0 unpaid, 1 paid, -2 cancelled, 4 done. */
    public final List<JsonObject> mallOrders = new ArrayList<>();
    /** user id → cart lines {id, goodsId, number, goods}. */
    private final Map<String, List<JsonObject>> carts = new HashMap<>();

    OrderApi(BackendServer s) {
        server = s;
        s.mine.payWithBalance = this::payWithBalance;
        s.routes.put("/api/order/order", r -> r.method.equals("GET") ? order(r, r.p("id")) : place(r));
        s.routes.put("/api/order/list", r -> CatalogApi.page(newest(orders, r, o -> r.p("status").equals("-1") || status(o) == Double.parseDouble(r.p("status"))), r, 10));
        s.routes.put("/api/order/cancel", this::cancel);
        s.routes.put("/api/order/cancelFee", r -> cancelFee(order(r, r.p("id"))));
        s.routes.put("/api/order/delete", r -> {
            JsonObject o = order(r, r.p("id"));
            refuse(status(o) != -2 && status(o) != 4, "订单未结束，不可删除");
            orders.remove(o);
            return null;
        });
        s.routes.put("/api/order/end", r -> {
            JsonObject o = order(r, r.p("id"));
            refuse(status(o) < 2 || status(o) >= 4, "技师尚未接单或订单已结束");
            return setStatus(o, 4);
        });
        s.routes.put("/api/order/fare", r -> {
            JsonObject item = item(r);
            return price(item, 1, Double.parseDouble(r.p("distance")), coupon(r, item, 1));
        });
        s.routes.put("/api/user/resvTime", this::slots);
        s.routes.put("/api/pay/appPay", r -> unpaid(order(r, r.p("orderId"))));
        s.routes.put("/api/mall-pay/appPay", r -> unpaid(mallOrder(r, "payNo", r.p("orderId"))));
        s.routes.put("/api/mall-goods/home", r -> Map.of("promotedList", goodsList(true), "recommendList", goodsList(false)));
        s.routes.put("/api/mall-cart", r -> cart(r.uid()));
        s.routes.put("/api/mall-cart/save", this::saveCart);
        s.routes.put("/api/mall-order", r -> r.method.equals("GET") ? mallOrder(r, "id", r.p("id")) : placeMall(r));
        s.routes.put("/api/mall-order/list", this::mallList);
        s.routes.put("/api/mall-order/delete", r -> {
            JsonObject o = mallOrder(r, "id", r.p("id"));
            refuse(status(o) == 1, "订单已支付，暂不可删除");
            mallOrders.remove(o);
            return null;
        });
    }

    /** Test only: the technician's side (not in this app) moves order id on to status, logged. */
    public void advance(String id, double status) {
        orders.stream().filter(o -> CatalogApi.str(o, "id").equals(id)).forEach(o -> setStatus(o, status));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }


    private static double status(JsonObject o) {
        return o.get("status").getAsDouble();
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static void refuse(boolean when, String message) {
        if (when) {
            throw new Fail(400, message);
        }
    }


    private Object setStatus(JsonObject o, double status) {
        JsonObject log = new JsonObject();
        log.addProperty("status", status);
        log.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        o.addProperty("status", status);
        o.getAsJsonArray("orderLogList").add(log);
        return null;
    }

    /** The caller's entries of list that keep holds, newest first. */
    private static List<JsonObject> newest(List<JsonObject> list, Req r, Predicate<JsonObject> keep) {
        String uid = r.uid();
        List<JsonObject> out = new ArrayList<>(list.stream().filter(o -> CatalogApi.str(o, "userId").equals(uid) && keep.test(o)).toList());
        Collections.reverse(out);
        return out;
    }


    private JsonObject order(Req r, String id) {
        List<JsonObject> l = newest(orders, r, o -> CatalogApi.str(o, "id").equals(id));
        refuse(l.isEmpty(), "订单不存在");
        return l.get(0);
    }

    private JsonObject mallOrder(Req r, String key, String value) {
        List<JsonObject> l = newest(mallOrders, r, o -> CatalogApi.str(o, key).equals(value));
        refuse(l.isEmpty(), "订单不存在");
        return l.get(0);
    }

    private JsonObject item(Req r) {
        JsonObject item = server.catalog.find("items", r.p("massageItemId"));
        refuse(item == null || !CatalogApi.str(item, "companyId").equals(r.p("merchantId")), "服务项目不存在");
        return item;
    }

    /** The caller's unused, unexpired coupon couponId of the item's shop that n of the item reach; null when none is sent. */
    private JsonObject coupon(Req r, JsonObject item, int n) {
        String id = r.p("couponId");
        if (blank(id)) {
            return null;
        }
        for (JsonObject c : server.catalog.userCoupons.getOrDefault(r.uid(), List.of())) {
            if (CatalogApi.str(c, "id").equals(id) && c.get("status").getAsInt() == 0 && c.get("deadLine").getAsLong() > System.currentTimeMillis()
                    && c.get("merchantId").equals(item.get("companyId")) && c.get("orderAmount").getAsDouble() <= item.get("price").getAsDouble() * n) {
                return c;
            }
        }
        throw new Fail(400, "优惠券不可用");
    }

    /** fare (seed orderRules: free up to freeKm, then perKm a started km), couponAmount and amount of n of the item. */
    private JsonObject price(JsonObject item, int n, double km, JsonObject coupon) {
        JsonObject rules = server.seed.getAsJsonObject("orderRules"), p = new JsonObject();
        double fare = Math.max(0, Math.ceil(km - rules.get("freeKm").getAsDouble())) * rules.get("perKm").getAsDouble();
        double off = coupon == null ? 0 : coupon.get("amount").getAsDouble();
        p.addProperty("fare", fare);
        p.addProperty("couponAmount", off);
        p.addProperty("amount", Math.max(0, item.get("price").getAsDouble() * n + fare - off));
        return p;
    }

    /** A live order of the user or of the technician at time. */
    private boolean taken(String uid, String mechanicId, String time) {
        return orders.stream().anyMatch(o -> status(o) != -2 && CatalogApi.str(o, "appointmentTime").startsWith(time)
                && (CatalogApi.str(o, "userId").equals(uid) || CatalogApi.str(o, "mechanicId").equals(mechanicId)));
    }

    /** Creates an unpaid order: the coupon is used up, the time taken; the fare is by the technician's distance. */
    private Object place(Req r) {
        JsonObject me = r.user(), item = item(r), t = server.catalog.find("technicians", r.p("mechanicId"));
        refuse(t == null || !t.get("merchantId").equals(item.get("companyId")) || !t.get("resv").getAsBoolean(), "该技师暂不可预约");
        String uid = CatalogApi.str(me, "id"), time = r.p("appointmentTime");
        refuse(time.compareTo(now("yyyy-MM-dd HH:mm")) < 0 || taken(uid, CatalogApi.str(t, "id"), time), "该时段不可预约");
        int n = Math.max(1, CatalogApi.num(r.p("serviceNumber"), 1));
        JsonObject coupon = coupon(r, item, n), o = price(item, n, blank(r.p("longitude")) ? 0
                : Double.parseDouble(AccountApi.technician(t, r.p("longitude") + "," + r.p("latitude")).get("distanceKm").getAsString()), coupon);
        String id = String.valueOf(nextId++);
        o.addProperty("id", id);
        o.addProperty("no", "S" + now("yyyyMMdd") + id);
        o.addProperty("userId", uid);
        o.addProperty("merchantId", CatalogApi.str(item, "companyId"));
        o.addProperty("merchantName", CatalogApi.str(server.catalog.find("merchants", CatalogApi.str(item, "companyId")), "name"));
        o.addProperty("mechanicId", CatalogApi.str(t, "id"));
        o.addProperty("mechanicName", CatalogApi.str(t, "nickname"));
        o.addProperty("massageItemName", CatalogApi.str(item, "name"));
        o.addProperty("massageItemPhoto", CatalogApi.str(item, "photo").split(",")[0]);
        o.addProperty("massageItemLength", item.get("length").getAsInt());
        o.addProperty("massageItemPrice", item.get("price").getAsDouble());
        for (String k : new String[]{"massageItemId", "technicianType", "appointmentTime", "remark", "address"}) {
            o.addProperty(k, r.p(k));
        }
        o.addProperty("couponId", coupon == null ? "" : CatalogApi.str(coupon, "id"));
        o.addProperty("serviceNumber", n);
        o.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        o.addProperty("comment", false);
        o.add("orderLogList", new JsonArray());
        setStatus(o, 0);
        if (coupon != null) {
            coupon.addProperty("status", 1);
        }
        orders.add(o);
        return o;
    }

    /** The fee a cancel costs now: none before the technician accepts, seed cancelRate of the amount once accepted; refused later. */
    private int cancelFee(JsonObject o) {
        refuse(status(o) != 0 && status(o) != 1 && status(o) != 2, "当前订单不可取消");
        return status(o) == 2 ? (int) Math.round(o.get("amount").getAsDouble() * server.seed.getAsJsonObject("orderRules").get("cancelRate").getAsDouble()) : 0;
    }

    /** Cancels: a paid amount less the fee goes back to the balance (a refund bill), the coupon back to unused. */
    private Object cancel(Req r) {
        String uid = r.uid();
        JsonObject o = order(r, r.p("id"));
        int fee = cancelFee(o);
        if (status(o) >= 1) {
            server.mine.changeBalance(uid, o.get("amount").getAsDouble() - fee);
            server.mine.addBill(uid, 2, CatalogApi.str(o, "massageItemName"), o.get("amount").getAsDouble() - fee);
        }
        server.catalog.userCoupons.getOrDefault(uid, List.of()).stream().filter(c -> CatalogApi.str(c, "id").equals(CatalogApi.str(o, "couponId"))).forEach(c -> c.addProperty("status", 0));
        return setStatus(o, -2);
    }

    /** The day's half-hour slots from 08:00: 1 past, 4 no shop open, 3 the caller has an order then, else 2 free. */
    private Object slots(Req r) {
        String uid = r.uid(), now = now("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int m = 8 * 60; m < 24 * 60; m += 30) {
            String time = String.format("%02d:%02d", m / 60, m % 60), at = r.p("date") + " " + time;
            boolean open = false;
            for (JsonElement e : server.seed.getAsJsonArray("merchants")) {
                open |= time.compareTo(CatalogApi.str(e.getAsJsonObject(), "startTime")) >= 0 && time.compareTo(CatalogApi.str(e.getAsJsonObject(), "endTime")) < 0;
            }
            out.add(Map.of("time", time, "stateFlag", at.compareTo(now) < 0 ? 1 : !open ? 4 : taken(uid, null, at) ? 3 : 2));
        }
        return out;
    }

    /** The review of the caller's completed order, once; the shop's and technician's review list and summary count it. */
    Object comment(Req r) {
        JsonObject me = r.user(), o = order(r, r.p("orderId")), c = new JsonObject();
        refuse(status(o) != 4, "订单未完成，不可评价");
        refuse(o.get("comment").getAsBoolean(), "该订单已评价");
        c.addProperty("id", "c" + CatalogApi.str(o, "id"));
        for (String k : new String[]{"merchantId", "mechanicId", "userId"}) {
            c.add(k, o.get(k));
        }
        c.add("nickname", me.get("nickname"));
        c.add("avatar", me.get("avatar"));
        c.addProperty("technicianScore", CatalogApi.num(r.p("technicianScore"), 5));
        c.addProperty("content", r.p("content"));
        c.addProperty("tags", blank(r.p("tags")) ? "" : r.p("tags"));
        c.addProperty("anonymity", Boolean.parseBoolean(r.p("anonymity")));
        c.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        server.catalog.comments.add(c);
        o.addProperty("comment", true);
        return null;
    }

    /** Pays an unpaid service order (by id) or mall order (by payNo) from the balance when it covers the amount; answers the balance left. */
    private Object payWithBalance(Req r) {
        String uid = r.uid();
        List<JsonObject> l = newest(orders, r, o -> CatalogApi.str(o, "id").equals(r.p("orderId")));
        JsonObject o = l.isEmpty() ? mallOrder(r, "payNo", r.p("orderId")) : l.get(0);
        boolean mall = o.has("payNo");
        double amount = o.get(mall ? "payAmount" : "amount").getAsDouble();
        refuse(status(o) != 0, "订单无需支付");
        refuse(server.mine.balance(uid) < amount, "余额不足");
        server.mine.changeBalance(uid, -amount);
        server.mine.addBill(uid, mall ? 1 : 0, mall ? CatalogApi.str(o.getAsJsonArray("mallOrderDetailList").get(0).getAsJsonObject().getAsJsonObject("goods"), "name")
                : CatalogApi.str(o, "massageItemName"), amount);
        server.mine.orderPaid(uid, amount);
        if (mall) {
            o.addProperty("status", 1);
        } else {
            setStatus(o, 1);
        }
        return String.format(Locale.ROOT, "%.2f", server.mine.balance(uid));
    }

    /** Billing through the payment app: never paid here, so the order stays unpaid. */
    private Object unpaid(JsonObject o) {
        throw new Fail(400, status(o) == 0 ? "未支付" : "订单无需支付");
    }

    private JsonObject goods(String id) {
        for (JsonElement e : server.seed.getAsJsonArray("mallGoods")) {
            if (CatalogApi.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(400, "商品不存在");
    }

    /** Goods g as the app reads it: nums to buy, its shop {id, name}. */
    private JsonObject goods(JsonObject g, int nums) {
        JsonObject c = g.deepCopy(), shop = new JsonObject();
        shop.add("id", g.get("shopId"));
        shop.add("name", server.catalog.find("merchants", CatalogApi.str(g, "shopId")).get("name"));
        c.add("shop", shop);
        c.addProperty("nums", nums);
        return c;
    }

    private List<JsonObject> goodsList(boolean promoted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("mallGoods")) {
            if (e.getAsJsonObject().get("promoted").getAsBoolean() == promoted) {
                out.add(goods(e.getAsJsonObject(), 1));
            }
        }
        return out;
    }

    private List<JsonObject> cart(String uid) {
        return carts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** Sets the caller's quantity of goodsId; 0 or less takes the line out. */
    private Object saveCart(Req r) {
        List<JsonObject> cart = cart(r.uid());
        JsonObject g = goods(r.p("goodsId")), line = cart.stream().filter(l -> CatalogApi.str(l, "goodsId").equals(r.p("goodsId"))).findFirst().orElse(null);
        int n = CatalogApi.num(r.p("number"), 0);
        if (n <= 0) {
            cart.remove(line);
            return null;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", "C" + nextId++);
            line.add("goodsId", g.get("id"));
            cart.add(line);
        }
        line.addProperty("number", n);
        line.add("goods", goods(g, n));
        return null;
    }

    /** An unpaid mall order of the lines sent, to the caller's address; from the cart (verify) those lines leave it. Returns its payNo. */
    private Object placeMall(Req r) {
        String uid = r.uid();
        JsonObject a = server.mine.addresses.getOrDefault(uid, List.of()).stream().filter(x -> CatalogApi.str(x, "id").equals(r.p("addressId"))).findFirst()
                .orElseThrow(() -> new Fail(400, "请选择收货地址"));
        JsonArray lines = new JsonArray();
        double amount = 0, pay = 0;
        for (JsonElement e : r.params.getAsJsonArray("orderList")) {
            JsonObject g = goods(CatalogApi.str(e.getAsJsonObject(), "goodsId")), d = new JsonObject();
            int n = e.getAsJsonObject().get("number").getAsInt();
            refuse(n <= 0, "商品数量有误");
            d.addProperty("number", n);
            d.add("goods", goods(g, n));
            lines.add(d);
            amount += g.get("price").getAsDouble() * n;
            pay += g.get("salePrice").getAsDouble() * n;
            if (r.params.get("verify").getAsBoolean()) {
                cart(uid).removeIf(l -> l.get("goodsId").equals(g.get("id")));
            }
        }
        refuse(lines.isEmpty(), "请选择商品");
        String id = String.valueOf(nextId++);
        JsonObject o = new JsonObject();
        o.addProperty("id", "M" + id);
        o.addProperty("no", "MO" + now("yyyyMMdd") + id);
        o.addProperty("payNo", "P" + now("yyyyMMddHHmmss") + id);
        o.addProperty("userId", uid);
        o.addProperty("status", 0);
        o.addProperty("amount", amount);
        o.addProperty("payAmount", pay);
        o.add("name", a.get("name"));
        o.add("mobile", a.get("mobile"));
        o.addProperty("addressDetail", CatalogApi.str(a, "area") + CatalogApi.str(a, "detail"));
        o.add("mallOrderDetailList", lines);
        o.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        mallOrders.add(o);
        return CatalogApi.str(o, "payNo");
    }

    /** The caller's mall orders of status (-1 all) whose number or a goods name holds keyword, newest first. */
    private Object mallList(Req r) {
        int status = CatalogApi.num(r.p("status"), -1);
        String kw = r.p("keyword") == null ? "" : r.p("keyword");
        return newest(mallOrders, r, o -> (status == -1 || status(o) == status) && (CatalogApi.str(o, "no").contains(kw)
                || o.getAsJsonArray("mallOrderDetailList").asList().stream().anyMatch(d -> CatalogApi.str(d.getAsJsonObject().getAsJsonObject("goods"), "name").contains(kw))));
    }
}
