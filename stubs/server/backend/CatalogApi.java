// Stands in for the app's backend (the real server can't be had): the catalogue area — home data,
// shops, technicians, service items, follows, reviews, coupons and the licence-view code image.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class CatalogApi {
    private final BackendServer server;
    private final Random random = new Random();
    /** user id → ids of the technicians the user follows, in follow order. */
    public final Map<String, Set<String>> favorMechanics = new HashMap<>();
    /** user id → ids of the shops the user follows, in follow order. */
    public final Map<String, Set<String>> favorMerchants = new HashMap<>();
    /** user id → coupons taken: the coupon (with merchantName) plus status (0 unused, 1 used) and getDate. */
    public final Map<String, List<JsonObject>> userCoupons = new HashMap<>();
    /** Every review {merchantId, mechanicId, technicianScore, tags "a,b", anonymity, ...}, seeded first; new ones appended. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Licence-view code image id → its code, until checked once. */
    public final Map<String, String> imgCodes = new HashMap<>();

    CatalogApi(BackendServer s) {
        server = s;
        for (JsonElement e : s.seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        s.routes.put("/api/common/homeConsumer", this::home);
        s.routes.put("/api/user/promotedList", this::promoted);
        s.routes.put("/listByCity", r -> filter("merchants", m -> inCity(m, r.p("param"))));
        s.routes.put("/api/user/mechanicList", this::mechanics);
        s.routes.put("/api/user/mechanicListByRadius", this::byRadius);
        s.routes.put("/api/user/listByItem", this::byItem);
        s.routes.put("/api/massageItem/list", r -> page(items(r, r.p("city"), r.p("companyId"), num(r.p("sort"), -1)), r, 10));
        s.routes.put("/api/massageItem/listByCityCompany", r -> page(items(r, r.p("city"), r.p("companyId"), 0), r, 6));
        s.routes.put("/api/massageItem/listByMechanic", this::itemsOfMechanic);
        s.routes.put("/api/user/favorMechanic", r -> favor(r, favorMechanics, "technicians"));
        s.routes.put("/api/user/favorMerchant", r -> favor(r, favorMerchants, "merchants"));
        s.routes.put("/api/order/comment/list", this::commentList);
        s.routes.put("/api/order/comment", r -> r.method.equals("GET") ? commentSummary(r) : s.orders.comment(r));
        s.routes.put("/api/coupon/valid-list", this::validCoupons);
        s.routes.put("/api/coupon/get", this::getCoupon);
        s.routes.put("/api/common/imgValidCode", r -> imgCode());
        s.routes.put("/api/common/validImgValidCode", this::checkImgCode);
    }

    /** The seed entry of kind (technicians, merchants, items, coupons) with this id, else null. */
    public JsonObject find(String kind, String id) {
        List<JsonObject> l = filter(kind, o -> o.get("id").getAsString().equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A technician as the app reads it: distanceKm from userPosition, favor for user uid, fans with followers. */
    public JsonObject mechanic(JsonObject t, String userPosition, String uid) {
        JsonObject c = AccountApi.technician(t, userPosition);
        String id = t.get("id").getAsString();
        c.addProperty("fans", t.get("fans").getAsInt() + favorMechanics.values().stream().filter(f -> f.contains(id)).count());
        c.addProperty("favor", favorMechanics.getOrDefault(uid, Set.of()).contains(id));
        return c;
    }

    private List<JsonObject> filter(String kind, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray(kind)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    static int num(String s, int def) {
        return blank(s) ? def : (int) Double.parseDouble(s);
    }

    /** True when city is blank or is the city of the shop, technician or item (through its shop). */
    private boolean inCity(JsonObject o, String city) {
        String m = o.has("companyId") ? str(o, "companyId") : o.has("merchantId") ? str(o, "merchantId") : null;
        return blank(city) || str(m == null ? o : find("merchants", m), "city").equals(city);
    }

    private String uid(Req r) {
        return server.tokens.get(r.p("token"));
    }

    private static double km(JsonObject mechanic) {
        String d = str(mechanic, "distanceKm");
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
    }

    /** Entries skip.. of list, size of them (all when size is -1). */
    static <T> List<T> page(List<T> list, Req r, int size) {
        int skip = Math.min(num(r.p("skip"), 0), list.size()), n = num(r.p("size"), size);
        return new ArrayList<>(list.subList(skip, n < 0 ? list.size() : Math.min(list.size(), skip + n)));
    }

    /** Banners of the city (and of all cities), cities with shops, and of those the busiest first. */
    private Object home(Req r) {
        List<String> banners = new ArrayList<>();
        for (JsonObject b : filter("banners", b -> str(b, "city").isEmpty() || str(b, "city").equals(r.p("cityName")))) {
            banners.add(str(b, "image"));
        }
        Map<String, Integer> orders = new LinkedHashMap<>();
        for (JsonObject m : filter("merchants", m -> true)) {
            orders.put(str(m, "city"), 0);
        }
        for (JsonObject t : filter("technicians", t -> true)) {
            orders.merge(str(find("merchants", str(t, "merchantId")), "city"), t.get("orderNumber").getAsInt(), Integer::sum);
        }
        List<String> hot = new ArrayList<>(orders.keySet());
        hot.sort((a, b) -> orders.get(b) - orders.get(a));
        return Map.of("bannerList", banners, "openingCityList", orders.keySet(), "hotCityList", hot.subList(0, Math.min(4, hot.size())));
    }

    /** The city's technicians, most orders first; skip is a page number from 1 here (the app sends 1). */
    private Object promoted(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : filter("technicians", t -> inCity(t, r.p("cityName")))) {
            out.add(mechanic(t, r.p("position"), uid(r)));
        }
        out.sort(Comparator.comparingInt(t -> -t.get("orderNumber").getAsInt()));
        int size = num(r.p("size"), 10), from = Math.min((num(r.p("skip"), 1) - 1) * size, out.size());
        return out.subList(from, Math.min(from + size, out.size()));
    }

    /**
     * Technicians by city, category (one of their shop's items), shops (merchantIdList), sorted by
     * sort (0 bookable then best rated, 1 most orders, 2 nearest) and paged.
     */
    private Object mechanics(Req r) {
        JsonElement shops = r.params.get("merchantIdList");
        String cat = r.p("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : filter("technicians", t -> inCity(t, r.p("city"))
                && (shops == null || shops.getAsJsonArray().isEmpty() || shops.getAsJsonArray().contains(t.get("merchantId")))
                && (blank(cat) || !filter("items", i -> i.get("companyId").equals(t.get("merchantId")) && str(i, "categoryId").equals(cat)).isEmpty()))) {
            out.add(mechanic(t, r.p("userPosition"), uid(r)));
        }
        int sort = num(r.p("sort"), 0);
        out.sort(sort == 1 ? Comparator.comparingInt((JsonObject t) -> -t.get("orderNumber").getAsInt())
                : sort == 2 ? Comparator.comparingDouble(CatalogApi::km)
                : Comparator.comparing((JsonObject t) -> !t.get("resv").getAsBoolean()).thenComparingInt(t -> -t.get("realPercent").getAsInt()));
        return page(out, r, 10);
    }

    /** Shop m with its technicians (distanceKm from userPosition) and its items. */
    JsonObject shop(JsonObject m, Req r) {
        JsonObject d = m.deepCopy();
        JsonArray mechanics = new JsonArray();
        for (JsonObject t : filter("technicians", t -> t.get("merchantId").equals(m.get("id")))) {
            mechanics.add(mechanic(t, r.p("userPosition"), uid(r)));
        }
        d.add("mechanicList", mechanics);
        d.add("massageItemList", BackendServer.GSON.toJsonTree(items(r, null, str(m, "id"), -1)));
        return d;
    }

    /** Technicians within radius km of userPosition, nearest first. */
    private Object byRadius(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : filter("technicians", t -> true)) {
            JsonObject c = mechanic(t, r.p("userPosition"), uid(r));
            if (km(c) <= Double.parseDouble(r.p("radius"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingDouble(CatalogApi::km));
        return out;
    }

    /** The technicians of the item's shop, nearest first. */
    private Object byItem(Req r) {
        JsonObject item = find("items", r.p("itemId"));
        if (item == null) {
            throw new Fail(400, "项目不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : filter("technicians", t -> t.get("merchantId").equals(item.get("companyId")))) {
            out.add(mechanic(t, r.p("userPosition"), uid(r)));
        }
        out.sort(Comparator.comparingDouble(CatalogApi::km));
        return out;
    }

    /** The items of the technician's shop. */
    private Object itemsOfMechanic(Req r) {
        JsonObject t = find("technicians", r.p("mechanicId"));
        if (t == null) {
            throw new Fail(400, "技师不存在");
        }
        return filter("items", i -> i.get("companyId").equals(t.get("merchantId"))).stream().map(this::item).toList();
    }

    private JsonObject item(JsonObject i) {
        JsonObject c = i.deepCopy();
        c.addProperty("companyName", str(find("merchants", str(i, "companyId")), "name"));
        return c;
    }

    /**
     * Items in city of categoryId and of the shops (comma-separated ids); sort 0 puts most orders
     * first, others keep the seed order (1 "nearest" has no position sent to measure from).
     */
    private List<JsonObject> items(Req r, String city, String shops, int sort) {
        String cat = r.p("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : filter("items", i -> inCity(i, city) && (blank(cat) || str(i, "categoryId").equals(cat) || i.has("subCategoryId") && str(i, "subCategoryId").equals(cat))
                && (blank(shops) || Arrays.asList(shops.split(",")).contains(str(i, "companyId"))))) {
            out.add(item(i));
        }
        if (sort == 0) {
            out.sort(Comparator.comparingInt(i -> -i.get("orderNumber").getAsInt()));
        }
        return out;
    }

    /** Follows (favor "true") or unfollows the technician or shop id for the caller. */
    private Object favor(Req r, Map<String, Set<String>> follows, String kind) {
        String uid = r.uid(), id = r.p("id");
        if (find(kind, id) == null) {
            throw new Fail(400, kind.equals("merchants") ? "商家不存在" : "技师不存在");
        }
        Set<String> f = follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (Boolean.parseBoolean(r.p("favor"))) {
            f.add(id);
        } else {
            f.remove(id);
        }
        return null;
    }

    /** Reviews of a shop or a technician, newest first. */
    private List<JsonObject> reviewsOf(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (str(c, "merchantId").equals(id) || str(c, "mechanicId").equals(id)) {
                out.add(c);
            }
        }
        out.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
        return out;
    }

    /** A page of reviews of merchantId (a shop or technician id) with the tag label ("" or "null": all); anonymous ones nameless. */
    private Object commentList(Req r) {
        String label = r.p("label");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : reviewsOf(r.p("merchantId"))) {
            if (blank(label) || label.equals("null") || Arrays.asList(str(c, "tags").split(",")).contains(label)) {
                JsonObject shown = c.deepCopy();
                if (c.get("anonymity").getAsBoolean()) {
                    shown.addProperty("nickname", "匿名用户");
                    shown.addProperty("avatar", "");
                }
                out.add(shown);
            }
        }
        return page(out, r, 10);
    }

    /** The review summary of merchantId: total, average technicianScore, share of 4-5 scores (%), and reviews per tag (as text, as the app shows it). */
    private Object commentSummary(Req r) {
        List<JsonObject> list = reviewsOf(r.p("merchantId"));
        JsonObject d = new JsonObject(), items = new JsonObject();
        int sum = 0, good = 0;
        for (JsonObject c : list) {
            int score = c.get("technicianScore").getAsInt();
            sum += score;
            good += score >= 4 ? 1 : 0;
            for (String tag : str(c, "tags").split(",")) {
                if (!tag.isEmpty()) {
                    items.addProperty(tag, String.valueOf(items.has(tag) ? items.get(tag).getAsInt() + 1 : 1));
                }
            }
        }
        d.addProperty("total", list.size());
        d.addProperty("score", list.isEmpty() ? 0 : Math.round(sum * 10.0 / list.size()) / 10.0);
        d.addProperty("goodRate", list.isEmpty() ? 0 : good * 100 / list.size());
        d.add("items", items);
        return d;
    }

    private JsonObject coupon(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("merchantName", str(find("merchants", str(c, "merchantId")), "name"));
        return o;
    }

    private JsonObject taken(String uid, String couponId) {
        for (JsonObject c : userCoupons.getOrDefault(uid, List.of())) {
            if (str(c, "id").equals(couponId)) {
                return c;
            }
        }
        return null;
    }

    /** Unexpired coupons of merchantId (all shops when blank), got when the caller has taken one; with mechanicId, the caller's unused ones of that technician's shop. */
    private Object validCoupons(Req r) {
        String t = r.p("mechanicId"), m = t == null ? r.p("merchantId") : str(find("technicians", t), "merchantId"), uid = uid(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter("coupons", c -> (blank(m) || str(c, "merchantId").equals(m)) && c.get("deadLine").getAsLong() > System.currentTimeMillis())) {
            JsonObject o = coupon(c), mine = uid == null ? null : taken(uid, str(c, "id"));
            o.addProperty("got", mine != null);
            if (t == null || mine != null && mine.get("status").getAsInt() == 0) {
                out.add(o);
            }
        }
        return page(out, r, -1);
    }

    /** Takes coupon id for the caller, once. */
    private Object getCoupon(Req r) {
        String uid = r.uid();
        JsonObject c = find("coupons", r.p("id"));
        if (c == null) {
            throw new Fail(400, "优惠券不存在");
        }
        if (c.get("deadLine").getAsLong() <= System.currentTimeMillis()) {
            throw new Fail(400, "优惠券已过期");
        }
        if (taken(uid, str(c, "id")) != null) {
            throw new Fail(400, "您已领取过该优惠券");
        }
        JsonObject o = coupon(c);
        o.addProperty("status", 0);
        o.addProperty("getDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        userCoupons.computeIfAbsent(uid, k -> new ArrayList<>()).add(o);
        return null;
    }

    /** A 4-digit code drawn on a picture stored under files/; url is relative to the app's URL. */
    private Object imgCode() {
        String id = CommonApi.randomId(), code = String.format("%04d", random.nextInt(10000));
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8F0FE));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1A237E));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 16, 30);
        server.files.put("imgcode/" + id + ".png", BackendServer.png(img));
        imgCodes.put(id, code);
        return Map.of("id", id, "url", "files/imgcode/" + id + ".png");
    }

    /** True when validCode is the one drawn for validCodeId; the code is used up either way. */
    private Object checkImgCode(Req r) {
        String id = r.p("validCodeId"), code = imgCodes.remove(id);
        server.files.remove("imgcode/" + id + ".png");
        return code != null && code.equals(r.p("validCode"));
    }
}
