// Stands in for the app's backend (the real server can't be had): the mine area — profile,
// addresses, feedback, balance and bills, my follows and coupons, the referral centre
// (share codes, commissions), withdrawal accounts and withdrawals.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MineApi {
    static class Bill {
        int type;
        String bizName, date;
        double amount;
    }

    static class Log {
        String type, createDate;
        double amount;
        transient String from;
    }

    private final BackendServer server;
    private int nextId = 1;
    /** user id → addresses {id, name, mobile, area, detail, gps, defaultX}. */
    public final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** Every feedback {userId, contact, content, images, createDate}. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, Double> balances = new HashMap<>();
    private final Map<String, List<Bill>> bills = new HashMap<>();
    /** user id → paid orders; user id → commissions (REGISTER, from a referred user) and withdrawals (WITHDRAW). */
    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<String, List<Log>> shareLogs = new HashMap<>();
    /** user id → withdrawal accounts (AccountBankBean's fields); the last saved one is paid to. */
    private final Map<String, List<JsonObject>> accounts = new HashMap<>();
    /** POST on PAYBALANCE (an order paid from the balance): OrderApi sets it. */
    public BackendServer.Handler payWithBalance = r -> {
        throw new Fail(404, "暂不支持");
    };

    MineApi(BackendServer s) {
        server = s;
        s.routes.put("/api/user/userInfo", this::userInfo);
        s.routes.put("/api/user/address", r -> r.method.equals("GET") ? addressesOf(r) : saveAddress(r));
        s.routes.put("/api/user/defaultAddress", r -> {
            address(r).addProperty("defaultX", true);
            return setDefault(r, r.p("id"));
        });
        s.routes.put("/api/user/deleteAddress", r -> {
            addressesOf(r).remove(address(r));
            return null;
        });
        s.routes.put("/api/common/feedback", this::feedback);
        s.routes.put("/api/pay/balanceDiscountList", r -> s.seed.get("rechargeOptions"));
        s.routes.put("/api/pay/balance", r -> r.method.equals("GET") ? String.format(Locale.ROOT, "%.2f", balance(r.uid())) : payWithBalance.handle(r));
        s.routes.put("/api/pay/balanceRecharge", this::recharge);
        s.routes.put("/api/pay/bill", this::billPage);
        s.routes.put("/api/user/favorMechanicList", r -> CatalogApi.page(follows(r, s.catalog.favorMechanics).stream()
                .map(id -> s.catalog.mechanic(s.catalog.find("technicians", id), null, r.uid())).toList(), r, 10));
        s.routes.put("/api/user/favorMerchantList", r -> CatalogApi.page(follows(r, s.catalog.favorMerchants).stream().map(id -> {
            JsonObject m = s.catalog.find("merchants", id);
            return Map.of("id", id, "name", m.get("name").getAsString(), "logo", m.get("logo").getAsString().split(",")[0]);
        }).toList(), r, 10));
        s.routes.put("/api/coupon/mine", this::coupons);
        s.routes.put("/api/share", r -> {
            JsonObject me = r.user();
            return Map.of("shareCode", me.get("shareCode").getAsString(), "allNumber", referred(me).size(),
                    "amountAll", earned(id(me), null), "amount", withdrawable(id(me)));
        });
        s.routes.put("/api/share/mine", this::shareMine);
        s.routes.put("/api/share/rank", r -> ranking());
        s.routes.put("/api/pay/withdraw", r -> {
            Map<String, Object> d = new HashMap<>();
            d.put("amount", withdrawable(r.uid()));
            d.put("account", account(r.uid()));
            return d;
        });
        s.routes.put("/api/pay/withdraw-share", this::withdraw);
        s.routes.put("/api/pay/shareLog", r -> newest(shareLogs.getOrDefault(r.uid(), List.of())));
        s.routes.put("/api/account/save", this::saveAccount);
        s.routes.put("/api/account/list", r -> accounts.getOrDefault(r.uid(), List.of()));
    }

    /** The user's balance (paying an order from the balance reads it first). */
    public double balance(String uid) {
        return balances.getOrDefault(uid, 0.0);
    }

    /** Changes the user's balance by delta (minus an order paid from it, plus a refund to it). */
    public void changeBalance(String uid, double delta) {
        balances.put(uid, cents(balance(uid) + delta));
    }

    /** A bill PAYBILL shows; types as its tabs group them: 3 recharge, 0 service order, 1 mall order, 2 refund. */
    public void addBill(String uid, int type, String bizName, double amount) {
        Bill b = new Bill();
        b.type = type;
        b.bizName = bizName;
        b.amount = amount;
        b.date = now();
        bills.computeIfAbsent(uid, k -> new ArrayList<>()).add(b);
    }

    /** An order of uid paid: its order count grows and its referrer earns seed shareRate × amount (REGISTER). */
    public void orderPaid(String uid, double amount) {
        orders.merge(uid, 1, Integer::sum);
        String code = server.users.get(uid).get("referrer1").getAsString();
        for (JsonObject u : server.users.values()) {
            if (!code.isEmpty() && u.get("shareCode").getAsString().equals(code)) {
                log(id(u), "REGISTER", cents(amount * server.seed.get("shareRate").getAsDouble())).from = uid;
            }
        }
    }

    /** Test only: a recharge paid through the payment app (balance up, a type-3 bill). */
    public void credit(String uid, double amount) {
        changeBalance(uid, amount);
        addBill(uid, 3, "余额充值", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }


    private static <T> List<T> newest(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }


    /** Keeps the fields sent (avatar only when sent); USERDETAIL then shows them. */
    private Object userInfo(Req r) {
        JsonObject me = r.user();
        for (String k : new String[]{"nickname", "gender", "birthday", "remarks", "avatar"}) {
            if (r.p(k) != null) {
                me.addProperty(k, r.p(k));
            }
        }
        return null;
    }

    private List<JsonObject> addressesOf(Req r) {
        return addresses.computeIfAbsent(r.uid(), k -> new ArrayList<>());
    }

    private JsonObject address(Req r) {
        for (JsonObject a : addressesOf(r)) {
            if (id(a).equals(r.p("id"))) {
                return a;
            }
        }
        throw new Fail(400, "地址不存在");
    }

    /** Makes id the only default among the caller's addresses when it is one. */
    private Object setDefault(Req r, String id) {
        for (JsonObject a : addressesOf(r)) {
            a.addProperty("defaultX", a.get("defaultX").getAsBoolean() && id(a).equals(id));
        }
        return null;
    }

    /** Creates (blank id) or edits an address. */
    private Object saveAddress(Req r) {
        JsonObject a = r.p("id") == null || r.p("id").isEmpty() ? null : address(r);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId++));
            addressesOf(r).add(a);
        }
        for (String k : new String[]{"name", "mobile", "area", "detail", "gps"}) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("defaultX", Boolean.parseBoolean(r.p("defaultX")));
        return a.get("defaultX").getAsBoolean() ? setDefault(r, id(a)) : null;
    }

    private Object feedback(Req r) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", r.uid());
        f.addProperty("contact", r.p("contact"));
        f.addProperty("content", r.p("content"));
        f.add("images", r.params.get("images"));
        f.addProperty("createDate", now());
        feedbacks.add(f);
        return null;
    }

    /** An order to pay through the payment app: billing, so it stays unpaid and the balance unchanged. */
    private Object recharge(Req r) {
        r.uid();
        int amount = CatalogApi.num(r.p("amount"), 0), present = 0;
        if (amount <= 0) {
            throw new Fail(400, "充值金额有误");
        }
        for (JsonElement o : server.seed.getAsJsonArray("rechargeOptions")) {
            present = o.getAsJsonObject().get("amount").getAsInt() == amount ? o.getAsJsonObject().get("presentAmount").getAsInt() : present;
        }
        return Map.of("orderNo", CommonApi.randomId(), "amount", amount, "presentAmount", present,
                "orderType", String.valueOf(r.p("orderType")), "payType", String.valueOf(r.p("payType")), "paid", false);
    }

    /** The caller's bills of the types sent, newest first, paged. */
    private Object billPage(Req r) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : newest(bills.getOrDefault(r.uid(), List.of()))) {
            for (JsonElement t : r.params.get("types").getAsJsonArray()) {
                if (t.getAsInt() == b.type) {
                    out.add(b);
                }
            }
        }
        return CatalogApi.page(out, r, 10);
    }

    private List<String> follows(Req r, Map<String, Set<String>> follows) {
        return new ArrayList<>(follows.getOrDefault(r.uid(), Set.of()));
    }

    /** The caller's coupons of type 0 unused, 1 used, 2 expired (unused past its deadLine). */
    private Object coupons(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : server.catalog.userCoupons.getOrDefault(r.uid(), List.of())) {
            int type = c.get("status").getAsInt() == 1 ? 1 : c.get("deadLine").getAsLong() <= System.currentTimeMillis() ? 2 : 0;
            if (String.valueOf(type).equals(r.p("type"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("got", true);
                out.add(o);
            }
        }
        return CatalogApi.page(out, r, 10);
    }

    private List<JsonObject> referred(JsonObject me) {
        return server.users.values().stream().filter(u -> u.get("referrer1").getAsString().equals(me.get("shareCode").getAsString())).toList();
    }

    private Log log(String uid, String type, double amount) {
        Log l = new Log();
        l.type = type;
        l.amount = amount;
        l.createDate = now();
        shareLogs.computeIfAbsent(uid, k -> new ArrayList<>()).add(l);
        return l;
    }

    /** The commission uid earned (from one referred user, or from all when from is null). */
    private double earned(String uid, String from) {
        return cents(shareLogs.getOrDefault(uid, List.of()).stream().filter(l -> l.type.equals("REGISTER") && (from == null || from.equals(l.from)))
                .mapToDouble(l -> l.amount).sum());
    }

    private double withdrawable(String uid) {
        return cents(earned(uid, null) - shareLogs.getOrDefault(uid, List.of()).stream().filter(l -> l.type.equals("WITHDRAW")).mapToDouble(l -> l.amount).sum());
    }

    private static String mask(String mobile) {
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** Users with commission, most first. */
    private List<JsonObject> ranked() {
        return server.users.values().stream().filter(u -> earned(id(u), null) > 0)
                .sorted(Comparator.comparingDouble(u -> -earned(id(u), null))).toList();
    }

    private Object ranking() {
        List<Object> out = new ArrayList<>();
        for (JsonObject u : ranked()) {
            out.add(Map.of("rank", out.size() + 1, "mobile", mask(u.get("mobile").getAsString()), "reward", earned(id(u), null)));
        }
        return out;
    }

    /** The caller's referred users (valid: with a paid order), their orders, referrals and the commission they earned the caller. */
    private Object shareMine(Req r) {
        JsonObject me = r.user();
        List<JsonObject> mine = referred(me);
        List<Object> users = new ArrayList<>();
        int valid = 0;
        for (JsonObject u : mine) {
            int n = orders.getOrDefault(id(u), 0);
            valid += n > 0 ? 1 : 0;
            users.add(Map.of("mobile", mask(u.get("mobile").getAsString()), "orderNumber", n, "shareNumber", referred(u).size(), "reward", earned(id(me), id(u))));
        }
        return Map.of("allNumber", mine.size(), "validNumber", valid, "validPercent", (mine.isEmpty() ? 0 : valid * 100 / mine.size()) + "%",
                "amountAll", earned(id(me), null), "rank", ranked().indexOf(me) + 1, "shareUserList", users);
    }

    private JsonObject account(String uid) {
        List<JsonObject> l = accounts.getOrDefault(uid, List.of());
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Withdraws amount of the commission to the saved account. */
    private Object withdraw(Req r) {
        String uid = r.uid();
        double amount = Double.parseDouble(r.p("amount"));
        if (account(uid) == null) {
            throw new Fail(400, "请先设置提现账户");
        }
        if (amount <= 0 || amount > withdrawable(uid)) {
            throw new Fail(400, "可提现金额不足");
        }
        log(uid, "WITHDRAW", amount);
        return null;
    }

    /** Creates (id blank or "null") or edits a withdrawal account, with the SMS code sent to its mobile. */
    private Object saveAccount(Req r) {
        List<JsonObject> mine = accounts.computeIfAbsent(r.uid(), k -> new ArrayList<>());
        String id = r.p("id");
        JsonObject a = mine.stream().filter(x -> id(x).equals(id)).findFirst().orElse(null);
        if (a == null && id != null && !id.isEmpty() && !id.equals("null")) {
            throw new Fail(400, "账户不存在");
        }
        if (!server.common.useCode(r.p("mobile"), r.p("validCode"), r.p("validCodeId"))) {
            throw new Fail(400, "验证码错误");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId++));
        }
        mine.remove(a);
        mine.add(a);
        for (String k : new String[]{"type", "account", "name", "mobile", "bank", "branchBank", "province", "city"}) {
            a.addProperty(k, r.p(k));
        }
        return null;
    }
}
