/*
 * Test helper built around BackendServer. The constructor starts a server and rewrites the static
 * UrlAddress fields, so every app request made afterwards in the process goes to it. Tests then
 * drive the app and call await, which pumps Robolectric's main looper until a condition holds,
 * because response callbacks are delivered there. solveCaptcha and login talk to the server
 * directly over java.net.http and read the server's own answers (captchaOffset, lastCode) to pass
 * its checks. slideShownPuzzle instead drives the real dialog. view and next record and take
 * interface callbacks for presenter-level tests.
 */
package com.telsatra.motunhomeyh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.view.yanzhengma.BlockPuzzleDialog;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in, points the app at it, and waits for responses. */
public class Backend {
    /** Nothing listens there, so each request sent while UrlAddress.URL points at it fails. */
    public static final String DEAD = "http://127.0.0.1:1/";

    /**
     * Started while the field is initialised, so each Backend, and so each test instance holding
     * one, gets its own server. Tests stop it themselves.
     */
    public final BackendServer server = BackendServer.start();

    public Backend() {
        // These are static and shared by the whole app. Tests may point URL elsewhere (DEAD) and
        // must set it back.
        UrlAddress.URL = server.url();
        UrlAddress.IMAGE_URL = server.imageUrl();
        UrlAddress.UPLOAD = server.url() + "/api/common/upload";
    }

    /** Runs the main looper until done holds (responses are delivered there). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A 10 s deadline. The 10 ms sleep between idles leaves time for network threads to post
        // their results to the looper.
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
        // captchaOffset gives the x the server accepts for this token, and xShift 0 hits it
        // exactly.
        int x = server.captchaOffset(token) + xShift;
        JsonObject check = new JsonObject();
        check.addProperty("token", token);
        // y is fixed at 5 here, while the dialog sends back the puzzle's own y.
        check.addProperty("pointJson", "{\"x\":" + x + ",\"y\":5}");
        JsonElement data = post("/api/common/captcha/check", check.toString());
        // A failed check gives JSON null data, which becomes a null return.
        return data.isJsonNull() ? null : data.getAsJsonObject().get("captchaVerification").getAsString();
    }

    /** Slides the puzzle captcha dialog now shown to its place, as a person would; returns the dialog. */
    public BlockPuzzleDialog slideShownPuzzle() throws Exception {
        BlockPuzzleDialog puzzle = (BlockPuzzleDialog) ShadowDialog.getLatestDialog();
        SeekBar bar = puzzle.findViewById(R.id.puzzle_seek_bar);
        // The slider is enabled only after the dialog has parsed a puzzle and laid it out, so the
        // token read below belongs to the puzzle on screen.
        Backend.await(bar::isEnabled);
        // The private puzzle field and its token are read by reflection to ask the server for that
        // puzzle's offset.
        Field f = BlockPuzzleDialog.class.getDeclaredField("puzzle");
        f.setAccessible(true);
        Object p = f.get(puzzle);
        Field t = p.getClass().getDeclaredField("token");
        t.setAccessible(true);
        // setProgress runs onProgressChanged but no touch callbacks, so the release is sent to the
        // dialog's listener directly.
        bar.setProgress(server.captchaOffset((String) t.get(p)));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return puzzle;
    }

    /** Logs mobile in through the stand-in as the app does (captcha, SMS code, referrer1) and keeps its token and id in the app's prefs; returns the id. */
    public String login(String mobile, String referrer1) throws Exception {
        JsonObject send = new JsonObject(), vo = new JsonObject();
        // A fresh captcha, solved exactly, is required by sendValidCode.
        vo.addProperty("captchaVerification", solveCaptcha(0));
        send.add("captchaVO", vo);
        send.addProperty("mobile", mobile);
        // The same object is reused, so the login body carries the captchaVO and mobile along with
        // the code id.
        send.addProperty("validCodeId", post("/api/common/sendValidCode", send.toString()).getAsString());
        // The server records the SMS code it generated, and it is read back here as if typed in.
        send.addProperty("validCode", server.lastCode(mobile));
        send.addProperty("referrer1", referrer1);
        JsonObject user = post("/api/user/validCodeLogin", send.toString()).getAsJsonObject();
        // Stored under the keys the app reads, TOKEN and UID, with commit so the values are
        // written before the app reads them.
        BaseApplication.mSharedPrefConfigUtil.putString("TOKEN", user.get("token").getAsString())
                .putInt("UID", user.get("id").getAsInt()).commit();
        return user.get("id").getAsString();
    }

    /** A view of type V that records each callback into calls: its name → its first argument (its name when it has none). */
    public static <V> V view(Class<V> type, Map<String, Object> calls) {
        // Every method called on the proxy is recorded and returns null, so it suits view
        // interfaces whose callbacks return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // Only the latest call of each name is kept, since a repeated callback overwrites the
            // earlier argument.
            calls.put(m.getName(), args == null ? m.getName() : args[0]);
            return null;
        }));
    }

    /** Waits for a callback into calls and returns the argument of name, failing when another came; clears calls. */
    @SuppressWarnings("unchecked")
    public static <T> T next(Map<String, Object> calls, String name) throws InterruptedException {
        // This waits for any callback, not the named one, so an unexpected callback fails fast
        // instead of timing out.
        await(() -> !calls.isEmpty());
        Object got = calls.remove(name);
        if (got == null) {
            throw new AssertionError("expected " + name + ", got " + calls);
        }
        // Other recorded calls are dropped too, so the next wait starts from an empty map.
        calls.clear();
        return (T) got;
    }

    private JsonElement post(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path.substring(1)))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Returns the response's "data" member: JsonNull when it is null in the body and Java null
        // when it is missing.
        return JsonParser.parseString(body).getAsJsonObject().get("data");
    }
}
