/*
 * Holds shared status strings, fixed option arrays, web page addresses and enums of plan,
 * user-plan, screen and device names. Each URL is computed once at class load by stripping the
 * rest segment from one base address and appending a page path. The class keeps no state beyond
 * these static values and has no methods.
 */
package com.cylalia.investyadnya.common;

public class CommonConstants {

    /**
     * Casing differs: DELETED and IN_ACTIVE start with capitals while FAILED and SUCCESS are all
     * lower case, so a case-sensitive equals must use the exact text.
     */
    public static final String FAILED="failed";
    public static final String SUCCESS="success";
    public static final String DELETED="Deleted";
    public static final String IN_ACTIVE="InActive";

    /**
     * Holds a whole key=value pair as one string, not just a flag name.
     */
    public static final String eBookPresent="containsEbook=true";
    public static final String MUTUAL_FUND_YADNYA="MUTUAL_FUND_YADNYA";
    /**
     * The plus sign and its spaces are literal characters inside the value, not Java
     * concatenation.
     */
    public static final String TAX_YADNYA__MUTUAL_FUND_YADNYA="TAX_YADNYA + MUTUAL_FUND_YADNYA";

    /**
     * Unlike the neighbouring arrays this one is not final; its first entry allVideo is camel case
     * while the others are spaced words.
     */
    public static String[] VIDEO_CATEGORIES = { "allVideo","Stock Concepts", "Stock Reviews", "Sector Analysis", "Other", "eBooks" };
    public static final String[] purchaseTypes = {"Home", "Car"};

    public static final String[] FAMILY_MEMBER_TYPE_ARR = { "Spouse", "Children", "Parent" };
    public static final String EXIST = "exist";
    public static final String EXIST_PHONE_NUMBER = "exist_phone_number";
    public static final String[] VACATION_TYPE = { "Domestic", "International" };


    public static final String eBooksURL = "https://portal.example/rest/".replace("rest/", "")+ "books";
    public static final String productsURL = "https://portal.example/rest/".replace("rest/", "")+ "products";
    public static final String pricingURL = "https://portal.example/rest/".replace("rest/", "")+ "pricing";
    public static final String aboutUsURL = "https://portal.example/rest/".replace("rest/", "")+ "aboutus";
    public static final String contactUsURL = "https://portal.example/rest/".replace("rest/", "")+ "contact";
    public static final String privacyPolicyURL = "https://portal.example/rest/".replace("rest/", "")+ "privacy";
    /**
     * Ends with id= so an identifier has to be appended to form a complete address; bookURL
     * follows the same pattern.
     */
    public static final String stockSubscriptionURL = "https://portal.example/rest/".replace("rest/", "")+ "getVideoImage?id=";
    public static final String bookURL = "https://portal.example/rest/".replace("rest/", "")+ "getBookImage?id=";
    public static final String unpaidModelPortfolioURL = "https://portal.example/rest/".replace("rest/", "")+ "modelPortfolios";
    public static final String unpaidFundoMeterURL = "https://portal.example/rest/".replace("rest/", "")+ "mutual-fund";
    public static final String paidModelPortfolioURL = "https://portal.example/rest/".replace("rest/", "")+ "auth/webView/mobileModelPortfolioSubscription";
    public static final String paidFundoMeterURL = "https://portal.example/rest/".replace("rest/", "")+ "auth/webView/mutual-fund";
    /**
     * The trailing slash expects a path segment to be appended, as with blogfundoURL and
     * stockArticleURL.
     */
    public static final String blogURL = "https://portal.example/rest/".replace("rest/", "")+ "model-portfolio-articles/";
    public static final String blogfundoURL = "https://portal.example/rest/".replace("rest/", "")+ "mf-articles/";
    public static final String stockArticleURL = "https://portal.example/rest/".replace("rest/", "")+ "stock-articles/";
    public static final String stockAttachmentsURL = "https://portal.example/rest/".replace("rest/", "")+ "stock-attachments";
    public static final String business_houses_URL = "https://portal.example/rest/".replace("rest/", "")+ "stock-o-meter/business-houses";
    public static final String unpaidStockUrl= "https://portal.example/rest/".replace("/rest", "")+ "stock-o-meter";
    public static final String modelPortfolioAttachments= "https://portal.example/rest/".replace("/rest", "")+ "model-portfolio-attachments";
    public static final String modelPortfolioDashboardURL= "https://portal.example/rest/".replace("/rest", "")+ "model-portfolio-dashboard";
    public static final String modelPortfoliotransactionhistoryURL= "https://portal.example/rest/".replace("/rest", "")+ "auth/webview/mobile-transaction-history";
    public static final String modelPortfoliotransactionURL= "https://portal.example/rest/".replace("/rest", "")+ "transaction-history";
    public static final String fundometerDashboardURL= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/dashboard";
    public static final String fundometerWatchlist= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/watchlist";
    public static final String fundometerMutualFundReturns= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/all";
    public static final String fundometerFundManager= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/fund-manager";
    public static final String fundometerFundScreens= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/screens";
    public static final String fundometerAmc= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/amc";
    public static final String fundometerStockHeldbymf= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/stock-held-by-mf";
    public static final String fundometerMutualFundArticles= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter-articles";
    public static final String fundometermutualportfoliooverlap= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/portfolio-overlap";
    public static final String fundometermutualsipcalculator= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/sip_calculator";
    public static final String fundometermutualsipclEnhancement= "https://portal.example/rest/".replace("/rest", "")+ "fund-o-meter/sip_calculator_with_enhancement";
    public static final String stockDashboardUrl = "https://portal.example/rest/".replace("rest/", "")+ "stock-dashboard";
    public static final String companyListUrl = "https://portal.example/rest/".replace("rest/", "")+ "stockcompanies";
    public static final String sectorsListUrl = "https://portal.example/rest/".replace("rest/", "")+ "stocksectors";
    public static final String watchlistListUrl = "https://portal.example/rest/".replace("rest/", "")+ "watchlist";


