package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the app's signed form posts from a state kept in memory, seeded from shop-data.json.
 * Every reply is computed from that state and the request. Each area's calls are in a class of
 * their own (UserCalls ...), registered in the constructor.
 */
public class ShopServer {

    /** Key the app's utils.AccessTokenUtil signs with; the picker package signs with its own. */
    static final String APP_KEY = "fppllekrvj218jfjkff";
    static final String PICKER_KEY = "YOUR_MD5_KEY";

    /** A call's handler: returns the reply to send as JSON, or a byte[] with its content type. */
    public interface Call {
        Object handle(Req req) throws Exception;
    }

    /** One request: its form fields (or query), its files, and its session. */
    public static class Req {
        public final String path;
        public final Map<String, String> fields = new TreeMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public Session session;

        Req(String path) {
            this.path = path;
        }

        public String get(String key) {
            return fields.get(key);
        }

        public String get(String key, String def) {
            String v = fields.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A session, named by the ecs_id that ecs.php or the first call hands out. */
    public static class Session {
        public final String id;
        public JsonObject user;
        public String captcha;

        Session(String id) {
            this.id = id;
        }
    }

    /** A reply that is not JSON (a picture, a page). */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public final JsonObject data;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Call> calls = new HashMap<>();
    final Map<String, String> keys = new HashMap<>();
    /** The SMS codes "sent", by phone: sending an SMS is a service that is not rebuilt. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The photos sent (data_aut), by the images/ path they are served under. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The areas whose calls others share (the salesman's checkout, the seller's order lines). */
    final CartCalls cartCalls;
    final OrderCalls orderCalls;
    private HttpServer http;

    public ShopServer(JsonObject data) {
        this.data = data;
        new UserCalls(this);
        new ShopCalls(this);
        cartCalls = new CartCalls(this);
        orderCalls = new OrderCalls(this);
        new AccountCalls(this);
        new SellerCalls(this);
        new SalemanCalls(this);
    }

    /** Registers a call by path and act (or step; "" for none). */
    void on(String path, String act, Call call) {
        calls.put(path + "#" + act, call);
    }

    /** A call signed with another key than the app's; null: a page that the app opens unsigned. */
    void signedWith(String path, String act, String key) {
        keys.put(path + "#" + act, key);
    }

    public static JsonObject loadData(File file) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Starts on 127.0.0.1 at the port given (0: a free one), seeded from the data file. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(loadData(new File(System.getProperty("shop.data", "stubs/server/shop-data.json"))));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newSingleThreadExecutor());
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's setting "shop.server" takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A picture path of the data (images/...) as the address the app loads. */
    String img(String path) {
        return path == null || path.isEmpty() ? path : url() + path;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server stand-in at " + server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Req req = parse(ex);
            String name = req.path + "#" + req.get("act", req.get("step", ""));
            Call call = calls.get(name);
            if (call == null) {
                call = calls.get(req.path + "#");
            }
            String key = keys.containsKey(name) ? keys.get(name) : APP_KEY;
            if (uploads.containsKey(req.path)) {
                reply = new Raw(uploads.get(req.path)[0] == (byte) 0xFF ? "image/jpeg" : "image/png", uploads.get(req.path));
            } else if (req.path.startsWith("images/")) {
                reply = picture(req.path);
            } else if (call == null) {
                reply = fail(1, "unknown call " + name);
            } else if (!req.fields.containsKey("access_token") && !req.files.isEmpty()) {
                reply = handle(call, req); // the multipart upload carries no access_token
            } else if (key != null && !sign(req.fields, key).equals(req.get("access_token"))) {
                reply = fail(1, "access_token");
            } else {
                reply = handle(call, req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(1, String.valueOf(e));
        }
        byte[] body;
        String type;
        if (reply instanceof Raw) {
            body = ((Raw) reply).body;
            type = ((Raw) reply).type;
        } else {
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object handle(Call call, Req req) throws Exception {
        String id = req.get("ecs_id");
        req.session = id == null ? null : sessions.get(id);
        Object reply = call.handle(req);
        if (reply instanceof Map && req.session != null && !((Map) reply).containsKey("ecs_id")) {
            ((Map<String, Object>) reply).put("ecs_id", req.session.id);
        }
        return reply;
    }

    /** A picture of the seed data (goods, banner): one solid colour, told apart by its name. */
    static Raw picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                img.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return new Raw("image/png", png.toByteArray());
    }

    Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(s.id, s);
        return s;
    }

    /** The session's user, or null: the caller then answers needLogin(). */
    static JsonObject user(Req req) {
        return req.session == null ? null : req.session.user;
    }

    /** The signature as utils.AccessTokenUtil makes it, over every field but access_token. */
    static String sign(Map<String, String> fields, String key) throws Exception {
        StringBuilder s = new StringBuilder(key);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("access_token")) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        s.setLength(s.length() - 1);
        s.append(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 0);
        r.put("msg", "");
        r.put("data", data);
        return r;
    }

    static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("msg", msg);
        r.put("data", null);
        return r;
    }

    static Map<String, Object> needLogin() {
        return fail(100, "请重新登录");
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The first object of the data's array whose key has the value. */
    JsonObject find(String array, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The objects of the data's array whose key has the value. */
    List<JsonObject> findAll(String array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(array)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The next id of an array: max id + 1. */
    String nextId(String array, String key) {
        int max = 0;
        for (JsonElement e : array(array)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Req req = new Req(path.isEmpty() ? "." : path);
        if (ex.getRequestURI().getRawQuery() != null) {
            form(ex.getRequestURI().getRawQuery(), req.fields);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name, bytes);
            } else {
                req.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
