// Stands in for the app's backend (the real server can't be had): the accounts area — SMS-code
// login (users made on first login, with their share code and the referrer1 code they came with)
// and the detail of a user or a technician.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountApi {
    private final BackendServer server;

    AccountApi(BackendServer s) {
        server = s;
        s.routes.put("/api/user/validCodeLogin", this::login);
        s.routes.put("/api/user/detail", this::detail);
    }

    private Object login(Req r) {
        String mobile = r.p("mobile");
        if (!server.common.useCode(mobile, r.p("validCode"), r.p("validCodeId"))) {
            throw new Fail(400, "验证码错误");
        }
        JsonObject user = null;
        for (JsonObject u : server.users.values()) {
            if (u.get("mobile").getAsString().equals(mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(1001 + server.users.size()));
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(7));
            for (String k : new String[]{"avatar", "gender", "birthday", "remarks", "token"}) {
                user.addProperty(k, "");
            }
            user.addProperty("shareCode", CommonApi.randomId().substring(0, 6).toUpperCase());
            user.addProperty("referrer1", r.p("referrer1") == null ? "" : r.p("referrer1"));
            user.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.users.put(user.get("id").getAsString(), user);
        }
        server.tokens.remove(user.get("token").getAsString());
        String token = CommonApi.randomId();
        server.tokens.put(token, user.get("id").getAsString());
        user.addProperty("token", token);
        return user;
    }

    /** A seeded technician (favor: the caller's follow) or shop (no login needed), else the caller's own user. */
    private Object detail(Req r) {
        String id = r.p("id");
        for (JsonElement e : server.seed.getAsJsonArray("technicians")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return server.catalog.mechanic(e.getAsJsonObject(), r.p("userPosition"), server.tokens.get(r.p("token")));
            }
        }
        JsonObject shop = server.catalog.find("merchants", id);
        if (shop != null) {
            return server.catalog.shop(shop, r);
        }
        if (!server.users.containsKey(id)) {
            throw new Fail(400, "用户不存在");
        }
        if (!r.uid().equals(id)) {
            throw new Fail(400, "无权查看该用户");
        }
        return r.user();
    }

    /** A copy of technician t with distanceKm from userPosition ("lng,lat"), "" without one. */
    static JsonObject technician(JsonObject t, String userPosition) {
        JsonObject copy = t.deepCopy();
        copy.addProperty("distanceKm", "");
        if (userPosition != null && userPosition.contains(",")) {
            String[] a = userPosition.split(","), b = t.get("position").getAsString().split(",");
            double lat1 = Math.toRadians(Double.parseDouble(a[1])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
            double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            copy.addProperty("distanceKm", String.format(Locale.ROOT, "%.2f", 2 * 6371 * Math.asin(Math.sqrt(h))));
        }
        return copy;
    }
}
