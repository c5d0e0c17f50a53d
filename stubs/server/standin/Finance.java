/*
 * Each route set up in register works on the requesting user's data kept in Store. The goals
 * listing, profile status, dashboard and advice recompute their figures from that data on every
 * call, through goal, finish and goalDetails, rather than storing them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Bad;
import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.User;

import static standin.Store.has;
import static standin.Store.num;
import static standin.Store.str;

/**
 * Stand-in backend (stubs/server/standin): login, profile, family, assets, liabilities, income, expenses,
 * insurance, goals, risk profile, assumptions, and the answers computed from them (profile status, dashboard,
 * advice). The arithmetic is the plainest: sums for totals, future value at the assumed inflation, SIP as an
 * ordinary annuity at the return rate for the goal's term, a growing annuity for the retirement corpus.
 */
final class Finance {
    static final String[] ASSETS = {"equity", "mf", "other", "epf", "ppf", "nps", "fixed"};
    static final String[] GOALS = {"retirement", "childEducation", "childMarriage", "purchase", "vacation", "parentSupport", "otherGoal"};

    private Finance() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.post("loginMobile", r -> {
            JsonObject f = r.fields();
            if (!has(f, "username") || !has(f, "password")) throw new Bad("username and password are required");
            User u = st.users.get(str(f, "username").toLowerCase());
            if (u == null || !u.password.equals(str(f, "password"))) throw new Bad(401, "Invalid email or password");
            // the token every WebView page gets as "?mobileToken=": one per user, apart from device push tokens
            if (!has(u.profile, "mobileToken")) u.profile.addProperty("mobileToken", "web-" + u.id());
            return Res.json(u.profile);
        });
        s.get("checkUserEmail", r -> Res.text(st.users.containsKey(r.need("email").toLowerCase()) ? "exist" : "notExist"));
        s.post("registerUser", r -> {
            JsonObject f = r.fields();
            if (!has(f, "email") || !has(f, "password")) throw new Bad("email and password are required");
            if (st.users.containsKey(str(f, "email").toLowerCase())) return Res.text("exist");
            for (User o : st.users.values())
                if (has(f, "phoneNumber") && str(f, "phoneNumber").equals(str(o.profile, "phoneNumber"))) return Res.text("exist_phone_number");
            String password = str(f, "password");
            f.remove("password");
            st.addUser(f, password);
            return Res.text("success");
        });
        s.post("changePassword", r -> {
            JsonObject f = r.fields();
            if (!has(f, "newPassword")) throw new Bad("newPassword is required");
            if (!r.user.password.equals(str(f, "oldPassword"))) return Res.text("failed");
            r.user.password = str(f, "newPassword");
            return Res.text("success");
        });
        s.get("myProfile", r -> {
            JsonObject o = new JsonObject();
            o.add("userModel", r.user.profile);
            o.add("userFamilyProfiles", r.user.list("family"));
            return Res.json(o);
        });
        s.post("saveBasicProfile", r -> {
            JsonObject f = r.fields();
            for (String k : new String[]{"firstName", "middleName", "lastName", "phoneNumber", "city", "dateOfBirth", "gender", "maritalStatus", "occupation"})
                if (f.has(k)) r.user.profile.add(k, f.get(k));
            Store.fullName(r.user.profile);
            return Res.json(r.user.profile);
        });
        s.post("saveFamilyProfile", r -> Res.json(save(st, r.user, "family", r.fields())));
        s.post("deleteFamilyProfile", r -> deleted(Store.remove(r.user.list("family"), num(r.fields(), "id"))));
        s.get("getUserProfileCompleteStatus", r -> Res.json(status(st, r.user)));

        for (String[] c : new String[][]{{"getOccupationTypeList", "occupationTypes"}, {"getChildEduList", "childEducationTypes"},
                {"getVacationTypeList", "vacationTypes"}, {"getInternationalVacationTypesList", "internationalVacationTypes"},
                {"getDreamCarTypesList", "dreamCarTypes"}, {"getPurchaseTypeList", "purchaseTypes"}, {"getInsuranceTypes", "insuranceTypes"},
                {"getLiabilitiesTypeList", "liabilityTypes"}, {"getAllFixedIncomeCompoundingFrequencies", "compoundingFrequencies"}})
            s.get(c[0], r -> Res.json(st.cat(c[1])));
        s.get("getChildGradList", r -> {
            // The education types that the given child has no education goal for yet.
            List<String> out = new ArrayList<>();
            for (JsonElement t : st.cat("childEducationTypes")) out.add(t.getAsString());
            if (r.q("childId") != null) {
                double child = Double.parseDouble(r.q("childId"));
                if (member(r.user, child) == null) throw new Bad(404, "No family member " + r.q("childId"));
                for (JsonElement g : r.user.list("childEducation"))
                    if (num(g.getAsJsonObject(), "userFamilyProfileId") == child)
                        out.remove(str(g.getAsJsonObject(), "graduationType"));
            }
            return Res.json(Store.strings(out));
        });
        s.get("getEducationPlaces", r -> {
            JsonObject o = new JsonObject();
            o.add("childEducationTypesList", st.cat("educationPlaces"));
            o.addProperty("status", "success");
            return Res.json(o);
        });
        s.get("getParentSupportList", r -> {
            JsonObject o = new JsonObject();
            o.add("parentTypeList", members(r.user, "Parent"));
            o.addProperty("status", "success");
            return Res.json(o);
        });

