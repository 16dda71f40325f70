// Stands in for the app's backend (the real server can't be had): one request, its query,
// form, JSON-body and multipart fields merged into params, and its multipart file parts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Req {
    public static class Part {
        public String name, filename;
        public byte[] bytes;
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    public final BackendServer server;
    /** The HTTP method, e.g. "GET" or "POST" (some paths serve both). */
    public final String method;
    /** Strings for query/form/multipart fields; JSON bodies keep their values (objects stay objects). */
    public final JsonObject params = new JsonObject();
    public final List<Part> files = new ArrayList<>();

    Req(BackendServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) {
            return;
        }
        if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (type.contains("multipart")) {
            multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        } else {
            form(new String(body, UTF_8));
        }
    }

    /** The param as a string (objects as their JSON), null when absent. */
    public String p(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The caller's user, from the token param; refuses with 401 without a valid token. */
    public JsonObject user() {
        String id = server.tokens.get(p("token"));
        if (id == null) {
            throw new Fail(401, "请先登录");
        }
        return server.users.get(id);
    }

    /** The logged-in caller's id (401 if none). */
    public String uid() {
        return user().get("id").getAsString();
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.addProperty(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** The body is read as ISO-8859-1, one char a byte, so file bytes come back unchanged. */
    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            Matcher m = DISPOSITION.matcher(new String(part.substring(0, head).getBytes(ISO_8859_1), UTF_8));
            m.find();
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (m.group(2) == null) {
                params.addProperty(m.group(1), new String(content, UTF_8));
            } else {
                Part f = new Part();
                f.name = m.group(1);
                f.filename = m.group(2);
                f.bytes = content;
                files.add(f);
            }
        }
    }
}
