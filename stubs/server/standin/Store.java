package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** In-memory state of the stand-in backend (stubs/server/standin), seeded from seed.json, and JSON helpers. */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long YEAR_MS = 365L * 24 * 3600 * 1000;

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Blob> blobs = new HashMap<>();
    private int nextId = 1000;

    static final class User {
        final String email;
        String password;
        final JsonObject profile = new JsonObject();
        final Map<String, JsonArray> lists = new HashMap<>();
        JsonObject income = new JsonObject(), expenses = new JsonObject(), finance, rank;
        boolean customFinance, customRank;
        final Map<Integer, Integer> risk = new LinkedHashMap<>();
        final Set<Long> read = new HashSet<>();
        final List<JsonObject> plans = new ArrayList<>();
        final Map<String, String> tokens = new LinkedHashMap<>();

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }

        int id() {
            return profile.get("id").getAsInt();
        }

        JsonArray list(String kind) {
            return lists.computeIfAbsent(kind, k -> new JsonArray());
        }
    }

    /** An uploaded or generated file, served back by its download path. */
    static final class Blob {
        final String owner, name, type;
        final byte[] data;

        Blob(String owner, String name, String type, byte[] data) {
            this.owner = owner;
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String password = u.remove("password").getAsString();
            addUser(u, password);
        }
    }

    int id() {
        return nextId++;
    }

    User addUser(JsonObject fields, String password) {
        String email = str(fields, "email");
        User u = new User(email, password);
        u.profile.addProperty("id", id());
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getKey().equals("id")) u.profile.add(e.getKey(), e.getValue());
        u.profile.addProperty("dateCreated", System.currentTimeMillis());
        u.profile.addProperty("hideIncompleteProfilePopup", false);
        u.profile.addProperty("hideUserExpiryPopup", false);
        fullName(u.profile);
        u.finance = seed.getAsJsonObject("financeDefaults").deepCopy();
        u.rank = seed.getAsJsonObject("goalRankDefaults").deepCopy();
        users.put(email.toLowerCase(), u);
        return u;
    }

    static void fullName(JsonObject p) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"firstName", "middleName", "lastName"})
            if (str(p, k) != null) b.append(b.length() > 0 ? " " : "").append(str(p, k));
        p.addProperty("fullName", b.toString());
    }

    /** The user whose e-mail and password are in a "Basic base64(email:password)" header, or null. */
    User auth(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        String pair;
        try {
            pair = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        User u = users.get(pair.substring(0, colon).toLowerCase());
        return u != null && u.password.equals(pair.substring(colon + 1)) ? u : null;
    }

    JsonArray cat(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject market() {
        return seed.getAsJsonObject("market");
    }

    JsonObject plan(String name) {
        for (JsonElement p : cat("plans"))
            if (str(p.getAsJsonObject(), "name").equals(name)) return p.getAsJsonObject();
        return null;
    }

    void grant(User u, String planName) {
        JsonObject p = plan(planName);
        if (p == null) throw new IllegalArgumentException("No such plan: " + planName);
        long now = System.currentTimeMillis();
        JsonObject bought = new JsonObject();
        bought.addProperty("plan", planName);
        bought.addProperty("amount", num(p, "amount"));
        bought.addProperty("createdAt", iso(now));
        bought.addProperty("expires", now + YEAR_MS);
        u.plans.add(bought);
    }

    static List<String> activePlans(User u) {
        List<String> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject p : u.plans)
            if (num(p, "expires") > now && !out.contains(str(p, "plan"))) out.add(str(p, "plan"));
        return out;
    }

    static List<String> expiredPlans(User u) {
        List<String> out = new ArrayList<>(), active = activePlans(u);
        for (JsonObject p : u.plans)
            if (!active.contains(str(p, "plan")) && !out.contains(str(p, "plan"))) out.add(str(p, "plan"));
        return out;
    }

    static boolean hasPlan(User u, String... names) {
        List<String> active = activePlans(u);
        for (String n : names) if (active.contains(n)) return true;
        return false;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    // ---- JSON helpers ----

    static double num(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble();
        if (p.isBoolean()) return 0;
        String s = p.getAsString().replace(",", "").trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static double num(JsonObject o, String key) {
        return o == null ? 0 : num(o.get(key));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    static boolean has(JsonObject o, String key) {
        return str(o, key) != null;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** Form fields as an object: "a.b" keys nest, "a[0]" keys make arrays, empty values are left out. */
    static JsonObject unflatten(Map<String, String> fields) {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (f.getValue() == null || f.getValue().isEmpty() || f.getValue().equals("null")) continue;
            String[] path = f.getKey().split("\\.");
            JsonObject at = root;
            for (int i = 0; i < path.length; i++) {
                String key = path[i];
                int idx = -1;
                int br = key.indexOf('[');
                if (br > 0 && key.endsWith("]")) {
                    idx = Integer.parseInt(key.substring(br + 1, key.length() - 1));
                    key = key.substring(0, br);
                }
                boolean last = i == path.length - 1;
                JsonElement leaf = last ? new JsonPrimitive(f.getValue()) : null;
                if (idx >= 0) {
                    if (!at.has(key) || !at.get(key).isJsonArray()) at.add(key, new JsonArray());
                    JsonArray a = at.getAsJsonArray(key);
                    while (a.size() <= idx) a.add(last ? JsonNull.INSTANCE : new JsonObject());
                    if (last) a.set(idx, leaf);
                    else at = a.get(idx).getAsJsonObject();
                } else if (last) {
                    at.add(key, leaf);
                } else {
                    if (!at.has(key) || !at.get(key).isJsonObject()) at.add(key, new JsonObject());
                    at = at.getAsJsonObject(key);
                }
            }
        }
        return root;
    }

    static JsonObject find(JsonArray list, double id) {
        for (JsonElement e : list)
            if (id != 0 && num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject byId(JsonArray catalogue, JsonElement id) {
        return id == null ? null : find(catalogue, num(id));
    }

    /** Stores an item: replaces the one with the same id, or adds it with a new id. */
    JsonObject upsert(JsonArray list, JsonObject item) {
        JsonObject copy = item.deepCopy();
        double id = num(copy, "id");
        if (id != 0) {
            JsonObject old = find(list, id);
            if (old == null) throw new StandInServer.Bad(404, "No item with id " + str(copy, "id"));
            for (int i = 0; i < list.size(); i++) if (list.get(i) == old) list.set(i, copy);
            copy.addProperty("id", (long) id);
        } else {
            copy.addProperty("id", id());
            list.add(copy);
        }
        return copy;
    }

    static JsonObject remove(JsonArray list, double id) {
        JsonObject old = find(list, id);
        if (old == null) throw new StandInServer.Bad(404, id == 0 ? "No id given" : "No item with id " + (long) id);
        list.remove(old);
        return old;
    }
}
