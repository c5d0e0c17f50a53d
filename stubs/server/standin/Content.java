package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.StandInServer.Bad;
import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.User;

import static standin.Store.has;
import static standin.Store.num;
import static standin.Store.str;

/**
 * Stand-in backend (stubs/server/standin): config, side menu, plans (unpaid unless a test grants one),
 * notifications, support chat with attachments, subscription videos and e-books, downloads, and the market
 * lists of the stock, fund and model-portfolio screens, filtered and paged from the seed data.
 */
final class Content {
    static final int PAGE = 10;

    private Content() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.get("getConfig", r -> {
            // the device's push token, kept apart from the web pages' mobileToken
            if (r.q("firebaseToken") != null) r.user.tokens.put("Android", r.q("firebaseToken"));
            JsonObject c = st.seed.getAsJsonObject("config"), o = new JsonObject();
            boolean compulsory = c.get("compulsory").getAsBoolean();
            o.add("versionCode", c.get("versionCode"));
            o.addProperty("isCompulsaryUpdate", compulsory);
            o.add("msg", c.get("msg"));
            o.addProperty("compulsoryUpdateStr", str(c, "versionCode") + ":" + (compulsory ? 1 : 0));
            o.addProperty("firebaseToken", r.user.tokens.get("Android"));
            o.add("planRenewPercent", c.get("planRenewPercent"));
            return Res.json(o);
        });
        s.get("getAllMobileMenu", r -> Res.json(st.cat("sideMenu")));
        // an empty pref clears the choice (Settings, "Clear Preference")
        s.post("updateUserRememberChoice", r -> pref(r, "preferences", new JsonPrimitive(r.q("pref") == null ? "" : r.q("pref"))));
        s.post("updateUserProfileCompletionPopup", r -> pref(r, "hideIncompleteProfilePopup", new JsonPrimitive(Boolean.parseBoolean(r.need("pref")))));
        s.post("updateUserPlanExpiryPref", r -> pref(r, "hideUserExpiryPopup", new JsonPrimitive(Boolean.parseBoolean(r.need("pref")))));
        s.post("saveNotificationTokens", r -> {
            JsonObject f = r.fields();
            if (!has(f, "device") || !has(f, "token")) throw new Bad("device and token are required");
            r.user.tokens.put(str(f, "device"), str(f, "token"));
            return Res.json(Store.GSON.toJsonTree(r.user.tokens));
        });
        s.get("deleteFirebaseToken", r -> {
            if (r.user.tokens.remove(r.need("deviceType")) == null) throw new Bad(404, "No token for " + r.q("deviceType"));
            return Res.text("Deleted");
        });

