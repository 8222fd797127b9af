// Stand-in for the campus back-office server: JDK HttpServer on a free loopback port, an in-memory
// store (Gson's JSON tree) seeded from seed.json on each start, one route per endpoint the app
// calls, each answering {"code":0,"msg":"…","body":…}. Code 62005: the session has expired.
package com.zalnemex.backstage.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackstageServer {
    public static final int SESSION_EXPIRED = 62005;

    /** A route: the form's fields in, the answer's body out. */
    public interface Route {
        Object handle(Map<String, String> params) throws Refusal;
    }

    /** An answer with a non-zero code. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A route's answer with its own message. */
    public static class Answer {
        final String msg;
        final Object body;

        public Answer(String msg, Object body) {
            this.msg = msg;
            this.body = body;
        }
    }

    public final JsonObject store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Refusal> failures = new HashMap<>();
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    private BackstageServer() throws IOException {
        try (InputStream in = BackstageServer.class.getResourceAsStream("/seed.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        HomeRoutes.register(this);
        MsgRoutes.register(this);
        InspectRoutes.register(this);
        CanteenRoutes.register(this);
        SuperviseRoutes.register(this);
        StatRoutes.register(this);
        RepairDetailRoutes.register(this);
        RepairListRoutes.register(this);
        MaterialRoutes.register(this);
        AccountRoutes.register(this);
    }

    /** Starts a server on a free loopback port, seeded afresh. */
    public static BackstageServer start() throws IOException {
        BackstageServer server = new BackstageServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app as backstage.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A test's call: the next request to path is answered with code and msg. */
    public void failOnce(String path, int code, String msg) {
        failures.put(path, new Refusal(code, msg));
    }

    /** The forms posted to path, oldest first; each holds its fields. */
    public List<Map<String, String>> requests(String path) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (requests) {
            for (Map<String, String> r : requests) {
                if (path.equals(r.get("@path"))) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] form = readAll(exchange.getRequestBody());
        Map<String, String> params = type != null && type.startsWith("multipart/") ? parseMultipart(form, type) : parseForm(form);
        params.put("@path", path);
        requests.add(params);
        JsonObject answer = new JsonObject();
        Route route = routes.get(path);
        int status = 200;
        if (route == null) {
            status = 404;
        } else {
            try {
                Refusal failure = failures.remove(path);
                if (failure != null) {
                    throw failure;
                }
                checkSession(params);
                Object body;
                synchronized (store) {
                    body = route.handle(params);
                }
                String msg = "操作成功";
                if (body instanceof Answer) {
                    msg = ((Answer) body).msg;
                    body = ((Answer) body).body;
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", msg);
                answer.add("body", body instanceof JsonElement ? (JsonElement) body : new Gson().toJsonTree(body));
            } catch (Refusal refusal) {
                answer.addProperty("code", refusal.code);
                answer.addProperty("msg", refusal.getMessage());
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request that names a session the store does not hold is refused as expired. */
    private void checkSession(Map<String, String> params) throws Refusal {
        String sid = params.get("sid");
        if (sid == null) {
            return;
        }
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (sid.equals(user.getAsJsonObject().get("sid").getAsString())) {
                return;
            }
        }
        throw new Refusal(SESSION_EXPIRED, "登录已过期，请重新登录");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** A multipart form: each text field, and for a file field the file's name. */
    private static Map<String, String> parseMultipart(byte[] body, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Pattern disposition = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = disposition.matcher(part);
            if (start > 0 && name.find()) {
                String value = part.substring(start + 4, part.length() - 2);
                params.put(utf8(name.group(1)), name.group(3) != null ? utf8(name.group(3)) : utf8(value));
            }
        }
        return params;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    // Helpers for the routes.

    public static int intParam(Map<String, String> params, String key, int def) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    public JsonArray table(String name) {
        return store.getAsJsonArray(name);
    }

    /** The row of table whose "id" is id, or a refusal with msg. */
    public JsonObject find(String table, int id, String msg) throws Refusal {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        throw new Refusal(1, msg);
    }

    /** {"count": all, "list": page (from 1) of psize rows}. */
    public static JsonObject page(List<JsonElement> rows, int page, int psize) {
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * psize; i >= 0 && i < rows.size() && i < page * psize; i++) {
            list.add(rows.get(i));
        }
        body.add("list", list);
        return body;
    }
}
