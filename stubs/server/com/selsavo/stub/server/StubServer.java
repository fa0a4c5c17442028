// Backend replacement of the seller app's server (a stand-in written from the app's callers).
package com.selsavo.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend replacement (a stand-in for the app's server, written from the app's callers): serves
 * POST /api/&lt;method&gt; (form-encoded, or multipart for upload) and GET /files/&lt;name&gt; on
 * 127.0.0.1, in memory, seeded from the class-path resource /seed.json.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store;
    private final Api api;
    private final Map<String, Integer> calls = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/", loadSeed());
        api = new Api(store);
        http.createContext("/api/", this::handleApi);
        http.createContext("/files/", this::handleFile);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + s.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return store.base;
    }

    /** The last verification code getMobileCode issued for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** A copy of the seller's stored record (NICKNAME, YU_MONEY, address, card fields...). */
    public JsonObject seller() {
        synchronized (store) {
            return store.sellers.get(0).deepCopy();
        }
    }

    public List<String> feedbacks() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject f : store.feedbacks) out.add(Store.s(f, "CONTENT"));
            return out;
        }
    }

    /** The GoodsDetail of the goods with this title (plus STATUS: 0 under audit, 1 on sale, 2 taken down), or null. */
    public JsonObject goods(String title) {
        synchronized (store) {
            JsonObject g = Store.find(store.goods, "TITLE", title);
            return g == null ? null : store.detail(g);
        }
    }

    /** How many requests of this ApiService method have arrived. */
    public int calls(String method) {
        synchronized (store) {
            return calls.getOrDefault(method, 0);
        }
    }

    /** The stall with this title as getStreetDetail answers it, or null. */
    public JsonObject stall(String title) {
        synchronized (store) {
            JsonObject x = Store.find(store.stalls, "TITLE", title);
            return x == null ? null : store.stallOut(x);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestURI().getPath().substring("/api/".length());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new HashMap<>();
            Api.Upload img = null;
            Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type != null && type.startsWith("multipart/") && b.find()) {
                img = multipart(body, b.group(1), params);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonObject res;
            synchronized (store) {
                calls.merge(method, 1, Integer::sum);
                res = api.call(method, params, ex.getRequestHeaders().getFirst("SESSION_ID"), img);
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: the part "IMG" is returned, other parts become plain parameters. */
    private static Api.Upload multipart(byte[] body, String boundary, Map<String, String> params) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Api.Upload img = null;
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = header(head, "name=\"([^\"]*)\""), file = header(head, "filename=\"([^\"]*)\"");
            if ("IMG".equals(name)) {
                img = new Api.Upload();
                img.data = content.getBytes(StandardCharsets.ISO_8859_1);
                img.fileName = file;
                img.type = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return img;
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        String type;
        synchronized (store) {
            data = store.files.get(name);
            type = store.fileTypes.get(name);
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
