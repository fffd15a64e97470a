/*
 * Stand-in for the app's backends (Sugar, QuanWu and TaoKe), which can't be had here: one small HTTP
 * server on 127.0.0.1 that keeps its data in memory (Store) and answers in the envelope the app reads
 * ({code, msg, data}; Sugar and QuanWu succeed with 200, TaoKe with 0). The app is pointed at it by
 * the system property sugarmall.backend (see ApiManger). It ignores the request signature, whose
 * secret is a placeholder in the app.
 */
package com.fennonia.sugarmall.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInBackend {
    public static final int OK = 200;
    public static final int TAOKE_OK = 0;
    public static final int UNAUTHORIZED = 401;
    public static final int BAD_REQUEST = 400;

    /** One endpoint: reads the call, works on the store, returns the envelope to send. */
    public interface Route {
        Object answer(Call call);
    }

    /** What the app sent: query and form fields, the JSON body, and the token header. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        public final String token;
        /** the body as sent, and the request headers (for uploads) */
        public byte[] raw = new byte[0];
        public com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
        /** headers to send with the answer */
        public final Map<String, String> replyHeaders = new HashMap<>();

        Call(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token == null ? "" : token;
        }

        /** A query or form field, else the JSON body's field, else "". */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return "";
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public StandInBackend() {
        SugarRoutes.register(this);
        QuanWuRoutes.register(this);
        TaoKeRoutes.register(this);
        TaoKeGoodsRoutes.register(this);
        LoginRoutes.register(this);
        MineRoutes.register(this);
        SettingsRoutes.register(this);
        TaoKeMineRoutes.register(this);
        GoodsRoutes.register(this);
        ShareRoutes.register(this);
        LegacyAccountRoutes.register(this);
        JdUnionRoutes.register(this);
    }

    /**
     * method "GET"/"POST"/…, path as the app's service interfaces name it ("/api/sms/send",
     * "/app.php?c=User&a=getAgent", "/api/module/get/{id}" with the id in param("{id}")).
     */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /**
     * A route for every path under this prefix ("/oss/"), the rest of the path in param("{path}");
     * it may answer with bytes (byte[]) instead of an envelope.
     */
    public void routePrefix(String method, String prefix, Route route) {
        prefixRoutes.put(method + " " + prefix, route);
    }

    private final Map<String, Route> prefixRoutes = new HashMap<>();

    /** Starts on this port of 127.0.0.1 (0: a free one); returns the base URL for sugarmall.backend. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(OK, "success", data);
    }

    /** TaoKe answers succeed with code 0. */
    public static Map<String, Object> taoKeOk(Object data) {
        return envelope(TAOKE_OK, "success", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // TaoKe sends its token in the header "token" (TaoKeInterceptor)
        // Sugar sends the token as X-Moyu-Token, TaoKe's interceptor as "token"
        String token = exchange.getRequestHeaders().getFirst("X-Moyu-Token");
        Call call = new Call(method, path, token != null ? token : exchange.getRequestHeaders().getFirst("token"));
        readFields(exchange.getRequestURI().getRawQuery(), call.params);
        call.raw = exchange.getRequestBody().readAllBytes();
        call.headers = exchange.getRequestHeaders();
        String body = new String(call.raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            call.body = JsonParser.parseString(body).getAsJsonObject();
        } else if (type == null || type.contains("form-urlencoded")) {
            readFields(body, call.params);
        }
        // TaoKe's actions all sit on /app.php, told apart by c and a; a Sugar path may end in an id
        String key = path.equals("/app.php") ? path + "?c=" + call.params.get("c") + "&a=" + call.params.get("a") : path;
        Route route = routes.get(method + " " + key);
        if (route == null && key.lastIndexOf('/') > 0) {
            call.params.put("{id}", key.substring(key.lastIndexOf('/') + 1));
            route = routes.get(method + " " + key.substring(0, key.lastIndexOf('/')) + "/{id}");
        }
        boolean byPrefix = false;
        for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
            if (route == null && (method + " " + path).startsWith(prefix.getKey())) {
                call.params.put("{path}", (method + " " + path).substring(prefix.getKey().length()));
                route = prefix.getValue();
                byPrefix = true;
            }
        }
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail(404, "no such endpoint: " + method + " " + path);
        } else {
            synchronized (store) {
                answer = route.answer(call);
            }
            // a prefix route that answers with an envelope refuses: its code is the HTTP status
            if (byPrefix && answer instanceof Map) status = (Integer) ((Map<?, ?>) answer).get("code");
        }
        // a route answers an image as its PNG bytes (other bytes name their Content-Type in
        // replyHeaders), everything else as the JSON envelope
        boolean image = answer instanceof byte[];
        byte[] bytes = image ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json;charset=UTF-8");
        call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readFields(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
        }
    }
}
