package com.telsatra.motunhomeyh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.net.UrlAddress;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in, points the app at it, and waits for responses. */
public class Backend {
    public final BackendServer server = BackendServer.start();

    public Backend() {
        UrlAddress.URL = server.url();
        UrlAddress.IMAGE_URL = server.imageUrl();
        UrlAddress.UPLOAD = server.url() + "/api/common/upload";
    }

    /** Runs the main looper until done holds (responses are delivered there). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no response in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Solves a puzzle captcha as a person would, sliding the piece to xShift past its place. */
    public String solveCaptcha(int xShift) throws Exception {
        String token = post("/api/common/captcha", "{\"captchaType\":\"blockPuzzle\"}").getAsJsonObject().get("token").getAsString();
        int x = server.captchaOffset(token) + xShift;
        JsonObject check = new JsonObject();
        check.addProperty("token", token);
        check.addProperty("pointJson", "{\"x\":" + x + ",\"y\":5}");
        JsonElement data = post("/api/common/captcha/check", check.toString());
        return data.isJsonNull() ? null : data.getAsJsonObject().get("captchaVerification").getAsString();
    }

    /** Logs mobile in by SMS code and keeps its token and id in the app's prefs, as the login screen does. */
    public void login(String mobile) throws Exception {
        JsonObject body = new JsonObject(), vo = new JsonObject();
        vo.addProperty("captchaVerification", solveCaptcha(0));
        body.add("captchaVO", vo);
        body.addProperty("mobile", mobile);
        body.addProperty("validCodeId", post("/api/common/sendValidCode", body.toString()).getAsString());
        body.addProperty("validCode", server.lastCode(mobile));
        JsonObject user = post("/api/user/validCodeLogin", body.toString()).getAsJsonObject();
        BaseApplication.mSharedPrefConfigUtil.putString("TOKEN", user.get("token").getAsString())
                .putInt("UID", user.get("id").getAsInt()).commit();
    }

    private JsonElement post(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path.substring(1)))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().get("data");
    }
}
