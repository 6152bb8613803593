/*
 * STAND-IN for the app's backend, written for this project (not the real service, which these
 * machines cannot reach). A plain HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that
 * answers the 57 paths of app/api/ApiService.java from state kept in memory (Store). It also
 * serves the files uploaded to it (files/<name>) and a few plain pages (pages/...).
 *
 * Run alone:
 *   javac -d target/server $(find stubs/server/src -name '*.java')
 *   java -cp target/server server.BackendServer --port 8080 [--inspection CODE[@DEVICE]] [--review] [--reject] [--update URL]
 * From a test: BackendServer s = BackendServer.start(0); ... s.baseUrl() ... s.stop();
 *
 * --inspection CODE (1-3) makes inspects/inspectStartUp and inspects/inspectInit answer that code
 * for every device, CODE@DEVICE only for the device whose identification_id (ANDROID_ID) is DEVICE;
 * without it the server is in normal mode (code 0).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private volatile boolean log;
    /** Each request's method and URI (path and query) as received, oldest first. */
    public final java.util.List<String> requestLines = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final AtomicInteger DEVICES = new AtomicInteger();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/", the value to give the app as its base URL. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Prints one line per request on stdout. */
    public BackendServer logRequests(boolean on) { log = on; return this; }

    /** Inspection answer (0 = normal, 1-3 = inspection screen code) for every device. */
    public void setInspection(int code) { synchronized (store) { store.inspectionAll = code; } }

    /** Inspection answer for one device, by the identification_id (ANDROID_ID) the app sends. */
    public void setInspection(String identificationId, int code) { synchronized (store) { store.inspectionByDevice.put(identificationId, code); } }

    public void clearInspection() { synchronized (store) { store.inspectionAll = 0; store.inspectionByDevice.clear(); } }

    /** homes/android answers 0 (review) when on; homes/isReject answers 1 when on. */
    public void setReview(boolean on) { synchronized (store) { store.review = on; } }

    public void setReject(boolean on) { synchronized (store) { store.reject = on; } }

    /** users/checkVersion answers this update URL and message; an empty URL means no update. */
    public void setUpdate(String url, String message) { synchronized (store) { store.updateUrl = url; store.updateMessage = message; } }

    /** The user id behind a one-time key or UID, or null. */
    public Integer userIdOf(String keyOrUid) { return store.userIdOf(keyOrUid); }

    public int pointsOf(int userId) { return store.pointsOf(userId); }

    /** The position the server last learned for a user: {latitude, longitude}. */
    public double[] positionOf(int userId) { return store.positionOf(userId); }

    /** The texts of the inquiries a user sent (inquiries/sendInquiry). */
    public java.util.List<String> inquiriesOf(int userId) { return store.inquiriesOf(userId); }

    /** A user's crossing switch (crossings/changeFlag). */
    public boolean crossingOn(int userId) { return store.crossingOn(userId); }

    /** The reason given when the user deleted the account (secessions/execute), or null. */
    public Integer secessionReasonOf(int userId) { return store.secessionReasonOf(userId); }

    /** The push token users/registNotification stored for the user ("" when none came). */
    public String notificationIdOf(int userId) { return store.notificationIdOf(userId); }

    // ---- HTTP client helpers, so tests fill the server through its own paths ----

    /** GET path?query (query already encoded, or built with {@link #query}); returns the body. */
    public String get(String pathAndQuery) {
        return call("GET", pathAndQuery, null, null);
    }

    /** POST a form (application/x-www-form-urlencoded); returns the body. */
    public String post(String path, Map<String, String> form) {
        return call("POST", path, "application/x-www-form-urlencoded", query(form).getBytes(StandardCharsets.UTF_8));
    }

    /** Encodes name=value pairs: query("id", key, "type", "1"). */
    public static String query(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return query(m);
    }

    public static String query(Map<String, String> m) {
        StringBuilder sb = new StringBuilder();
        m.forEach((k, v) -> {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8));
        });
        return sb.toString();
    }

    /**
     * Makes a registered user through users/activate, users/init and users/registAll, placed at
     * lat/lon; sex is the sexCd (1 man, 2 woman). Returns {UID, one-time key, user id}.
     */
    public String[] createUser(String nickName, int sex, int age, String address, double lat, double lon) {
        String device = "device-" + DEVICES.incrementAndGet() + "-" + System.nanoTime();
        String[] a = get("users/activate?" + query("language", "ja", "country", "JP", "os_type", "1", "identification_id", device)).split("\t");
        String uid = a[1];
        String key = post("users/init", Map.of("onetime_password", uid, "latitude", String.valueOf(lat), "longitude", String.valueOf(lon),
                "identification_id", device)).split("\t")[1];
        String reply = post("users/registAll", Map.of("id", uid, "sex", String.valueOf(sex - 1), "identification_id", device,
                "nick_name", nickName, "age", String.valueOf(age), "address", address, "country", "JP",
                "latitude", String.valueOf(lat), "longitude", String.valueOf(lon)));
        if (!reply.startsWith("SUCCESS")) throw new IllegalStateException("registAll: " + reply);
        return new String[]{uid, key, String.valueOf(userIdOf(key))};
    }

    private String call(String method, String pathAndQuery, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream o = c.getOutputStream()) { o.write(body); }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            try (in) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + pathAndQuery, e);
        }
    }

    // ---- serving ----

    private void exchange(HttpExchange ex) {
        try (ex) {
            requestLines.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            Map<String, Store.Blob> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, boundary(ct), params, files);
                else parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";

            if (path.startsWith("files/")) {
                Store.Blob blob;
                synchronized (store) { blob = store.files.get(path.substring(6)); }
                if (blob == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, blob.type, blob.data);
                return;
            }
            if (path.startsWith("pages/")) {
                String page = store.page(path.substring(6), params);
                if (page == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String reply = store.handle(path, new Store.Req(params, files, base));
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> "
                    + (reply == null ? "404" : reply.length() > 120 ? reply.substring(0, 120).replace("\n", "\\n") + "..." : reply.replace("\n", "\\n")));
            if (reply == null) send(ex, 404, "text/plain; charset=utf-8", Store.fail("Unknown path.").getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain; charset=utf-8", Store.fail("Server error.").getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** multipart/form-data: text parts go to params, parts with a filename to files (by part name). */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Store.Blob> files) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, crlf2, start);
            if (hdrEnd < 0 || hdrEnd > next) { pos = next; continue; }
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(headers, "name"), filename = attr(headers, "filename"), type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) {
                if (filename != null) files.put(name, new Store.Blob(content, type));
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) {
        int port = 8080;
        BackendServer s;
        Map<String, Integer> devices = new LinkedHashMap<>();
        int all = 0;
        boolean review = false, reject = false;
        String update = "";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--inspection": {
                    String spec = args[++i];
                    int at = spec.indexOf('@');
                    if (at < 0) all = Integer.parseInt(spec);
                    else devices.put(spec.substring(at + 1), Integer.parseInt(spec.substring(0, at)));
                    break;
                }
                case "--review": review = true; break;
                case "--reject": reject = true; break;
                case "--update": update = args[++i]; break;
                default:
                    System.err.println("usage: BackendServer [--port N] [--inspection CODE[@DEVICE]]... [--review] [--reject] [--update URL]");
                    System.exit(2);
                    return;
            }
        }
        s = start(port).logRequests(true);
        s.setInspection(all);
        devices.forEach(s::setInspection);
        s.setReview(review);
        s.setReject(reject);
        if (!update.isEmpty()) s.setUpdate(update, "A new version is out. Please update.");
        System.out.println("Stand-in backend listening on " + s.baseUrl() + (all == 0 && devices.isEmpty() ? " (normal mode)"
                : " (inspection code " + (all != 0 ? all + " for all devices" : "0") + (devices.isEmpty() ? "" : ", by device " + devices) + ")"));
    }
}
