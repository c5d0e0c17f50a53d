package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Bad;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import static standin.Content.PAGE;
import static standin.Content.filter;
import static standin.Content.page;
import static standin.Content.sorted;
import static standin.Store.has;
import static standin.Store.num;
import static standin.Store.str;

/**
 * Stand-in backend (stubs/server/standin): market lists of the stock, fund and model-portfolio screens, taken
 * from the seed's "market" section and filtered, sorted, paged and summed as each request asks. Model-portfolio
 * holdings need the MODEL_PORTFOLIO_SUBSCRIPTION plan.
 */
final class Market {
    private Market() {
    }

    static void register(StandInServer s) {
        JsonObject m = s.store.market();
        JsonArray stocks = m.getAsJsonArray("stocks"), funds = m.getAsJsonArray("mutualFunds");
        s.get("searchEquityStocks", r -> Res.json(page(contains(stocks, "stockName", r.need("searchString")), 0, Integer.MAX_VALUE)));
        s.get("searchMutualFunds", r -> Res.json(page(contains(funds, "mfName", r.need("searchString")), 0, Integer.MAX_VALUE)));
        s.get("getWatchlists", r -> Res.json(r.user.list("watchlist-" + r.need("type"))));
        s.get("getAllSector", r -> Res.json(page(sectors(stocks, null, 0, null), r.qi("offset", 0), PAGE)));
        s.post("getAllSectorsByFilterParams", r -> {
            JsonObject f = r.fields();
            return Res.json(page(sectors(stocks, str(f, "sector"), (int) num(f, "topNCompanies"), str(f, "financialDataType")), 0, Integer.MAX_VALUE));
        });
        s.post("getAllCompaniesByFilterParams", r -> {
            JsonObject f = r.fields();
            List<String> caps = new ArrayList<>();
            if (f.has("marketCaps")) for (JsonElement c : f.getAsJsonArray("marketCaps")) if (!c.getAsString().equals("All")) caps.add(c.getAsString().toLowerCase());
            String sectorsWanted = str(f, "sectors"), name = str(f, "companyName");
            List<JsonObject> list = filter(sorted(stocks, field(str(f, "financialDataType"), str(f, "nDayChange")), !"asc".equalsIgnoreCase(str(f, "sortOrderDirection"))),
                    o -> (sectorsWanted == null || List.of(sectorsWanted.split(",")).contains(str(o, "sector")))
                            && (!f.has("isRated") || !f.get("isRated").getAsBoolean() || has(o, "rating"))
                            && (caps.isEmpty() || caps.contains(str(o, "marketCap").toLowerCase()))
                            && (name == null || str(o, "stockName").toLowerCase().contains(name.toLowerCase())));
            return Res.json(page(list, (int) num(f, "offset"), num(f, "limit") > 0 ? (int) num(f, "limit") : PAGE));
        });
        s.get("getLiveStockData", r -> Res.json(page(sorted(stocks, "stockName", false), r.qi("offset", 0), PAGE)));
        s.get("getAllRatings", r -> Res.json(page(filter(sorted(stocks, "rating", true), o -> has(o, "rating")), r.qi("offset", 0), PAGE)));
        for (String path : new String[]{"getCompanyUpdates", "getModelPortfolioCompanyUpdates", "getMfDashboardUpdates"})
            s.get(path, r -> {
                String cat = r.q("companyUpdateCategory");
                return Res.json(page(filter(sorted(m.getAsJsonArray("today"), "date", true), o -> cat == null || cat.equalsIgnoreCase(str(o, "category"))),
                        r.qi("offset", 0), PAGE));
            });
        s.get("getCompanyLatestNewsByIds", r -> {
            double company = Double.parseDouble(r.need("companyIds"));
            int size = Math.max(1, r.qi("pageSize", PAGE)), pageNo = Math.max(1, r.qi("pageNo", 1));
            return Res.json(page(filter(sorted(m.getAsJsonArray("today"), "date", true), o -> num(o, "companyId") == company), (pageNo - 1) * size, size));
        });

        s.get("getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector", r -> Res.json(page(blogs(m, r, false), r.qi("offset", 0), PAGE)));
        s.get("getBlogsByBlogTypeAndFilterCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", blogs(m, r, false).size());
            return Res.json(o);
        });
        s.get("getBlogsByBlogTypeAndFilterOptions", r -> Res.json(page(blogs(m, r, false), r.qi("offset", 0), PAGE)));
        s.get("getBlogAttachamentsByBlogTypeAndCompanyAndInvestorTypeAndSector", r -> Res.json(page(blogs(m, r, true), r.qi("offset", 0), PAGE)));
        s.post("getFreeBookAsAttachamentsByCompanyAndSector", r ->
                Res.json(page(filter(sorted(s.store.cat("ebooks"), "dateCreated", true), b -> b.get("free").getAsBoolean()), r.qi("offset", 0), PAGE)));

        s.get("getMfCategoriesTrailingReturns", r -> {
            String plan = r.q("planType");
            Map<String, List<JsonObject>> byCategory = group(filter(sorted(funds, "category", false), f -> plan == null || plan.equalsIgnoreCase(str(f, "planType"))), "category");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("category", e.getKey());
                o.addProperty("funds", e.getValue().size());
                for (String k : new String[]{"return1y", "return3y"})
                    o.addProperty(k, Math.round(e.getValue().stream().mapToDouble(f -> num(f, k)).average().orElse(0) * 100) / 100.0);
                out.add(o);
            }
            return Res.json(out);
        });
        s.get("getSchemesManagedAndFundManagerDetails", r -> {
            JsonObject manager = Store.find(m.getAsJsonArray("fundManagers"), Double.parseDouble(r.need("fundManagerId")));
            if (manager == null) throw new Bad(404, "No fund manager " + r.q("fundManagerId"));
            JsonObject o = new JsonObject();
            o.add("fundManager", manager);
            o.add("schemes", page(filter(sorted(funds, "mfName", false), f -> num(f, "fundManagerId") == num(manager, "id")), 0, Integer.MAX_VALUE));
            return Res.json(o);
        });
        s.get("public/getMfFundCompanyClass", r -> Res.json(page(amcs(funds, false), r.qi("offset", 0), PAGE)));
        s.get("getAllAMCFundDetails", r -> Res.json(page(amcs(funds, true), 0, Integer.MAX_VALUE)));
        s.get("getTotalAmcCalculations", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("amcs", amcs(funds, false).size());
            o.addProperty("funds", funds.size());
            double aum = 0;
            for (JsonElement f : funds) aum += num(f.getAsJsonObject(), "aum");
            o.addProperty("totalAum", aum);
            return Res.json(o);
        });
        s.post("public/getAllFundsByFilterParams", r -> {
            JsonObject f = r.fields();
            String cats = str(f, "categories"), type = str(f, "fundType"), name = str(f, "schemeName");
            List<JsonObject> list = filter(sorted(funds, field(str(f, "financialDataType"), str(f, "nDayChange")), !"asc".equalsIgnoreCase(str(f, "sortOrderDirection"))),
                    o -> (cats == null || List.of(cats.split(",")).contains(str(o, "category")))
                            && (type == null || type.equalsIgnoreCase("All") || type.equalsIgnoreCase(str(o, "fundType")))
                            && (!f.has("isRated") || !f.get("isRated").getAsBoolean() || has(o, "rating"))
                            && (name == null || str(o, "mfName").toLowerCase().contains(name.toLowerCase())));
            return Res.json(page(list, (int) num(f, "offset"), num(f, "limit") > 0 ? (int) num(f, "limit") : PAGE));
        });
        s.get("getFundDetailsByStockId", r -> Res.json(page(holders(stocks, funds, r), 0, Integer.MAX_VALUE)));
        s.get("getOverallFundDetailsByStockId", r -> {
            List<JsonObject> holders = holders(stocks, funds, r);
            JsonObject o = new JsonObject();
            o.add("stock", Store.find(stocks, Double.parseDouble(r.need("CompanyID"))));
            o.addProperty("fundCount", holders.size());
            o.addProperty("amcCount", group(holders, "amc").size());
            o.addProperty("totalAumOfHolders", holders.stream().mapToDouble(f -> num(f, "aum")).sum());
            return Res.json(o);
        });

        JsonArray types = m.getAsJsonArray("investorTypes");
        s.get("getAllModelPortfolioInvestorTypeList", r -> Res.json(types));
        s.get("getAllInvestors", r -> Res.json(types));
        s.get("getInvestorDetailsById", r -> {
            JsonObject o = investor(types, r).deepCopy();
            o.add("portfolio", summary(portfolioOf(m, num(o, "id")), types, r.user));
            return Res.json(o);
        });
        s.get("getStrategicAllocationByInvestorId", r -> Res.json(allocation(portfolioOf(m, num(investor(types, r), "id")), types, r.user)));
        s.get("getInvestorPortfolioDetails", r -> Res.json(holdings(stocks, funds, portfolioOf(m, num(investor(types, r), "id")), r)));
        s.get("getPortfolio", r -> {
            double type = Double.parseDouble(r.need("investerTypeId"));
            if (Store.find(types, type) == null) throw new Bad(404, "No investor type " + (long) type);
            return Res.json(holdings(stocks, funds, portfolioOf(m, type), r));
        });
        s.get("getAllPortfoliosForLoggedInUser", r -> {
            JsonArray out = new JsonArray();
            if (Store.hasPlan(r.user, "MODEL_PORTFOLIO_SUBSCRIPTION"))
                for (JsonElement p : m.getAsJsonArray("modelPortfolios")) out.add(summary(p.getAsJsonObject(), types, r.user));
            return Res.json(out);
        });
        s.get("getAllInvestorsPortfolioDetails", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : m.getAsJsonArray("modelPortfolios")) out.add(summary(p.getAsJsonObject(), types, r.user));
            JsonObject o = new JsonObject();
            o.add("portfolioDetails", out);
            return Res.json(o);
        });
        s.get("getAssetAllocation", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : m.getAsJsonArray("modelPortfolios")) out.add(allocation(p.getAsJsonObject(), types, r.user));
            JsonObject o = new JsonObject();
            o.add("assetAllocations", out);
            return Res.json(o);
        });
        s.get("getModelPortfolioReturnsGraphData", r -> {
            JsonArray returns = portfolio(m, r).getAsJsonArray("returns");
            String filterText = String.valueOf(r.q("yearFilter")).toLowerCase();
            int years = filterText.contains("month") ? 1 : number(filterText, returns.size());
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, returns.size() - years); i < returns.size(); i++) out.add(returns.get(i));
            return Res.json(out);
        });
        s.get("getModelPortfolioReturnsForTable", r -> {
            JsonArray out = new JsonArray();
            double growth = 1;
            for (JsonElement e : portfolio(m, r).getAsJsonArray("returns")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                growth *= 1 + num(row, "value") / 100;
                row.addProperty("cumulative", Math.round((growth - 1) * 10000) / 100.0);
                out.add(row);
            }
            return Res.json(out);
        });
    }

    private static List<JsonObject> contains(JsonArray items, String field, String text) {
        return filter(sorted(items, field, false), o -> str(o, field).toLowerCase().contains(text.toLowerCase()));
    }

    /** The stock or fund field to sort by: the data type asked for, else the n-day change ("1d", "1w", "1m"). */
    private static String field(String dataType, String nDayChange) {
        if (dataType != null) return dataType;
        return nDayChange == null ? "stockName" : "change" + nDayChange.toLowerCase();
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> items, String field) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject o : items) out.computeIfAbsent(str(o, field), k -> new ArrayList<>()).add(o);
        return out;
    }

    /** Sectors with their company count and, if asked, their top companies by one field. */
    private static List<JsonObject> sectors(JsonArray stocks, String only, int top, String by) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : group(sorted(stocks, "sector", false), "sector").entrySet()) {
            if (only != null && !only.equalsIgnoreCase(e.getKey())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", e.getKey());
            o.addProperty("companies", e.getValue().size());
            if (top > 0) {
                JsonArray tops = new JsonArray();
                JsonArray all = new JsonArray();
                e.getValue().forEach(all::add);
                page(sorted(all, by == null ? "price" : by, true), 0, top).forEach(tops::add);
                o.add("topCompanies", tops);
            }
            out.add(o);
        }
        return out;
    }

    /** Reports of the asked blog type, free or paid, with or without video, newest first unless "oldest" is asked. */
    private static List<JsonObject> blogs(JsonObject m, Req r, boolean attachmentsOnly) {
        String type = r.q("blogType"), paid = String.valueOf(r.q("isFreeOrPaid")).toLowerCase(), video = String.valueOf(r.q("isWithVideoOrWithoutVideo")).toLowerCase();
        String all = r.q(attachmentsOnly ? "isFromAllAttachaments" : "isFromAllArticle");
        List<Double> watched = new ArrayList<>();
        for (JsonElement w : r.user.list("watchlist-stock")) watched.add(num(w.getAsJsonObject(), "id"));
        return filter(sorted(m.getAsJsonArray("reports"), "date", !String.valueOf(r.q("sortBy")).toLowerCase().contains("old")),
                o -> (type == null || type.equalsIgnoreCase(str(o, "blogType")))
                        && (!paid.equals("free") || o.get("free").getAsBoolean()) && (!paid.equals("paid") || !o.get("free").getAsBoolean())
                        && (!video.contains("without") || !o.get("withVideo").getAsBoolean())
                        && (!video.startsWith("with") || video.contains("without") || o.get("withVideo").getAsBoolean())
                        && (!"false".equalsIgnoreCase(all) || watched.contains(num(o, "companyId")))
                        && (!attachmentsOnly || has(o, "attachmentTitle")));
    }

    private static List<JsonObject> amcs(JsonArray funds, boolean withFunds) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : group(sorted(funds, "amc", false), "amc").entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("amc", e.getKey());
            o.addProperty("funds", e.getValue().size());
            o.addProperty("aum", e.getValue().stream().mapToDouble(f -> num(f, "aum")).sum());
            if (withFunds) o.add("fundList", page(e.getValue(), 0, Integer.MAX_VALUE));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> holders(JsonArray stocks, JsonArray funds, Req r) {
        double stock = Double.parseDouble(r.need("CompanyID"));
        if (Store.find(stocks, stock) == null) throw new Bad(404, "No company " + (long) stock);
        return filter(sorted(funds, "aum", true), f -> {
            for (JsonElement h : f.getAsJsonArray("holdings")) if (h.getAsDouble() == stock) return true;
            return false;
        });
    }

    private static JsonObject investor(JsonArray types, Req r) {
        JsonObject t = Store.find(types, Double.parseDouble(r.need("investorId")));
        if (t == null) throw new Bad(404, "No investor type " + r.q("investorId"));
        return t;
    }

    private static JsonObject portfolioOf(JsonObject m, double investorType) {
        for (JsonElement p : m.getAsJsonArray("modelPortfolios"))
            if (num(p.getAsJsonObject(), "investorTypeId") == investorType) return p.getAsJsonObject();
        throw new Bad(404, "No model portfolio for investor type " + (long) investorType);
    }

    private static JsonObject portfolio(JsonObject m, Req r) {
        JsonObject p = Store.find(m.getAsJsonArray("modelPortfolios"), Double.parseDouble(r.need("modelPortfolioId")));
        if (p == null) throw new Bad(404, "No model portfolio " + r.q("modelPortfolioId"));
        return p;
    }

    /** Gain and CAGR compounded from the yearly returns. */
    private static JsonObject summary(JsonObject p, JsonArray types, Store.User u) {
        double growth = 1;
        JsonArray returns = p.getAsJsonArray("returns");
        for (JsonElement e : returns) growth *= 1 + num(e.getAsJsonObject(), "value") / 100;
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("orgId", 0);
        o.addProperty("userId", u.id());
        o.addProperty("gain", Math.round((growth - 1) * 10000) / 100.0);
        o.addProperty("cagr", Math.round((Math.pow(growth, 1.0 / Math.max(1, returns.size())) - 1) * 10000) / 100.0);
        o.add("investerType", Store.byId(types, p.get("investorTypeId")));
        return o;
    }

    private static JsonObject allocation(JsonObject p, JsonArray types, Store.User u) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("stockAllocation", p.get("stockAllocation"));
        o.add("mfAllocation", p.get("mfAllocation"));
        o.add("investerType", Store.byId(types, p.get("investorTypeId")));
        o.addProperty("orgId", 0);
        o.addProperty("userId", u.id());
        return o;
    }

    private static JsonArray holdings(JsonArray stocks, JsonArray funds, JsonObject p, Req r) {
        Content.needPlan(r.user, "MODEL_PORTFOLIO_SUBSCRIPTION");
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            JsonObject item = has(h, "stockId") ? Store.byId(stocks, h.get("stockId")) : Store.byId(funds, h.get("fundId"));
            h.add("name", item.has("stockName") ? item.get("stockName") : item.get("mfName"));
            h.add("price", item.has("price") ? item.get("price") : item.get("nav"));
            out.add(h);
        }
        return out;
    }

    private static int number(String text, int fallback) {
        String[] words = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
        for (int i = words.length - 1; i > 0; i--) if (text.startsWith(words[i]) || text.startsWith(String.valueOf(i))) return i;
        return fallback;
    }
}
