package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (the service behind ApiInterface, base URL ".../rest/"), which cannot be had.
 * A small working replacement for tests and local runs: plain JDK HttpServer on 127.0.0.1, state in memory,
 * seeded from stubs/server/seed.json (or the file in system property "standin.seed"). Every call but login,
 * e-mail check and sign-up needs "Authorization: Basic base64(email:password)" of a stored user, else 401.
 * Saves store what the app sends per user; gets return it; computed answers (dashboard, advice, risk result,
 * profile status, unread count) use the plainest arithmetic, see Finance. Plans stay unpaid: only grantPlan,
 * which tests call, gives a user a plan.
 */
public final class StandInServer {
    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /** A bad request: answered 400 (or the given code) with the message as text. */
    static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Bad(int code, String message) {
            super(message);
            this.code = code;
        }

        Bad(String message) {
            this(400, message);
        }
    }

    private final Map<String, String> methods = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, Integer> failNext = new HashMap<>();
    private final HttpServer http;
    final Store store;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        Finance.register(this);
        Content.register(this);
        http.createContext("/", this::serve);
    }

    public static StandInServer start(int port) throws IOException {
        String seedPath = System.getProperty("standin.seed", "stubs/server/seed.json");
        JsonObject seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, new Store(seed));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/rest/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests only: gives the user a bought plan (a name of CommonConstants.PLANS), valid for a year. */
    public void grantPlan(String email, String planName) {
        synchronized (store) {
            Store.User u = store.users.get(email.toLowerCase());
            if (u == null) throw new IllegalArgumentException("No such user: " + email);
            store.grant(u, planName);
        }
    }

    /** For tests only: a chat message of the user, dated at the given time. */
    public void addComment(String email, String message, long dateCreated) {
        synchronized (store) {
            JsonObject c = Content.comment(store, store.users.get(email.toLowerCase()));
            c.addProperty("message", message);
            c.addProperty("isAttachmentAvailable", "NO");
            c.addProperty("dateCreated", dateCreated);
        }
    }

    /** For tests only: the next call of the endpoint (e.g. "getConfig") answers this HTTP status. */
    public void failNext(String name, int code) {
        synchronized (store) {
            failNext.put(name, code);
        }
    }

    /** For tests only: the side menu getAllMobileMenu serves from now on (a JSON array of name, url, showing). */
    public void serveSideMenu(String json) {
        synchronized (store) {
            store.seed.add("sideMenu", new JsonParser().parse(json));
        }
    }

    /** For tests only: every plan the user bought ran out yesterday. */
    public void expirePlans(String email) {
        synchronized (store) {
            for (JsonObject p : store.users.get(email.toLowerCase()).plans)
                p.addProperty("expires", System.currentTimeMillis() - 86_400_000L);
        }
    }

    /** For tests only: n more subscription videos, "Older video 1" to n, older than the seeded ones. */
    public void addVideos(int n) {
        synchronized (store) {
            for (int i = 1; i <= n; i++) {
                JsonObject v = new JsonObject();
                v.addProperty("id", store.id());
                v.addProperty("title", "Older video " + i);
                v.addProperty("description", "An older video.");
                v.addProperty("url", "https://www.youtube.com/watch?v=older" + i);
                v.addProperty("dateCreated", 1600000000000L - i);
                v.addProperty("category", "Sector Analysis");
                store.cat("videos").add(v);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + server.baseUrl());
        for (Store.User u : server.store.users.values())
            System.out.println("  user " + u.email + " / " + u.password);
    }

    void route(String method, String name, Handler h) {
        methods.put(name, method);
        routes.put(name, h);
    }

    void get(String name, Handler h) {
        route("GET", name, h);
    }

    void post(String name, Handler h) {
        route("POST", name, h);
    }

    /** Paths that carry a value after a fixed start, e.g. "downloadeBook-42"; the rest goes to Req.tail. */
    void prefix(String start, Handler h) {
        prefixes.put(start, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            synchronized (store) {
                res = dispatch(r, ex.getRequestURI().getPath());
            }
        } catch (Bad b) {
            res = Res.text(b.code, b.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            res = Res.text(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            res = Res.text(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        if (res.fileName != null)
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + res.fileName + "\"");
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res dispatch(Req r, String path) throws Exception {
        if (!path.startsWith("/rest/")) throw new Bad(404, "Not found: " + path);
        r.name = path.substring("/rest/".length()).trim();
        Integer failing = failNext.remove(r.name);
        if (failing != null) throw new Bad(failing, "Failing for the test");
        Handler h = routes.get(r.name);
        if (h != null && !methods.get(r.name).equals(r.method))
            throw new Bad(405, r.method + " not allowed on " + r.name);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet())
                if (r.name.startsWith(e.getKey()) && r.name.length() > e.getKey().length()) {
                    h = e.getValue();
                    r.tail = r.name.substring(e.getKey().length());
                }
        }
        if (h == null) throw new Bad(404, "No such endpoint: " + r.name);
        if (!r.name.equals("loginMobile") && !r.name.equals("checkUserEmail") && !r.name.equals("registerUser")) {
            r.user = store.auth(r.headers.getFirst("Authorization"));
            if (r.user == null) throw new Bad(401, "Unauthorized");
        }
        return h.handle(r);
    }

    /** One request: query, headers and body, with readers for JSON, form and multipart bodies. */
    static final class Req {
        final String method;
        final Headers headers;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String type;
        String name, tail;
        Store.User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            if (ex.getRequestURI().getRawQuery() != null) query.putAll(decodeForm(ex.getRequestURI().getRawQuery()));
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toByteArray();
            }
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String key) {
            String v = q(key);
            if (v == null) throw new Bad("Missing parameter " + key);
            return v;
        }

        int qi(String key, int fallback) {
            String v = q(key);
            return v == null ? fallback : (int) Double.parseDouble(v);
        }

        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) throw new Bad("Empty body");
            return new JsonParser().parse(s);
        }

        /** The body as one object, whether sent as JSON, as form fields ("a.b" keys nest) or as multipart text parts. */
        JsonObject fields() {
            if (type.startsWith("multipart/")) {
                Map<String, String> text = new LinkedHashMap<>();
                for (Map.Entry<String, Multipart.Part> e : parts().entrySet())
                    if (e.getValue().fileName == null) text.put(e.getKey(), e.getValue().text());
                return Store.unflatten(text);
            }
            if (type.startsWith("application/x-www-form-urlencoded"))
                return Store.unflatten(decodeForm(new String(body, StandardCharsets.UTF_8)));
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Bad("Expected a JSON object");
            return e.getAsJsonObject();
        }

        Map<String, Multipart.Part> parts() {
            return Multipart.parse(type, body);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }

    static final class Res {
        final int code;
        final String type;
        final byte[] body;
        String fileName;

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Res json(JsonElement e) {
            return new Res(200, "application/json; charset=utf-8", Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(String s) {
            return text(200, s);
        }

        static Res text(int code, String s) {
            return new Res(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Res file(String type, byte[] data, String fileName) {
            Res r = new Res(200, type, data);
            r.fileName = fileName;
            return r;
        }
    }
}
