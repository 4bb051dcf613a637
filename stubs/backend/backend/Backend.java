// Stand-in for the app's backend server (the API host of api/ApiUrl.java and api/IMApiService.java, its image host
// and the Aliyun OSS bucket it uploads to): a small in-memory program to run and test the app on this machine.
// This file holds the HTTP side, the OSS-compatible object store and the entry points; the API is in Store.java.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A request as the API sees it: query string and form/multipart fields merged in params. */
    static final class Req {
        String method, path, host, contentType, token, msg = "";
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        byte[] body;
        Store.User user;
        Integer total;

        String p(String k) { return params.get(k); }
        String need(String k) {
            String v = params.get(k);
            if (v == null || v.trim().isEmpty()) throw new ApiError(500, "缺少参数" + k);
            return v.trim();
        }
        long l(String k, long def) {
            String v = params.get(k);
            try { return v == null || v.trim().isEmpty() ? def : Long.parseLong(v.trim()); }
            catch (NumberFormatException e) { throw new ApiError(500, "参数" + k + "格式错误"); }
        }
        int i(String k, int def) { return (int) l(k, def); }
        String base() { return "http://" + host; }
        JsonElement json() { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
    }

    static final class Part { String name, fileName, contentType; byte[] data; }

    /** An error answered inside the {code,msg} envelope with HTTP 200, the way the app's HttpCallback reads it. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    public static final class Obj { final byte[] data; final String type; Obj(byte[] d, String t) { data = d; type = t; } }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    public final Store store = new Store();
    /** The test-only calls (/test/...) are answered only by a backend that tests start in-process. */
    private final boolean testCalls;

    private Backend(int port, boolean testCalls) throws IOException {
        this.testCalls = testCalls;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server for tests in this JVM on the port (0 = any free port) and returns it running. */
    public static Backend start(int port) throws IOException { return new Backend(port, true); }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The code last sent to this number: a test's view of the SMS gateway (the server also logs it). */
    public String sentSmsCode(String phone) { return store.sentCode(phone); }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
        System.out.println("Stand-in backend running at " + b.baseUrl() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if (r.path.startsWith("/social/") || r.path.startsWith("/appUser/") || r.path.startsWith("/test/")) {
                JsonObject env = new JsonObject();
                try {
                    Object data;
                    if (r.path.startsWith("/test/") && !testCalls) throw new ApiError(404, "not found");
                    synchronized (store) { data = store.call(r); }
                    env = obj("code", 0, "msg", r.msg, "total", r.total, "data", data);
                } catch (ApiError e) {
                    env = obj("code", e.code, "msg", e.getMessage());
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(r.method)) {
                putObject(ex, r);
            } else {
                getObject(ex, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        r.body = readAll(ex.getRequestBody());
        String ct = r.contentType == null ? "" : r.contentType.toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        if (ct.startsWith("multipart/") && ct.contains("boundary=")) parseMultipart(r);
        // The app sends its login token in the "token" header; a "token" query/form field is accepted too.
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) r.token = r.params.get("token");
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            try {
                if (!kv.isEmpty()) into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException ignored) { /* a malformed pair is skipped */ }
        }
    }

    /** multipart/form-data: fields go to params, files to parts. Works on ISO-8859-1 text, which keeps bytes as they are. */
    private static void parseMultipart(Req r) {
        String boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0 || !chunk.endsWith("\r\n")) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) { p.name = attr(line, "name"); p.fileName = attr(line, "filename"); }
                if (low.startsWith("content-type:")) p.contentType = line.substring(13).trim();
            }
            p.data = chunk.substring(headEnd + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (p.name != null && p.fileName == null) r.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else if (p.name != null) r.parts.put(p.name, p);
        }
    }

    private static String attr(String line, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- OSS-compatible object store

    /**
     * The object key of a request: virtual-host style (Host "bucket.host", path "/key"), path style ("/bucket/key",
     * what the OSS SDK sends for an IP endpoint) or CNAME style ("/key", for another host name).
     */
    private static String key(Req r) {
        String k = r.path.substring(1);
        return !r.host.startsWith(Store.BUCKET + ".") && k.startsWith(Store.BUCKET + "/") ? k.substring(Store.BUCKET.length() + 1) : k;
    }

    private void putObject(HttpExchange ex, Req r) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String ak = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : null;
        boolean ok;
        synchronized (store) { ok = store.ossAllowed(ak, ex.getRequestHeaders().getFirst("x-oss-security-token")); }
        ex.getResponseHeaders().set("x-oss-request-id", Store.hex(8));
        if (!ok || key(r).isEmpty()) {
            String code = ok ? "InvalidObjectName" : "InvalidAccessKeyId";
            send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                    + code + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        store.objects.put(key(r), new Obj(r.body, r.contentType == null ? "application/octet-stream" : r.contentType));
        System.out.println("[oss] stored " + key(r) + " (" + r.body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + Store.digest("MD5", r.body).toUpperCase() + "\"");
        send(ex, 200, null, new byte[0]);
    }

    private void getObject(HttpExchange ex, Req r) throws IOException {
        Obj o = store.objects.get(key(r));
        if (r.path.startsWith("/data/") && r.path.endsWith(".html")) {
            // The agreement pages the app opens on its image host: a plain page with the title only.
            String title = r.path.contains("secret") ? "隐私政策" : "用户协议";
            o = new Obj(("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3></body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        }
        if (o == null) send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, o.type, o.data);
    }

    /** Builds a JSON object from key/value pairs: obj("k", v, "k2", v2 ...). Null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
