/*
 * Stand-in for the app's own backend, which can't be had here: a small working replacement on the
 * JDK's HTTP server. Its data is in plain JSON files (stubs/server/data); what users do (logins,
 * orders, scores, feedback, ...) is kept in memory while it runs. Every answer is computed from
 * that data and the request, in the envelope the app reads: {"code", "message", "data"}.
 * Start: mvn -q exec:java@server (see README), or BackendServer.start(port, dataDir) in tests.
 */
package com.priberel.app.moto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** One answer of an endpoint: the envelope's code, message and data. */
    static final class Reply {
        final int code;
        final String message;
        final Object data;
        /** Fields that go into the envelope itself, beside code and message. */
        JsonObject top;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    interface Endpoint {
        Reply handle(Call call) throws IOException;
    }

    /** One request: its parameters from the query, a form body or a JSON body, and its user. */
    final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        byte[] body = new byte[0];

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The user whose token came with the request, or null. */
        JsonObject user() {
            String phone = tokens.get(headers.get("token"));
            return phone == null ? null : users.get(phone);
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonArray> coupons = new HashMap<>();
    final Map<String, JsonObject> usage = new HashMap<>();
    final java.util.List<JsonObject> corrections = new java.util.ArrayList<>();
    final java.util.List<JsonObject> scores = new java.util.ArrayList<>();
    final Map<String, Integer> plays = new HashMap<>();
    final Map<String, Integer> linkViews = new HashMap<>();
    final Map<String, java.util.Set<String>> linkLikes = new HashMap<>();
    final java.util.List<JsonObject> feedback = new java.util.ArrayList<>();
    /** Made at each start: what the backend sends encrypted (upload tokens, orders) uses its public half. */
    private final java.security.KeyPair keys;

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserEndpoints.register(this);
        ContentEndpoints.register(this);
        UploadEndpoints.register(this);
        OrderEndpoints.register(this);
        PracticeEndpoints.register(this);
        MediaEndpoints.register(this);
        reset();
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ with data " + data);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets everything users did: back to the data files. */
    public synchronized void reset() throws IOException {
        users.clear();
        tokens.clear();
        orders.clear();
        uploads.clear();
        coupons.clear();
        usage.clear();
        corrections.clear();
        scores.clear();
        plays.clear();
        linkViews.clear();
        linkLikes.clear();
        for (Map.Entry<String, JsonElement> e : data("coupons.json").getAsJsonObject().entrySet()) {
            coupons.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        feedback.clear();
        for (JsonElement u : data("users.json").getAsJsonArray()) {
            users.put(u.getAsJsonObject().get("phone").getAsString(), u.getAsJsonObject());
        }
    }

    /**
     * Marks an order paid, as the payment provider's notice would. No request can do this: only a
     * test's own call.
     */
    public synchronized void payOrder(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("status", 1);
        order.addProperty("time", System.currentTimeMillis());
        JsonArray mine = coupons.get(order.get("phone").getAsString());
        for (int i = 0; mine != null && i < mine.size(); i++) {
            JsonObject coupon = mine.get(i).getAsJsonObject();
            if (coupon.get("id").getAsInt() == order.get("couponId").getAsInt()) coupon.addProperty("status", 2);
        }
    }

    /** The orders made so far, oldest first: for a test to find the one it pays. */
    public synchronized java.util.List<String> orderNumbers() {
        return new java.util.ArrayList<>(orders.keySet());
    }

    /** The private half of the key the backend encrypts with: for a test's own decryption only. */
    public java.security.PrivateKey privateKey() {
        return keys.getPrivate();
    }

    /** RSA-encrypts the text as the protocol sends it: signed byte values joined with commas. */
    String encrypt(String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, keys.getPublic());
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < plain.length; offset += 117) {
                byte[] block = cipher.doFinal(plain, offset, Math.min(117, plain.length - offset));
                out.write(block, 0, block.length);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : out.toByteArray()) sb.append(sb.length() == 0 ? "" : ",").append(b);
            return sb.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    JsonElement data(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    /** A user id not given to anyone yet. */
    int nextUserId() {
        int max = 0;
        for (JsonObject u : users.values()) max = Math.max(max, u.get("userId").getAsInt());
        return max + 1;
    }

    String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    static Reply ok(Object data) {
        return new Reply(1, "成功", data);
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    static Reply notLoggedIn() {
        return fail(-2, "登录已失效，请重新登录");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/cdn/") && uploads.containsKey(path.substring(5))) {
                send(exchange, 200, "application/octet-stream", uploads.get(path.substring(5)));
                return;
            }
            if (path.equals("/share")) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(new File(dataDir, "share.html").toPath()));
                return;
            }
            if (path.startsWith("/info/")) {
                byte[] page = MediaEndpoints.linkPage(this, path);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? new byte[0] : page);
                return;
            }
            if (path.startsWith("/cdn/")) {
                File file = new File(new File(dataDir, "cdn"), path.substring(5));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(dataDir, "cdn").getCanonicalPath())) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            addForm(call.params, exchange.getRequestURI().getRawQuery());
            call.body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(call.body, StandardCharsets.UTF_8);
            if (type.startsWith("application/json") && !text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    call.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                addForm(call.params, text);
            } else if (type.startsWith("multipart/form-data")) {
                UploadEndpoints.readMultipart(call, type);
            }
            Reply reply;
            synchronized (this) {
                reply = endpoint.handle(call);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("message", reply.message);
            envelope.add("data", GSON.toJsonTree(reply.data));
            if (reply.top != null) {
                for (Map.Entry<String, JsonElement> e : reply.top.entrySet()) envelope.add(e.getKey(), e.getValue());
            }
            // Files of the data set are named by path; the app gets them as addresses on this host.
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String json = envelope.toString().replace("\"/cdn/", "\"" + host + "/cdn/");
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void addForm(Map<String, String> into, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

}
