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
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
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
        /** the answer's status, and headers to send with it */
        int status = 200;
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
    /** the listener of the object uploads (Aliyun OSS), on a free port */
    private ServerSocket uploads;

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
        uploads = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serveUploads, "stand-in uploads");
        thread.setDaemon(true);
        thread.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The endpoint that the STS token calls hand out; it answers the same routes. */
    public String uploadsUrl() {
        return "http://127.0.0.1:" + uploads.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        try {
            uploads.close();
        } catch (IOException e) {
            // closed already
        }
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
        Call call = read(exchange.getRequestMethod(), exchange.getRequestURI(), exchange.getRequestHeaders(),
                exchange.getRequestBody().readAllBytes());
        byte[] bytes = answer(call);
        call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(call.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The uploads' listener, one request a connection: it writes its answers itself, as the JDK's
     * server sends every header name in its own case ("Etag"), and the OSS SDK reads the put's
     * "ETag" by that exact name.
     */
    private void serveUploads() {
        while (!uploads.isClosed()) {
            try (Socket socket = uploads.accept()) {
                InputStream in = new BufferedInputStream(socket.getInputStream());
                String[] request = line(in).split(" ");
                Headers headers = new Headers();
                for (String header = line(in); !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    headers.add(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
                String length = headers.getFirst("Content-Length");
                Call call = read(request[0], URI.create(request[1]), headers,
                        in.readNBytes(length == null ? 0 : Integer.parseInt(length)));
                byte[] bytes = answer(call);
                StringBuilder head = new StringBuilder("HTTP/1.1 " + call.status + "\r\n");
                call.replyHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
                head.append("Content-Length: ").append(bytes.length).append("\r\nConnection: close\r\n\r\n");
                OutputStream out = socket.getOutputStream();
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
            } catch (IOException | RuntimeException e) {
                // a broken request ends its connection only
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new EOFException();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /** The call as the app sent it. */
    private static Call read(String method, URI uri, Headers headers, byte[] raw) {
        String path = uri.getPath();
        // TaoKe sends its token in the header "token" (TaoKeInterceptor)
        // Sugar sends the token as X-Moyu-Token, TaoKe's interceptor as "token"
        String token = headers.getFirst("X-Moyu-Token");
        Call call = new Call(method, path, token != null ? token : headers.getFirst("token"));
        readFields(uri.getRawQuery(), call.params);
        call.raw = raw;
        call.headers = headers;
        String body = new String(call.raw, StandardCharsets.UTF_8);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            call.body = JsonParser.parseString(body).getAsJsonObject();
        } else if (type == null || type.contains("form-urlencoded")) {
            readFields(body, call.params);
        }
        return call;
    }

    /** Runs the call's route: the answer's bytes, with its status and headers in the call. */
    private byte[] answer(Call call) {
        String method = call.method;
        String path = call.path;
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
        call.replyHeaders.putIfAbsent("Content-Type", image ? "image/png" : "application/json;charset=UTF-8");
        call.status = status;
        return bytes;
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
