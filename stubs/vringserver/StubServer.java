// Stand-in for the app's own server (API host, legacy index.php host, media/CDN hosts, the Qiniu
// upload host and the number lookup of vring.mobileinfo.url), which cannot be had here. JDK HTTP
// server bound to 127.0.0.1; catalogue read from stubs/vringserver/catalog.json; all state (users,
// likes, reminders, uploads) lives in memory.
// Start: see stubs/vringserver/README.md.
package vringserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Small solid 16x9 JPEG, answered for every image and every ?vframe/jpg/... frame request. */
    static final byte[] JPEG = Base64.getDecoder().decode(
            "/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/"
            + "2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wAARCAAJABADASIAAhEBAxEB/8QA"
            + "HwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkK"
            + "FhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXG"
            + "x8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAEC"
            + "AxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOE"
            + "hYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDWooorqOY/"
            + "/9k=");
    /** Small solid 16x9 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAGUlEQVR4XmPomLmKJMSAKYQfjWogBpGsAQBd8wJAe7YhlwAAAABJRU5ErkJggg==");

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final LegacyApi legacy;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Files uploaded through the Qiniu form upload, by key. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        JsonObject catalog = JsonParser.parseString(
                new String(readCatalog(), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(catalog);
        legacy = new LegacyApi(catalog, api);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "vring-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL (ends with '/') under which media and uploads are served and catalogue URLs point. */
    public String baseUrl() {
        return System.getProperty("vring.stub.base", "http://127.0.0.1:" + port() + "/");
    }

    /** Sets the app's settings (system properties) so the app talks to this server. */
    public void pointAppHere() {
        for (Map.Entry<String, String> e : appSettings().entrySet()) System.setProperty(e.getKey(), e.getValue());
    }

    /** The app's settings, property name to value, for this server. */
    public Map<String, String> appSettings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("vring.server", "127.0.0.1");
        m.put("vring.port", String.valueOf(port()));
        m.put("vring.legacy.url", "http://127.0.0.1:" + port() + "/vp");
        m.put("vring.cdn.url", baseUrl());
        m.put("vring.media.url", baseUrl());
        m.put("vring.portrait.url", baseUrl());
        m.put("vring.upload.host", "127.0.0.1:" + port());
        m.put("vring.mobileinfo.url", baseUrl() + "mobileinfo?number={number}");
        return m;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("vring.stub.port", 8090);
        StubServer s = start(port);
        StringBuilder props = new StringBuilder();
        for (Map.Entry<String, String> e : s.appSettings().entrySet()) {
            props.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        }
        System.out.println("vring stub server on " + s.baseUrl() + "\napp settings:" + props);
        Thread.currentThread().join();
    }

    /** vring.catalog, else stubs/vringserver/catalog.json found from the working dir or the class location upwards. */
    static byte[] readCatalog() throws IOException {
        String prop = System.getProperty("vring.catalog");
        if (prop != null) return Files.readAllBytes(new File(prop).toPath());
        File[] starts = {new File("").getAbsoluteFile(), classDir()};
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/vringserver/catalog.json");
                if (f.isFile()) return Files.readAllBytes(f.toPath());
            }
        }
        try (InputStream in = StubServer.class.getResourceAsStream("catalog.json")) {
            if (in != null) return readAll(in);
        }
        throw new IOException("catalog.json not found: set -Dvring.catalog=<path>");
    }

    private static File classDir() {
        try {
            return new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception | Error e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            String path = req.path;
            if (path.endsWith("/provision/index.php")) {
                JsonObject answer;
                synchronized (api) {
                    answer = legacy.handle(req.param("cmd"), req.param("requestParams"));
                }
                sendJson(ex, 200, absolute(answer));
            } else if ("POST".equals(req.method) && path.equals("/") && req.files.containsKey("file")) {
                qiniuUpload(ex, req);
            } else if (path.startsWith("/api/permission/info")) {
                String html;
                synchronized (api) {
                    html = api.permissionPage(req.param("matching"));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
            } else if (path.equals("/mobileinfo")) {
                String info;
                synchronized (api) {
                    info = api.mobileInfo(req.param("number"));
                }
                if (info == null) send(ex, 404, "text/plain", "unknown number".getBytes(StandardCharsets.UTF_8), null);
                else send(ex, 200, "text/plain; charset=utf-8", info.getBytes(StandardCharsets.UTF_8), null);
            } else {
                Api.Result r;
                synchronized (api) {
                    r = api.handle(path.endsWith(".json") ? path.substring(0, path.length() - 5) : path, req);
                }
                if (r != null) {
                    JsonObject env = new JsonObject();
                    env.addProperty("code", r.code);
                    env.addProperty("message", r.message);
                    if (r.result != null) env.add("result", absolute(r.result));
                    sendJson(ex, 200, env);
                } else {
                    media(ex, req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** Qiniu form upload as the SDK posts it: multipart token, key, file (plus optional crc32 / x: fields). */
    private void qiniuUpload(HttpExchange ex, Req req) throws IOException {
        String token = req.param("token");
        String key = req.param("key");
        byte[] file = req.files.get("file");
        boolean ok;
        synchronized (api) {
            ok = api.tokenValid(token);
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        JsonObject body = new JsonObject();
        if (!ok) {
            body.addProperty("error", "bad token");
            sendJson(ex, 401, body);
            return;
        }
        // The crc32 field is never read or checked here, whereas Qiniu rejects a form upload whose
        // file does not match a crc32 that was sent with it.
        String hash = Api.sha1(file);
        if (key == null || key.isEmpty()) key = hash;
        synchronized (uploads) {
            // A key that is already held is silently replaced here, whatever the token allows;
            // Qiniu instead refuses a different file under an existing key (error 614) unless the
            // token's scope permits overwriting that key.
            uploads.put(key, file);
        }
        body.addProperty("hash", hash);
        body.addProperty("key", key);
        sendJson(ex, 200, body);
    }

    /** Uploaded files by key, then catalogue media placeholders under /media/; Range honoured. */
    private void media(HttpExchange ex, Req req) throws IOException {
        String key = req.path.substring(1);
        byte[] data;
        synchronized (uploads) {
            data = uploads.get(key);
        }
        if (data == null && !key.startsWith("media/")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null && rawQuery.startsWith("vframe/")) {
            data = JPEG;
            key = "frame.jpg";
        } else if (data == null) {
            data = placeholder(key);
        }
        send(ex, 200, contentType(key), data, ex.getRequestHeaders().getFirst("Range"));
    }

    /** Placeholder bytes for a catalogue media path: an image for picture names, else a small file whose size depends on the name. */
    static byte[] placeholder(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return JPEG;
        if (k.endsWith(".png") || k.endsWith(".gif")) return PNG;
        int size = 16 * 1024 + Math.floorMod(key.hashCode(), 4096);
        byte[] b = new byte[size];
        byte[] head = ("\0\0\0\u0018ftypisom" + key).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) b[i] = i < head.length ? head[i] : (byte) (i * 31 + 7);
        return b;
    }

    static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".wav")) return "audio/wav";
        if (k.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (k.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String range) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        int from = 0, to = body.length - 1;
        if (status == 200 && type != null && !type.startsWith("application/json")) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            boolean valid = m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
            if (valid) {
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, body.length - Integer.parseInt(m.group(2)));
                } else {
                    from = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            }
            if (!valid || from >= body.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            status = 206;
        }
        int len = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || len == 0 ? -1 : len);
        if (!head && len > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, len);
            }
        }
    }

    /** Copy of e with catalogue-relative URLs (media/, api/, page/) made absolute on baseUrl(). */
    private JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString()) {
                String s = p.getAsString();
                if (s.startsWith("media/") || s.startsWith("api/") || s.startsWith("page/")) return new JsonPrimitive(baseUrl() + s);
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
        return o;
    }

    /** One request: method, path, query and form fields merged, multipart files. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null) type = "";
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(k), decode(v));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void parseMultipart(byte[] body, String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                Matcher n = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
                if (n.find()) {
                    String name = n.group(1);
                    if (headers.contains("filename=")) files.put(name, data);
                    else params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
