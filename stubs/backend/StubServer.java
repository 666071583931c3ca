/*
 * Stand-in for the app's server: a small HTTP server on this machine that speaks the app's wire
 * format (POST /<endpoint> with a URL-encoded JSON "request", answered with {status, data, message}),
 * keeps its state in memory seeded from the six backend/seed*.json files (seed.json and one per domain:
 * goods, shop, orders, mine, sell), and serves placeholder images and the system_message pages.
 * Written for this project.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    static final int OK = 200, NEED_LOGIN = 300, LOGGED_OUT = 103, FAULT = 400;

    /** A refusal: answered as the envelope {status, data:"", message}. */
    static class Fault extends Exception {
        final int status;

        Fault(int status, String message) {
            super(message);
            this.status = status;
        }

        Fault(String message) {
            this(FAULT, message);
        }
    }

    /** Answers one endpoint; the returned value becomes the envelope's data. */
    interface Handler {
        Object handle(Call c) throws Fault;
    }

    /** One API call: the decoded request JSON, the uploaded file (M format) and the state. */
    static class Call {
        final JSONObject p;
        final byte[] file;
        final String fileName;
        final Store store;
        final String host;

        Call(JSONObject p, byte[] file, String fileName, Store store, String host) {
            this.p = p;
            this.file = file;
            this.fileName = fileName;
            this.store = store;
            this.host = host;
        }

        String str(String key) {
            String v = p.getString(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) throws Fault {
            String v = str(key);
            if (v.isEmpty()) throw new Fault("缺少参数 " + key);
            return v;
        }

        int num(String key, int def) {
            try {
                return str(key).isEmpty() ? def : Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller's account: 300 without a token, 103 for a token this server does not know. */
        Store.User user() throws Fault {
            String token = str("token");
            if (token.isEmpty()) throw new Fault(NEED_LOGIN, "请先登录");
            Store.User u = store.tokens.get(token);
            if (u == null) throw new Fault(LOGGED_OUT, "登录已失效，请重新登录");
            return u;
        }

        /** Site-relative links ("/page/...") become absolute on the host the client called. */
        String absolute(String link) {
            return link.startsWith("/") ? "http://" + host + link : link;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        SellApi.register(this);
        http.createContext("/", this::serve);
    }

    Store store() {
        return store;
    }

    void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, new Store(loadSeed()));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this mobile (the stand-in's SMS inbox), or null. */
    public String lastCode(String mobile) {
        return store.inbox.get(mobile);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        String base = "http://127.0.0.1:" + server.port();
        System.out.println("Backend stand-in on " + base + "/ (run the app with -Dapi.host=127.0.0.1:" + server.port() + ")");
        System.out.println("POST " + base + "/<endpoint>: " + String.join(", ", server.routes.keySet()));
        System.out.println("GET  " + base + "/upload/..., *.png, *.jpg: uploaded files or placeholder images");
        System.out.println("GET  " + base + "/page/system_message?tag=" + String.join("|", server.store.seed.getJSONObject("pages").keySet()));
    }

    /** seed.json, then each domain's own seed file where there is one; top-level keys are merged. */
    private static JSONObject loadSeed() throws IOException {
        JSONObject seed = new JSONObject();
        for (String name : new String[]{"seed", "seed-goods", "seed-shop", "seed-orders", "seed-mine", "seed-sell"}) {
            try (InputStream in = StubServer.class.getResourceAsStream("/backend/" + name + ".json")) {
                if (in == null && "seed".equals(name)) throw new IOException("backend/seed.json is not on the class path");
                if (in != null) seed.putAll(JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8)));
            }
        }
        return seed;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            // A query given in a Retrofit path arrives with its "?" escaped, inside the path.
            int q = path.indexOf('?');
            String name = path.substring(1, q < 0 ? path.length() : q);
            if ("POST".equals(ex.getRequestMethod()) && routes.containsKey(name)) {
                api(ex, routes.get(name), body, q < 0 ? "" : path.substring(q + 1));
            } else if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/upload/") || path.endsWith(".png") || path.endsWith(".jpg"))) {
                byte[] stored = store.uploads.get(path);
                send(ex, 200, stored != null ? mime(path) : "image/png", stored != null ? stored : placeholder(path));
            } else if ("GET".equals(ex.getRequestMethod()) && "/page/system_message".equals(path)) {
                page(ex, query(ex.getRequestURI().getRawQuery(), "tag"));
            } else {
                JSONObject msg = new JSONObject(true);
                msg.put("status", 404);
                msg.put("message", "接口不存在: " + path);
                send(ex, 404, "application/json; charset=utf-8", msg.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Handler handler, byte[] body, String query) throws IOException {
        JSONObject env = new JSONObject(true);
        try {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String request = "";
            byte[] file = null;
            String fileName = "";
            if (type.startsWith("multipart/form-data")) {
                // B and M: part "request" holds the URL-encoded JSON; M adds part "file".
                for (Part part : parts(body, type)) {
                    if ("request".equals(part.name)) {
                        request = URLDecoder.decode(new String(part.data, StandardCharsets.UTF_8), "UTF-8");
                    } else if ("file".equals(part.name)) {
                        file = part.data;
                        fileName = part.fileName;
                    }
                }
            } else {
                // P: form field "request" = URL-encoded JSON, form-encoded once more.
                request = URLDecoder.decode(query(new String(body, StandardCharsets.UTF_8), "request"), "UTF-8");
            }
            JSONObject p;
            try {
                p = request.trim().isEmpty() ? new JSONObject() : JSON.parseObject(request);
            } catch (RuntimeException e) {
                throw new Fault("请求格式错误");
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.putIfAbsent(pair.substring(0, eq), pair.substring(eq + 1));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Object data = handler.handle(new Call(p, file, fileName, store, host != null ? host : "127.0.0.1:" + port()));
            env.put("status", OK);
            env.put("data", data == null ? "" : data);
            env.put("message", "成功");
        } catch (Fault f) {
            env.put("status", f.status);
            env.put("data", "");
            env.put("message", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex, String tag) throws IOException {
        JSONObject page = tag == null ? null : store.seed.getJSONObject("pages").getJSONObject(tag);
        String title = page != null ? page.getString("title") : "页面不存在";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + (page != null ? page.getString("body") : "") + "</p></body></html>";
        send(ex, page != null ? 200 : 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static class Part {
        String name = "", fileName = "";
        byte[] data;
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body; bytes are carried through ISO-8859-1 so binary parts stay intact. */
    private static List<Part> parts(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int headEnd = s.indexOf("\r\n\r\n", pos);
            int next = s.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(s.substring(pos, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher m = NAME.matcher(head);
            if (m.find()) part.name = m.group(1);
            m = FILE_NAME.matcher(head);
            if (m.find()) part.fileName = m.group(1);
            part.data = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    /** The value of one field of a form-encoded string (a body or a query), decoded once; "" if absent. */
    private static String query(String form, String key) throws IOException {
        if (form != null) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /** A small PNG of one colour taken from the path's hash. */
    static byte[] placeholder(String path) {
        int h = path.hashCode(), size = 32;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = (96 + (h & 127)) << 16 | (96 + ((h >> 8) & 127)) << 8 | (96 + ((h >> 16) & 127));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) image.setRGB(x, y, rgb);
        }
        return png(image);
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A JSON object from key, value pairs, in that order. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