        // Assets: the JSON endpoints the app calls and the older ones declared beside them.
        assetRoutes(s, "equity", "save-equity-asset-details", "delete-equity-asset-new", "deleteEquityAsset");
        assetRoutes(s, "ppf", "save-ppf-asset", "delete-ppf-asset", "deletePpfAsset");
        assetRoutes(s, "epf", "save-epf-asset", "delete-epf-asset", "deleteEpfAsset");
        assetRoutes(s, "nps", "save-nps-asset", "delete-nps-asset", "deleteNpsAsset");
        assetRoutes(s, "other", "save-other-asset", "delete-other-asset", "deleteOtherAsset");
        assetRoutes(s, "mf", null, "delete-mutual-fund-asset", "deleteMutualFundAsset");
        for (String[] old : new String[][]{{"savePpfAsset", "ppf"}, {"saveEpfAsset", "epf"}, {"saveNpsAsset", "nps"}, {"saveOtherAsset", "other"}})
            s.post(old[0], r -> Res.json(save(st, r.user, old[1], r.fields())));
        for (String[] all : new String[][]{{"save-mutual-fund-details", "mf"}, {"saveMutualFundDetails", "mf"}, {"saveEquityAssetDetails", "equity"}})
            s.post(all[0], r -> Res.json(replaceAll(st, r.user, all[1], r.json().getAsJsonArray())));
        StandInServer.Handler saveFixed = r -> {
            JsonObject a = r.fields();
            JsonObject freq = a.has("compoundingFrequency") && a.get("compoundingFrequency").isJsonObject() ? a.getAsJsonObject("compoundingFrequency") : null;
            if (freq != null) {
                // The frequency is stored as the catalogue entry with that id or name.
                for (JsonElement c : st.cat("compoundingFrequencies"))
                    if (num(c.getAsJsonObject(), "id") == num(freq, "id") || String.valueOf(str(freq, "frequencyName")).equalsIgnoreCase(str(c.getAsJsonObject(), "frequencyName")))
                        a.add("compoundingFrequency", c);
            }
            return Res.json(save(st, r.user, "fixed", a));
        };
        s.post("saveFixedIncomeAsset", saveFixed);
        s.post("saveFixedDepositAsset", saveFixed);
        s.prefix("deleteFixedIncomeAsset/", r -> {
            if (!r.method.equals("DELETE")) throw new Bad(405, r.method + " not allowed");
            return deleted(Store.remove(r.user.list("fixed"), Double.parseDouble(r.tail)));
        });
        s.get("assets", r -> {
            JsonObject o = assets(st, r.user, new String[]{"equityAssetListNew", "mutualFundAssetListNew", "otherAssetList", "epfAssetList", "ppfAssetList", "npsAssetList", "fixedIncomeAsset"});
            o.addProperty("status", "success");
            return Res.json(o);
        });