        // Plans: only what grantPlan gave the user.
        s.get("getPlanAmountHashMap", r -> {
            JsonObject o = new JsonObject();
            for (JsonElement p : st.cat("plans")) o.add(str(p.getAsJsonObject(), "amountKey"), p.getAsJsonObject().get("amount"));
            return Res.json(o);
        });
        s.get("getUserPlans", r -> Res.json(Store.strings(Store.activePlans(r.user))));
        s.get("getUserExpiredPlan", r -> Res.json(Store.strings(Store.expiredPlans(r.user))));
        s.get("getUserActiveProducts", r -> {
            JsonArray out = new JsonArray();
            for (String name : Store.activePlans(r.user)) {
                JsonObject product = new JsonObject(), category = new JsonObject();
                category.add("name", st.plan(name).get("category"));
                product.addProperty("name", name);
                product.add("productCategory", category);
                product.add("products", new JsonArray());
                out.add(product);
            }
            return Res.json(out);
        });
        s.get("getUserPlanDetails", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject p : r.user.plans)
                if (Store.activePlans(r.user).contains(str(p, "plan"))) o.addProperty(str(p, "plan"), day((long) num(p, "expires")));
            return Res.json(o);
        });
        s.get("getUserPlan", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.user.plans) {
                JsonObject o = p.deepCopy();
                o.addProperty("expires", day((long) num(p, "expires")));
                o.addProperty("active", num(p, "expires") > System.currentTimeMillis());
                out.add(o);
            }
            return Res.json(out);
        });

        s.get("getAllNotifications", r -> {
            List<JsonObject> all = sorted(st.cat("notifications"), "time", true);
            long unread = all.stream().filter(n -> !r.user.read.contains((long) num(n, "id"))).count();
            JsonArray out = new JsonArray();
            for (JsonElement e : page(all, r.qi("offset", 0), PAGE)) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("read", r.user.read.contains((long) num(n, "id")));
                n.addProperty("unreadCount", unread);
                out.add(n);
            }
            return Res.json(out);
        });
        s.post("updateNotificationReadStatus", r -> {
            JsonObject n = r.fields();
            long id = (long) num(n, "id");
            if (Store.find(st.cat("notifications"), id) == null) throw new Bad(404, "No notification " + id);
            if (!n.has("read") || n.get("read").getAsBoolean()) r.user.read.add(id);
            else r.user.read.remove(id);
            return Res.text(r.user.read.contains(id) ? "read" : "unread");
        });

        chat(s);
        subscription(s);
        Market.register(s);
    }

    private static Res pref(Req r, String key, JsonPrimitive value) {
        r.user.profile.add(key, value);
        return Res.json(r.user.profile);
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** The array's objects sorted by one field (numbers by value, text as text). */
    static List<JsonObject> sorted(JsonArray items, String field, boolean descending) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) out.add(e.getAsJsonObject());
        Comparator<JsonObject> c = (a, b) -> isNumber(a.get(field)) && isNumber(b.get(field)) ? Double.compare(num(a, field), num(b, field))
                : String.valueOf(str(a, field)).compareTo(String.valueOf(str(b, field)));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static boolean isNumber(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (keep.test(o)) out.add(o);
        return out;
    }

    static JsonArray page(List<JsonObject> items, int offset, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < items.size() && i < offset + size; i++) out.add(items.get(i));
        return out;
    }

    // ---- support chat ----

    private static void chat(StandInServer s) {
        Store st = s.store;
        s.get("getUserComments", r -> {
            long until = Long.MAX_VALUE;
            if (r.q("time") != null) {
                try {
                    until = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.q("time")).getTime() + 999;
                } catch (ParseException e) {
                    throw new Bad("time must be yyyy-MM-dd HH:mm:ss");
                }
            }
            long max = until;
            // the newest 20 up to "time": the app pages older history in 20s
            return Res.json(page(filter(sorted(r.user.list("comments"), "id", true), c -> num(c, "dateCreated") <= max), 0, 20));
        });
        s.get("getNewUserComments", r -> {
            double last = Double.parseDouble(r.need("lastId"));
            return Res.json(page(filter(sorted(r.user.list("comments"), "id", true), c -> num(c, "id") > last), 0, Integer.MAX_VALUE));
        });
        s.post("sendMessage", r -> {
            JsonObject sent = r.fields();
            if (!has(sent, "message")) throw new Bad("Empty message");
            JsonObject c = comment(st, r.user);
            c.add("message", sent.get("message"));
            c.addProperty("isAttachmentAvailable", "NO");
            if (sent.has("lastCommentTime")) c.add("lastCommentTime", sent.get("lastCommentTime"));
            return Res.json(c);
        });
        s.post("uploadAttachement", r -> {
            Multipart.Part file = null;
            for (Multipart.Part p : r.parts().values()) if (p.fileName != null) file = p;
            if (file == null || file.data.length == 0) throw new Bad("No file in the upload");
            JsonObject c = comment(st, r.user), sent = r.fields();
            if (sent.has("lastCommentTime")) c.add("lastCommentTime", sent.get("lastCommentTime"));
            int blob = st.id();
            st.blobs.put(blob, new Store.Blob(r.user.email, file.fileName, file.type == null ? "application/octet-stream" : file.type, file.data));
            c.addProperty("isAttachmentAvailable", "YES");
            c.addProperty("attachmentId", blob);
            c.addProperty("attachmentName", file.fileName);
            return Res.json(c.get("id"));
        });
        s.prefix("downloadCommentAttachment-", r -> {
            int id = (int) Double.parseDouble(r.tail);
            Store.Blob b = st.blobs.get(id);
            if (b != null && b.owner.equals(r.user.email)) return Res.file(b.type, b.data, b.name);
            for (JsonElement v : st.cat("videos"))
                if (num(v.getAsJsonObject(), "attachmentId") == id) {
                    needPlan(r.user, "VIDEO_SUBSCRIPTION_PLAN");
                    JsonObject video = v.getAsJsonObject();
                    return Res.file("application/pdf", pdf(str(video, "attachmentTitle"), str(video, "attachmentDescription"),
                            "From the video: " + str(video, "title")), str(video, "attachmentTitle") + ".pdf");
                }
            throw new Bad(404, "No attachment " + id);
        });
    }

    /** A new chat message of the user, addressed to the first support staff member. */
    static JsonObject comment(Store st, User u) {
        JsonObject staff = st.cat("supportStaff").get(0).getAsJsonObject(), c = new JsonObject();
        c.addProperty("id", st.id());
        c.addProperty("dateCreated", System.currentTimeMillis());
        c.addProperty("userEmail", u.email);
        c.addProperty("isCurrentUser", "YES");
        c.addProperty("status", "Sent");
        c.add("sendTo", staff.get("id"));
        c.add("sendToUserFirstName", staff.get("firstName"));
        c.add("sendToUserLastName", staff.get("lastName"));
        c.add("sendToUserImageUrl", staff.get("imageUrl"));
        u.list("comments").add(c);
        return c;
    }

    static void needPlan(User u, String... plans) {
        if (!Store.hasPlan(u, plans)) throw new Bad(403, "Needs one of the plans " + String.join(", ", plans));
    }

    // ---- subscription videos, e-books, reports ----

    private static void subscription(StandInServer s) {
        Store st = s.store;
        s.get("getSubscribedVideoList", r -> {
            needPlan(r.user, "VIDEO_SUBSCRIPTION_PLAN");
            String cat = r.q("category");
            List<JsonObject> videos = filter(sorted(st.cat("videos"), "dateCreated", true),
                    v -> cat == null || cat.equals("allVideo") || cat.equalsIgnoreCase(str(v, "category")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(videos, r.qi("offset", 0), PAGE)) {
                JsonObject v = e.getAsJsonObject();
                rows.add(row(v, "id", "description", "url", "dateCreated", "title", "category", "attachmentId", "attachmentTitle", "attachmentDescription"));
            }
            return Res.json(rows);
        });
        s.get("searchSubscriptionVideo", r -> {
            needPlan(r.user, "VIDEO_SUBSCRIPTION_PLAN");
            String text = r.need("searchString").toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonObject v : sorted(st.cat("videos"), "dateCreated", true))
                if (String.valueOf(str(v, "title")).toLowerCase().contains(text)) {
                    JsonArray row = row(v, "id", "title");
                    row.add("video");
                    rows.add(row);
                }
            // rows are [id, label, type]: the app opens "video" as a video, any other type as an e-book
            for (JsonObject b : sorted(st.cat("ebooks"), "dateCreated", true))
                if (String.valueOf(str(b, "bookName")).toLowerCase().contains(text)) {
                    JsonArray row = row(b, "id", "bookName");
                    row.add("eBook");
                    rows.add(row);
                }
            return Res.json(rows);
        });
        s.get("searchSubscriptionVideoByIdApp", r -> {
            needPlan(r.user, "VIDEO_SUBSCRIPTION_PLAN");
            JsonObject v = Store.find(st.cat("videos"), Double.parseDouble(r.need("videoId")));
            if (v == null) throw new Bad(404, "No video " + r.q("videoId"));
            return Res.json(v);
        });
        s.get("geteBooksByPagination", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(sorted(st.cat("ebooks"), "dateCreated", true), r.qi("offset", 0), PAGE))
                rows.add(row(e.getAsJsonObject(), "id", "dateCreated", "bookName", "description", "bookPrice", "bookImageLink", "free"));
            return Res.json(rows);
        });
        s.get("geteBookByIdApp", r -> Res.json(book(st, Double.parseDouble(r.need("bookId")))));
        StandInServer.Handler download = r -> {
            JsonObject b = book(st, Double.parseDouble(r.tail));
            if (!b.get("free").getAsBoolean()) needPlan(r.user, "BOOK_PURCHASE", "EBOOKS_COMBO_PLAN", "VIDEO_SUBSCRIPTION_PLAN");
            return Res.file("application/pdf", pdf(str(b, "bookName"), str(b, "description")), str(b, "bookName") + ".pdf");
        };
        s.prefix("downloadeBook-", download);
        s.prefix("financialReport-", r -> {
            if (Double.parseDouble(r.tail) != r.user.id()) throw new Bad(403, "Not your report");
            needPlan(r.user, "PREMIUM_PLAN", "SILVER_PLAN", "GOLD_PLAN");
            JsonObject d = Finance.dashboard(st, r.user);
            List<String> lines = new ArrayList<>();
            lines.add("Financial report of " + str(r.user.profile, "fullName") + ", " + day(System.currentTimeMillis()));
            for (String k : new String[]{"Assets", "Liabilities", "Networth", "Income", "Expense", "invSurplus"})
                lines.add(k + ": Rs " + d.get(k).getAsLong());
            for (JsonElement g : d.getAsJsonArray("goalDetailList"))
                lines.add(str(g.getAsJsonObject(), "goalName") + ": monthly SIP Rs " + str(g.getAsJsonObject(), "monthlySIP")
                        + " for " + str(g.getAsJsonObject(), "remainingYears") + " years");
            return Res.file("application/pdf", pdf(lines.toArray(new String[0])), str(r.user.profile, "firstName") + "FinancialReport.pdf");
        });
    }

    private static JsonObject book(Store st, double id) {
        JsonObject b = Store.find(st.cat("ebooks"), id);
        if (b == null) throw new Bad(404, "No e-book " + (long) id);
        JsonObject o = b.deepCopy();
        o.addProperty("bookAttachmentLink", "downloadeBook-" + (long) id);
        return o;
    }

    /** The positional row the list adapters read (Object[] on the app side). */
    static JsonArray row(JsonObject o, String... fields) {
        JsonArray a = new JsonArray();
        for (String f : fields) a.add(o.get(f));
        return a;
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines)
            if (l != null) text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        Map<Integer, Integer> offsets = new LinkedHashMap<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.put(i + 1, out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets.values()) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