    /**
     * The enums carry only constant names and ordinals; none declares fields or methods.
     */
    public enum PLANS{
        PREMIUM_PLAN, GOLD_PLAN, SILVER_PLAN,VIDEO_SUBSCRIPTION_PLAN,MUTUAL_FUND_YADNYA,TAX_YADNYA,FINPLAN_YADNYA, BOOK_PURCHASE, PORTFOLIO_PLAN, MODEL_PORTFOLIO_SUBSCRIPTION,PORTFOLIO_REVIEW_PLAN,EBOOKS_COMBO_PLAN
    }

    /**
     * Not a copy of PLANS: it adds BASIC_PLAN, lacks PORTFOLIO_PLAN and EBOOKS_COMBO_PLAN, renames
     * three with an _AMOUNT suffix and orders them differently, so PREMIUM_PLAN is ordinal 0 in
     * PLANS but 1 here and neither name() nor ordinal() can be matched across the two.
     */
    public enum PLANS_AMOUNT{
        BASIC_PLAN, PREMIUM_PLAN, GOLD_PLAN, BOOK_PURCHASE, MODEL_PORTFOLIO_SUBSCRIPTION, SILVER_PLAN,VIDEO_SUBSCRIPTION_PLAN,MUTUAL_FUND_YADNYA_AMOUNT,TAX_YADNYA_AMOUNT,FINPLAN_YADNYA_AMOUNT,PORTFOLIO_REVIEW_PLAN
    }
    /**
     * Names are lower case, so name() returns strings such as mps exactly as written.
     */
    public enum customUserPlans{
        stock, tax, mf, fin, premium, portfolio,  silver, gold, mps,portfolioreview
    }
    public enum CHOICES {
        dashboard, stock, mps, fundometer
    }

    /**
     * The constant is spelled Ios, so name() yields Ios.
     */
    public enum DEVICE_TYPES {
        Android, Ios, Web
    }
}
