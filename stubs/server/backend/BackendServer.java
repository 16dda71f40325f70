// Stands in for the app's backend (the real server can't be had): an HTTP server on 127.0.0.1,
// its state in memory, seeded from stubs/server/backend/seed.json. Areas (CommonApi,
// AccountApi, CatalogApi, ...) put their paths into routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    /** A path's work: returns the envelope's data (anything Gson can write) or throws Fail. */
    public interface Handler {
        Object handle(Req r);
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final JsonObject seed;
    public final Map<String, Handler> routes = new HashMap<>();
    /** id → user; token → user id; stored file path (relative to files/) → bytes. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final CommonApi common;
    public final CatalogApi catalog;
    public final MineApi mine;
    public final OrderApi orders;
    private final HttpServer http;

    private BackendServer() throws IOException {
        seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/backend/seed.json"))).getAsJsonObject();
        common = new CommonApi(this);
        new AccountApi(this);
        catalog = new CatalogApi(this);
        mine = new MineApi(this);
        orders = new OrderApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free port. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String imageUrl() {
        return url() + "files/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for mobile (the SMS itself is not sent). */
    public synchronized String lastCode(String mobile) {
        return common.lastCodes.get(mobile);
    }

    /** The piece's right x offset kept for a captcha puzzle token, null once used. */
    public synchronized Integer captchaOffset(String token) {
        return common.captchas.get(token);
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A solid-colour picture whose colour comes from the path, so pictures differ. */
    private static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        return png(img);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        // The raw target, as URI reads a leading "//api/..." as a host name.
        String path = URI.create(ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/")).getPath();
        Handler handler = routes.get(path);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            String key = path.substring(7), guess = URLConnection.guessContentTypeFromName(key);
            out = files.get(key);
            type = out != null && guess != null ? guess : "image/png";
            out = out != null ? out : placeholder(key);
        } else if (handler == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } else {
            JsonObject envelope = new JsonObject();
            try {
                JsonElement data = GSON.toJsonTree(handler.handle(new Req(this, ex)));
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "success");
                envelope.add("data", data);
            } catch (RuntimeException e) {
                if (!(e instanceof Fail)) {
                    e.printStackTrace();
                }
                envelope.addProperty("code", e instanceof Fail ? ((Fail) e).code : 500);
                envelope.addProperty("message", String.valueOf(e.getMessage()));
                envelope.add("data", JsonNull.INSTANCE);
            }
            out = GSON.toJson(envelope).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