        itemRoutes(s, "liability", "liabilities", "saveLiabilities", "deleteLiabilities");
        itemRoutes(s, "insurance", null, "saveInsurance", "deleteInsurance");
        s.get("insurance", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"life", "health", "motor"}) o.add(k + "InsuranceList", new JsonArray());
            for (JsonElement e : r.user.list("insurance")) {
                String type = String.valueOf(str(e.getAsJsonObject(), "insuranceType")).toLowerCase();
                String key = type.contains("health") ? "health" : type.contains("motor") ? "motor" : "life";
                o.getAsJsonArray(key + "InsuranceList").add(resolve(st, r.user, e.getAsJsonObject()));
            }
            return Res.json(o);
        });
        s.get("income", r -> Res.json(r.user.income));
        s.post("saveIncome", r -> Res.json(r.user.income = withIds(st, r.user.income, r.fields())));
        s.get("expenses", r -> Res.json(r.user.expenses));
        s.post("saveExpenses", r -> Res.json(r.user.expenses = withIds(st, r.user.expenses, r.fields())));

        String[][] goalPaths = {{"retirement", "RetirementGoal"}, {"childEducation", "ChildEducationGoal"}, {"childMarriage", "ChildMarriageGoal"},
                {"purchase", "PurchaseGoal"}, {"vacation", "VacationGoal"}, {"parentSupport", "ParentSupportGoal"}, {"otherGoal", "OtherGoal"}};
        for (String[] g : goalPaths) itemRoutes(s, g[0], null, "save" + g[1], "delete" + g[1]);
        s.get("goals", r -> Res.json(goals(st, r.user)));

        s.get("getRiskProfileQuestionList", r -> {
            JsonArray qs = new JsonArray();
            for (JsonElement e : st.cat("riskQuestions")) {
                JsonObject q = e.getAsJsonObject(), out = new JsonObject();
                out.add("id", q.get("id"));
                out.add("question", q.get("question"));
                JsonArray opts = new JsonArray();
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject opt = new JsonObject();
                    opt.add("id", o.getAsJsonObject().get("id"));
                    opt.add("name", o.getAsJsonObject().get("name"));
                    opts.add(opt);
                }
                out.add("optionModels", opts);
                Integer answer = r.user.risk.get(q.get("id").getAsInt());
                if (answer != null) {
                    out.addProperty("answerId", answer);
                    out.addProperty("answer", String.valueOf(answer));
                }
                qs.add(out);
            }
            JsonObject o = new JsonObject();
            o.add("queList", qs);
            o.addProperty("riskProfileResult", riskResult(st, r.user));
            return Res.json(o);
        });
        s.post("saveRiskProfile", r -> {
            for (JsonElement e : r.json().getAsJsonArray()) {
                int q = (int) num(e.getAsJsonObject(), "queId"), a = (int) num(e.getAsJsonObject(), "answerOptionId");
                if (option(st, q, a) == null) throw new Bad("No option " + a + " for question " + q);
                r.user.risk.put(q, a);
            }
            String result = riskResult(st, r.user);
            return Res.text(result == null ? "" : result);
        });

        s.get("getAssumptions", r -> {
            JsonObject o = new JsonObject();
            o.add("financeMetadataBean", r.user.finance);
            o.add("golGoalRankBean", r.user.rank);
            o.addProperty("customFinanceMetadata", r.user.customFinance);
            o.addProperty("customGoalRank", r.user.customRank);
            return Res.json(o);
        });
        s.post("saveFinanceMetadataProfile", r -> {
            r.user.customFinance |= merge(r.user.finance, r.fields());
            return Res.text("success");
        });
        s.get("setDefaultFinanceMetadata", r -> {
            r.user.finance = st.seed.getAsJsonObject("financeDefaults").deepCopy();
            r.user.customFinance = false;
            return Res.text("success");
        });
        s.post("saveGoalRank", r -> {
            r.user.customRank |= merge(r.user.rank, r.fields());
            return Res.text("success");
        });
        s.get("setDefaultGoalRank", r -> {
            r.user.rank = st.seed.getAsJsonObject("goalRankDefaults").deepCopy();
            r.user.customRank = false;
            return Res.text("success");
        });

        s.get("dashboard", r -> Res.json(dashboard(st, r.user)));
        s.get("advice", r -> Res.json(advice(st, r.user)));
    }

    /** The answer to a delete once the item is gone (Store.remove answers 404 when there is none). */
    static Res deleted(JsonObject item) {
        return Res.text("Deleted");
    }

    private static void assetRoutes(StandInServer s, String kind, String save, String delete, String oldDelete) {
        if (save != null) s.post(save, r -> Res.json(save(s.store, r.user, kind, r.fields())));
        s.post(delete, r -> deleted(Store.remove(r.user.list(kind), num(r.fields(), "id"))));
        s.post(oldDelete, r -> deleted(Store.remove(r.user.list(kind), num(r.fields(), "id"))));
    }

    private static void itemRoutes(StandInServer s, String kind, String get, String save, String delete) {
        if (get != null) s.get(get, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.user.list(kind)) out.add(resolve(s.store, r.user, e.getAsJsonObject()));
            return Res.json(out);
        });
        s.post(save, r -> Res.json(save(s.store, r.user, kind, r.fields())));
        s.post(delete, r -> deleted(Store.remove(r.user.list(kind), num(r.fields(), "id"))));
    }

    /** Stores an item of the user once the family member it names, if any, is the user's. */
    static JsonObject save(Store st, User u, String kind, JsonObject item) {
        if (has(item, "userFamilyProfileId") && member(u, num(item, "userFamilyProfileId")) == null)
            throw new Bad("No family member " + str(item, "userFamilyProfileId"));
        return st.upsert(u.list(kind), item);
    }

    /** The whole list as sent: items keep their ids, new ones get one. */
    private static JsonArray replaceAll(Store st, User u, String kind, JsonArray sent) {
        JsonArray old = u.list(kind), now = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (num(item, "id") != 0 && Store.find(old, num(item, "id")) == null) throw new Bad(404, "No item with id " + str(item, "id"));
            if (num(item, "id") == 0) item.addProperty("id", st.id());
            now.add(item);
        }
        u.lists.put(kind, now);
        return now;
    }

    /** Income or expense fields as sent; each "...Yearly" amount keeps or gets its "...YearlyId". */
    private static JsonObject withIds(Store st, JsonObject old, JsonObject sent) {
        JsonObject out = sent.deepCopy();
        for (Map.Entry<String, JsonElement> e : sent.entrySet())
            if (e.getKey().endsWith("Yearly")) {
                String idKey = e.getKey() + "Id";
                out.addProperty(idKey, old.has(idKey) ? (long) num(old, idKey) : st.id());
            }
        return out;
    }

    private static boolean merge(JsonObject into, JsonObject sent) {
        boolean changed = false;
        for (Map.Entry<String, JsonElement> e : sent.entrySet())
            if (into.has(e.getKey())) {
                if (num(e.getValue()) != num(into, e.getKey())) changed = true;
                double v = num(e.getValue());
                into.addProperty(e.getKey(), v == Math.rint(v) && !into.get(e.getKey()).getAsString().contains(".") ? (Number) (long) v : v);
            }
        return changed;
    }

    // ---- reading back, with references resolved ----

    static JsonObject member(User u, double id) {
        return Store.find(u.list("family"), id);
    }

    static JsonArray members(User u, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.list("family")) {
            String t = String.valueOf(str(e.getAsJsonObject(), "familyMemberType"));
            if (t.equalsIgnoreCase(type) || (type.equals("Children") && t.equalsIgnoreCase("Child"))) out.add(e);
        }
        return out;
    }

    /** A stored item with the objects its ids point at (family member, education place, car type, vacation place). */
    static JsonObject resolve(Store st, User u, JsonObject item) {
        JsonObject o = item.deepCopy();
        if (has(o, "userFamilyProfileId")) o.add("userFamilyProfile", member(u, num(o, "userFamilyProfileId")));
        if (has(o, "childEducationTypeId")) o.add("childEducationTypes", Store.byId(st.cat("educationPlaces"), o.get("childEducationTypeId")));
        if (has(o, "dreamCarTypesId")) o.add("dreamCarTypes", Store.byId(st.cat("dreamCarTypes"), o.get("dreamCarTypesId")));
        if (has(o, "internationalVacationTypeId"))
            o.add("internationalVacationTypes", Store.byId(st.cat("internationalVacationTypes"), o.get("internationalVacationTypeId")));
        if (has(o, "investmentAmount")) o.addProperty("currentValue", Math.round(fixedValue(st, o) * 100) / 100.0);
        return o;
    }

    private static JsonObject assets(Store st, User u, String[] keys) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < ASSETS.length; i++) {
            JsonArray a = new JsonArray();
            for (JsonElement e : u.list(ASSETS[i])) a.add(resolve(st, u, e.getAsJsonObject()));
            o.add(keys[i], a);
        }
        return o;
    }

    private static JsonObject goals(Store st, User u) {
        JsonObject o = new JsonObject();
        String[] keys = {"retirementGoalList", "childEducationGoalList", "childMarriageGoalList", "purchaseGoalList", "vacationsGoalList",
                "parentSupportGoalList", "otherGoalList"};
        for (int i = 0; i < GOALS.length; i++) {
            JsonArray a = new JsonArray();
            for (JsonElement e : u.list(GOALS[i])) {
                JsonObject g = resolve(st, u, e.getAsJsonObject());
                Goal calc = goal(st, u, GOALS[i], e.getAsJsonObject());
                if (!GOALS[i].equals("retirement") && !GOALS[i].equals("otherGoal")) g.addProperty("calculationAmount", Math.round(calc.fv));
                a.add(g);
            }
            o.add(keys[i], a);
        }
        o.add("userFamilyProfileList", u.list("family"));
        o.add("userChildList", members(u, "Children"));
        o.add("userParentList", members(u, "Parent"));
        o.add("dreamCarTypesList", st.cat("dreamCarTypes"));
        o.add("internationalVacationType", st.cat("internationalVacationTypes"));
        return o;
    }

    // ---- computed answers ----

    static double sum(User u, String kind, String... fields) {
        double t = 0;
        for (JsonElement e : u.list(kind)) for (String f : fields) t += num(e.getAsJsonObject(), f);
        return t;
    }

    /** Fixed deposit value today: the amount compounded at its rate and frequency from investment date to today or maturity. */
    static double fixedValue(Store st, JsonObject a) {
        double amount = num(a, "investmentAmount"), rate = num(a, "interestRate") / 100, times = 1;
        if (a.has("compoundingFrequency") && a.get("compoundingFrequency").isJsonObject()) {
            JsonObject f = a.getAsJsonObject("compoundingFrequency");
            times = num(f, "timesPerYear") > 0 ? num(f, "timesPerYear") : 1;
        }
        long start = (long) num(a, "investmentDate"), end = System.currentTimeMillis();
        if (num(a, "maturityDate") > 0) end = Math.min(end, (long) num(a, "maturityDate"));
        double years = start > 0 && end > start ? (end - start) / (double) Store.YEAR_MS : 0;
        return amount * Math.pow(1 + rate / times, times * years);
    }

    static double totalAssets(Store st, User u) {
        double t = sum(u, "equity", "currentAmount") + sum(u, "mf", "currentAmount") + sum(u, "other", "currentAmount")
                + sum(u, "epf", "currentBalance") + sum(u, "ppf", "closingBalance") + sum(u, "nps", "closingBalance");
        for (JsonElement e : u.list("fixed")) t += fixedValue(st, e.getAsJsonObject());
        return t;
    }

    /** Yearly total of income or expense fields: each "xYearly" amount, or twelve times "xMonthly" where no yearly one is given. */
    static double yearly(JsonObject data) {
        double t = 0;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("Yearly")) t += num(e.getValue());
            else if (k.endsWith("Monthly") && num(data, k.substring(0, k.length() - 7) + "Yearly") == 0) t += 12 * num(e.getValue());
        }
        return t;
    }

    static int age(String dateOfBirth) {
        if (dateOfBirth == null) return 0;
        Calendar dob = Calendar.getInstance(), now = Calendar.getInstance();
        try {
            dob.setTime(new SimpleDateFormat("MM/dd/yyyy").parse(dateOfBirth));
        } catch (ParseException e) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        return now.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
    }

    static JsonObject option(Store st, int question, int optionId) {
        for (JsonElement q : st.cat("riskQuestions"))
            if (q.getAsJsonObject().get("id").getAsInt() == question)
                return Store.find(q.getAsJsonObject().getAsJsonArray("options"), optionId);
        return null;
    }

    /** The risk profile named for the sum of the chosen options' scores, once every question is answered. */
    static String riskResult(Store st, User u) {
        if (u.risk.size() < st.cat("riskQuestions").size()) return null;
        double score = 0;
        for (Map.Entry<Integer, Integer> a : u.risk.entrySet()) score += num(option(st, a.getKey(), a.getValue()), "score");
        String name = null;
        for (JsonElement e : st.cat("riskResults"))
            if (score >= num(e.getAsJsonObject(), "minScore")) name = str(e.getAsJsonObject(), "name");
        return name;
    }

    static JsonObject status(Store st, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("basicProfile", has(u.profile, "firstName") && has(u.profile, "dateOfBirth") && has(u.profile, "gender"));
        o.addProperty("incomeProfile", yearly(u.income) > 0);
        o.addProperty("expenseProfile", yearly(u.expenses) > 0);
        boolean goals = false, assets = false;
        for (String g : GOALS) goals |= u.list(g).size() > 0;
        for (String a : ASSETS) assets |= u.list(a).size() > 0;
        o.addProperty("goalsProfile", goals);
        o.addProperty("assetProfile", assets);
        o.addProperty("riskProfile", riskResult(st, u) != null);
        return o;
    }

    /** One goal reduced to the figures the advice and the dashboard show. */
    static final class Goal {
        String type, name;
        long id;
        int rank = 6, years, age;
        double pv, fv, inflation, current, fvCurrent, ncr, rate, sip, stepUp, lumpsum;
        final JsonObject extra = new JsonObject();

        JsonObject json() {
            JsonObject o = extra.deepCopy();
            o.addProperty("id", id);
            o.addProperty("rank", rank);
            o.addProperty("goalType", type);
            o.addProperty("goalName", name);
            o.addProperty("currentAge", age);
            o.addProperty("remainingYears", years);
            o.addProperty("presentValue", Math.round(pv));
            o.addProperty("inflation", percent(inflation));
            o.addProperty("currentInvestedAmount", Math.round(current));
            o.addProperty("futureValueOfCurrentInvestment", Math.round(fvCurrent));
            o.addProperty("netCorpusRequired", Math.round(ncr));
            o.addProperty("expectedInvestmentReturns", percent(rate));
            o.addProperty("returnOnInvestmentRate", percent(rate));
            o.addProperty("monthlySIP", Math.round(sip));
            o.addProperty("stepUpSIP", Math.round(stepUp));
            o.addProperty("lumsumInvestment", Math.round(lumpsum));
            o.addProperty("percentageCompleted", fv <= 0 ? 100 : (int) Math.min(100, Math.round(fvCurrent / fv * 100)));
            return o;
        }
    }

    static double percent(double fraction) {
        return Math.round(fraction * 10000) / 100.0;
    }

    static double pct(User u, String key) {
        return num(u.finance, key) / 100;
    }

    static double rateFor(User u, int years) {
        return pct(u, years <= 3 ? "returnRateForShortTerm" : years <= 7 ? "returnRateForMiddleTerm" : "returnRateForLongTerm");
    }

    static Goal goal(Store st, User u, String kind, JsonObject g) {
        Goal c = new Goal();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        c.id = (long) num(g, "id");
        c.age = age(str(u.profile, "dateOfBirth"));
        c.inflation = pct(u, "inflation");
        c.current = num(g, "allocatedAssetValue");
        JsonObject who = has(g, "userFamilyProfileId") ? member(u, num(g, "userFamilyProfileId")) : null;
        String whoName = who == null ? "" : str(who, "name") + " - ";
        switch (kind) {
            case "retirement": {
                c.type = c.name = "Retirement";
                c.rank = (int) num(u.rank, "retirement");
                int retireAge = (int) num(g, "retirementAge"), life = (int) num(g, "lifeExpectancy");
                c.years = Math.max(0, retireAge - c.age);
                int n = Math.max(1, life - retireAge);
                c.pv = num(g, "expectedYearlyExpenses");
                double firstYear = c.pv * Math.pow(1 + c.inflation, c.years), rc = pct(u, "returnOnRetirementCorpusRate");
                double corpus = Math.abs(rc - c.inflation) < 1e-9 ? firstYear * n
                        : firstYear * (1 - Math.pow((1 + c.inflation) / (1 + rc), n)) / (rc - c.inflation);
                double longRate = pct(u, "returnRateForLongTerm");
                double held = sum(u, "epf", "currentBalance") + sum(u, "nps", "closingBalance");
                double yearlyIn = sum(u, "epf", "employeeContribution", "employerContribution") + sum(u, "nps", "annualContribution");
                double fvIn = longRate == 0 ? yearlyIn * c.years : yearlyIn * (Math.pow(1 + longRate, c.years) - 1) / longRate;
                c.current += held;
                c.extra.addProperty("retirementAge", retireAge);
                c.extra.addProperty("lifeExpectancy", life);
                c.extra.addProperty("retirementYears", n);
                c.extra.addProperty("inflationDuringRetirementYears", Math.round(c.inflation * 100));
                c.extra.addProperty("invReturnsOnRetirementCorpus", percent(rc));
                c.extra.addProperty("netReturns", Math.round((rc - c.inflation) * 100));
                c.extra.addProperty("totalAnnualExpenses", Math.round(c.pv));
                c.extra.addProperty("totalMonthlyExpenses", Math.round(c.pv / 12));
                c.extra.addProperty("expensesInFirstYearOfRetirement", Math.round(firstYear));
                c.extra.addProperty("retirementCorpusRequired", Math.round(corpus));
                c.extra.addProperty("totalNpsAndEpsAmountInvested", Math.round(held));
                c.extra.addProperty("npsAndEpsAnnualContrubutionValueAtTimeOfRetirement", Math.round(fvIn));
                finish(u, c, corpus, fvIn);
                return c;
            }
            case "childEducation":
                c.type = String.valueOf(str(g, "graduationType"));
                c.name = whoName + c.type;
                c.rank = (int) num(u.rank, c.type.equalsIgnoreCase("Post Graduation") ? "postGraduation" : "graduation");
                c.inflation = pct(u, "inflationOfChildEducation");
                c.pv = num(g, "amount");
                c.years = (int) num(g, "yearLeft");
                break;
            case "childMarriage":
                c.type = "Marriage";
                c.name = whoName + "Marriage";
                c.rank = (int) num(u.rank, "marriage");
                c.pv = num(g, "approxAmountRequired");
                c.years = (int) (num(g, "expectedMarriageAge") - num(g, "childPresentAge"));
                break;
            case "purchase": {
                boolean home = "Home".equalsIgnoreCase(str(g, "purchaseType"));
                JsonObject car = Store.byId(st.cat("dreamCarTypes"), g.get("dreamCarTypesId"));
                c.type = home ? "Home" : "Vehicle";
                c.name = home ? "Home" : "Car" + (car == null ? "" : " - " + str(car, "name"));
                if (home) c.rank = (int) num(u.rank, "firstHome");
                double dp = num(g, "downpaymentPercentage");
                c.pv = num(g, "approxAmountRequired") * (dp > 0 ? dp / 100 : 1);
                c.extra.addProperty("downpaymentPercentage", (long) dp);
                c.years = (int) num(g, "yearOfPurchase") - year;
                break;
            }
            case "vacation": {
                JsonObject place = Store.byId(st.cat("internationalVacationTypes"), g.get("internationalVacationTypeId"));
                c.type = str(g, "vactaionType") + " Vacation";
                c.name = c.type + (place == null ? "" : " - " + str(place, "name"));
                c.pv = num(g, "amount");
                c.years = (int) num(g, "startYear") - year;
                break;
            }
            case "parentSupport":
                c.type = "Parents Support Goal";
                c.name = whoName + "Support";
                c.pv = num(g, "amount");
                c.years = (int) num(g, "yearOfExpense") - year;
                break;
            default:
                c.type = "Other";
                c.name = String.valueOf(str(g, "name"));
                c.pv = num(g, "amountRequired");
                c.years = (int) num(g, "yearOfGoal") - year;
        }
        c.years = Math.max(0, c.years);
        finish(u, c, c.pv * Math.pow(1 + c.inflation, c.years), 0);
        return c;
    }

    /** Future values, net corpus and the monthly, stepped-up and one-time investments that reach it. */
    private static void finish(User u, Goal c, double target, double otherFuture) {
        c.fv = target;
        c.rate = rateFor(u, c.years);
        c.fvCurrent = c.current * Math.pow(1 + c.rate, c.years) + otherFuture;
        c.ncr = Math.max(0, target - c.fvCurrent);
        double m = c.rate / 12;
        int months = c.years * 12;
        c.sip = months == 0 ? c.ncr : m == 0 ? c.ncr / months : c.ncr * m / (Math.pow(1 + m, months) - 1);
        double growth = pct(u, "increaseIncomeYearlyRate"), perYear = m == 0 ? 12 : (Math.pow(1 + m, 12) - 1) / m, weight = 0;
        for (int y = 0; y < c.years; y++) weight += Math.pow(1 + growth, y) * perYear * Math.pow(1 + m, 12.0 * (c.years - 1 - y));
        c.stepUp = weight == 0 ? c.ncr : c.ncr / weight;
        c.lumpsum = c.ncr / Math.pow(1 + c.rate, c.years);
    }

    /** Every goal, in rank order; a goal is achievable while the SIPs so far fit in the monthly surplus. */
    static List<JsonObject> goalDetails(Store st, User u) {
        List<Goal> all = new ArrayList<>();
        for (String kind : GOALS) for (JsonElement e : u.list(kind)) all.add(goal(st, u, kind, e.getAsJsonObject()));
        all.sort(Comparator.comparingInt(g -> g.rank));
        double surplus = (yearly(u.income) - yearly(u.expenses)) / 12, used = 0;
        List<JsonObject> out = new ArrayList<>();
        for (Goal g : all) {
            used += g.sip;
            JsonObject o = g.json();
            o.addProperty("isAchievable", used <= surplus);
            out.add(o);
        }
        return out;
    }

    static JsonObject dashboard(Store st, User u) {
        JsonObject o = new JsonObject();
        double assets = totalAssets(st, u), liabilities = sum(u, "liability", "outstandingBalance");
        double income = yearly(u.income), expense = yearly(u.expenses);
        o.addProperty("Assets", Math.round(assets));
        o.addProperty("Liabilities", Math.round(liabilities));
        o.addProperty("Networth", Math.round(assets - liabilities));
        o.addProperty("Income", Math.round(income));
        o.addProperty("Expense", Math.round(expense));
        o.addProperty("invSurplus", Math.round(income - expense));
        o.add("AllAssets", assets(st, u, new String[]{"EquityAsset", "MutualFundAsset", "OtherAsset", "EPFAsset", "PPFAsset", "NPSAsset", "fixedIncomeAssets"}));
        JsonArray goals = new JsonArray();
        goalDetails(st, u).forEach(goals::add);
        o.add("goalDetailList", goals);
        JsonArray paid = new JsonArray(), books = new JsonArray();
        for (JsonObject p : u.plans) {
            JsonObject order = new JsonObject();
            order.add("plan", p.get("plan"));
            order.add("amount", p.get("amount"));
            order.add("createdAt", p.get("createdAt"));
            paid.add(order);
            // An e-book plan counts as having bought every priced book: [id, name, price, bought at, plan, source].
            if (Store.activePlans(u).contains(str(p, "plan")) && str(p, "plan").matches("BOOK_PURCHASE|EBOOKS_COMBO_PLAN"))
                for (JsonElement e : st.cat("ebooks")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("free").getAsBoolean()) continue;
                    JsonArray row = new JsonArray();
                    row.add(b.get("id"));
                    row.add(b.get("bookName"));
                    row.add(b.get("bookPrice"));
                    row.add((long) num(p, "expires") - Store.YEAR_MS);
                    row.add(p.get("plan"));
                    row.add("purchase");
                    books.add(row);
                }
        }
        o.add("userPaymentHistoryList", paid);
        o.add("booksPurchaseHistoryList", books);
        return o;
    }

    static JsonObject advice(Store st, User u) {
        JsonObject o = new JsonObject();
        List<JsonObject> goals = goalDetails(st, u);
        JsonArray list = new JsonArray();
        goals.forEach(list::add);
        o.add("goalDetailBeanList", list);
        double income = yearly(u.income), expense = yearly(u.expenses), assets = totalAssets(st, u);
        double liabilities = sum(u, "liability", "outstandingBalance");

        // Human life value: today's value of the income until retirement, growing yearly, less cover and net assets.
        JsonObject ins = new JsonObject();
        int age = age(str(u.profile, "dateOfBirth"));
        double retireAge = u.list("retirement").size() > 0 ? num(u.list("retirement").get(0).getAsJsonObject(), "retirementAge") : 60;
        int years = (int) Math.max(0, retireAge - age);
        double r = pct(u, "returnOnInvestmentRate"), g = pct(u, "increaseIncomeYearlyRate");
        double hlv = Math.abs(r - g) < 1e-9 ? income * years : income * (1 - Math.pow((1 + g) / (1 + r), years)) / (r - g);
        double cover = 0;
        for (JsonElement e : u.list("insurance"))
            if (String.valueOf(str(e.getAsJsonObject(), "insuranceType")).toLowerCase().contains("life")) cover += num(e.getAsJsonObject(), "sumAssured");
        ins.addProperty("currentAnnualIncome", Math.round(income));
        ins.addProperty("currentAge", age);
        ins.addProperty("retirementAge", retireAge);
        ins.addProperty("productiveYears", years);
        ins.addProperty("annualReturnRateOnInvestment", percent(r));
        ins.addProperty("incomeGrowthRate", percent(g));
        ins.addProperty("estimatedHumanValue", Math.round(hlv));
        ins.addProperty("alreadyInsuranceCovered", Math.round(cover));
        ins.addProperty("existingAssetsValue", Math.round(assets));
        ins.addProperty("netAdditionalInsuranceRequired", Math.round(Math.max(0, hlv + liabilities - cover - assets)));
        o.add("insuranceDetailsBean", ins);

        // Contingency fund: six months of expenses against deposits and liquid assets (not gold or property).
        JsonObject fund = new JsonObject();
        double monthly = expense / 12, available = 0;
        for (JsonElement e : u.list("other"))
            if ("Liquid Assets".equalsIgnoreCase(str(e.getAsJsonObject(), "assetType"))) available += num(e.getAsJsonObject(), "currentAmount");
        for (JsonElement e : u.list("fixed")) available += fixedValue(st, e.getAsJsonObject());
        fund.addProperty("months", 6);
        fund.addProperty("totalMonthlyExpenses", Math.round(monthly));
        fund.addProperty("amountRequired", Math.round(6 * monthly));
        fund.addProperty("fundsAvailable", Math.round(available));
        fund.addProperty("netSurplus", Math.round(available - 6 * monthly));
        o.add("contingencyBean", fund);

        if (!goals.isEmpty()) {
            double sips = 0;
            StringBuilder late = new StringBuilder();
            for (JsonObject goal : goals) {
                sips += num(goal, "monthlySIP");
                if (!goal.get("isAchievable").getAsBoolean()) late.append(late.length() > 0 ? ", " : "").append(str(goal, "goalName"));
            }
            o.addProperty("adviceMsg", "Your monthly surplus is <b>&#8377; " + Math.round((income - expense) / 12) + "</b> and your goals need <b>&#8377; "
                    + Math.round(sips) + "</b> a month in SIPs."
                    + (late.length() == 0 ? " All your goals fit in your surplus." : " Goals that do not fit in your surplus: " + late + "."));
        }
        return o;
    }
}
