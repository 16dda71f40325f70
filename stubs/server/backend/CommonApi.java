// Stands in for the app's backend (the real server can't be had): the common area — slider
// captcha, SMS codes, dictionaries, feature status, versions, the latest notice and uploads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class CommonApi {
    private static final int W = 310, H = 155, PIECE = 50;
    private final BackendServer server;
    private final Random random = new Random();
    /** puzzle token → the piece's x; checked captchaVerification values, each good once. */
    final Map<String, Integer> captchas = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    /** codeId → {mobile, code}; mobile → the last code issued. */
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();

    CommonApi(BackendServer s) {
        server = s;
        s.routes.put("/api/common/captcha", r -> captcha());
        s.routes.put("/api/common/captcha/check", this::check);
        s.routes.put("/api/common/sendValidCode", this::sendCode);
        s.routes.put("/api/common/getDictListByType", r -> dict(r.p("type")));
        s.routes.put("/api/common/getFeatureStatus", r -> s.seed.get("featureStatus"));
        s.routes.put("/api/common/getVersionData", r -> s.seed.get("versions"));
        s.routes.put("/api/common/latestAnnounce", r -> latestAnnounce());
        s.routes.put("/api/common/upload", this::upload);
    }

    static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Uses up the SMS code codeId if it was issued to mobile with this code. */
    public boolean useCode(String mobile, String code, String codeId) {
        String[] c = codes.get(codeId);
        if (c == null || !c[0].equals(mobile) || !c[1].equals(code)) {
            return false;
        }
        codes.remove(codeId);
        return true;
    }

    /** A random picture with a darkened hole where the piece (cut from it) belongs. */
    private Object captcha() {
        int x = PIECE + random.nextInt(W - 2 * PIECE - 10), y = 5 + random.nextInt(H - PIECE - 10);
        BufferedImage bg = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(random.nextInt(0xFFFFFF)), W, H, new Color(random.nextInt(0xFFFFFF))));
        g.fillRect(0, 0, W, H);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.fillOval(random.nextInt(W), random.nextInt(H), 20 + random.nextInt(40), 20 + random.nextInt(40));
        }
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        piece.createGraphics().drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(x, y, PIECE, PIECE);
        String token = randomId();
        captchas.put(token, x);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("originalImageBase64", Base64.getEncoder().encodeToString(BackendServer.png(bg)));
        d.addProperty("jigsawImageBase64", Base64.getEncoder().encodeToString(BackendServer.png(piece)));
        d.addProperty("y", y);
        return d;
    }

    /** Accepts x within 5 px of the kept offset; the puzzle is used up either way. */
    private Object check(Req r) {
        Integer kept = captchas.remove(r.p("token"));
        String point = r.p("pointJson");
        double x = point != null ? JsonParser.parseString(point).getAsJsonObject().get("x").getAsDouble() : Double.parseDouble(r.p("x"));
        if (kept == null || Math.abs(x - kept) > 5) {
            throw new Fail(400, "验证失败");
        }
        String verification = randomId();
        verified.add(verification);
        JsonObject d = new JsonObject();
        d.addProperty("captchaVerification", verification);
        return d;
    }

    /** Issues a 6-digit code for the mobile (kept, not sent) and returns its codeId. */
    private Object sendCode(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        JsonElement vo = r.params.get("captchaVO");
        JsonElement v = vo != null && vo.isJsonObject() ? vo.getAsJsonObject().get("captchaVerification") : null;
        if (v == null || !verified.remove(v.getAsString())) {
            throw new Fail(400, "请先完成滑块验证");
        }
        String code = String.format("%06d", random.nextInt(1_000_000)), codeId = randomId();
        codes.put(codeId, new String[]{mobile, code});
        lastCodes.put(mobile, code);
        return codeId;
    }

    private Object dict(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("dict")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                out.add(e);
            }
        }
        return out;
    }

    private Object latestAnnounce() {
        JsonObject newest = null;
        for (JsonElement e : server.seed.getAsJsonArray("announces")) {
            JsonObject a = e.getAsJsonObject();
            if (newest == null || a.get("createDate").getAsString().compareTo(newest.get("createDate").getAsString()) > 0) {
                newest = a;
            }
        }
        return newest;
    }

    /** Stores each file part under upload/<random>.<ext>; returns those paths. */
    private Object upload(Req r) {
        r.user();
        List<String> paths = new ArrayList<>();
        for (Req.Part f : r.files) {
            int dot = f.filename.lastIndexOf('.');
            String path = "upload/" + randomId() + (dot < 0 ? ".png" : f.filename.substring(dot));
            server.files.put(path, f.bytes);
            paths.add(path);
        }
        return paths;
    }
}
