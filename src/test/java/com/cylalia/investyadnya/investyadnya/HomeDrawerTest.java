/*
 * For each side-menu response the server is set to give, walk logs in and taps every drawer
 * header. A header that stays collapsed must open the screen SCREEN gives for its label; one that
 * expands has each child tapped and checked under "header/child". where names the fragment in
 * R.id.frame by class name plus the part of its URL after ".example/". walk also lists the headers
 * that expanded and compares that list with the expected one.
 */
package com.cylalia.investyadnya.investyadnya;

import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.ModelPortfolio.ModelPortfolioFragment;
import com.cylalia.investyadnya.fragments.Stock.StockFragment;
import com.cylalia.investyadnya.fragments.fundometer.FundoMeterFragment;
import com.cylalia.investyadnya.model.ExpandedMenuModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Taps every header and child of the side drawer in each menu shape the server can send; each must open the screen its label names. */
public class HomeDrawerTest extends AppTestCase {
    /**
     * Menu entries in the JSON form of the side-menu response: name, showing flag and URL.
     */
    private static final String TRACKER = "{\"name\":\"Portfolio Tracker\",\"showing\":true,\"url\":\"https://portal.example/portfolio-tracker\"}";
    private static final String MF = "{\"name\":\"Mutual Fund\",\"showing\":true,\"url\":\"https://portal.example/mutual-fund-tracker\"}";
    /**
     * The same calculator entry as in trackerAndCalculator, but with showing false.
     */
    private static final String CALC_OFF = "{\"name\":\"Calculator\",\"showing\":false,\"url\":\"https://portal.example/calculators\"}";
    /**
     * Keys are a header label or "header/child"; values are the fragment's simple class name plus
     * ":" and the URL tail when it has one. A label missing from the map gives null, which fails
     * the comparison.
     */
    private static final Map<String, String> SCREEN = new HashMap<>();

    static {
        // stock and fmf already end in ":" while mpf does not, so its entries add the colon
        // themselves.
        String stock = "StockFragment:", mp = "Model Portfolio Subscription", fm = "Fund-O-Meter (New)", mpf = "ModelPortfolioFragment", fmf = "FundoMeterFragment:";
        // Entries alternate key and value, e.g. "Stock-O-Meter/Screens" maps to
        // "StockFragment:stockcompanies"; entries with a bare class name, such as "eBooks", expect
        // where to find no URL.
        String[] table = {
                "Finance Planner/DashBoard", "DashBoardFragment", "Finance Planner/Financial Profile", "FinancialFragment",
                "Finance Planner/Calculator", "PortfolioTrackerFragment:calculators", "Finance Planner/Advice", "AdviceFragment",
                "Report And Pricing", "ReportFragment", "Portfolio Tracker", "PortfolioTrackerFragment:portfolio-tracker",
                "Mutual Fund", "PortfolioTrackerFragment:mutual-fund-tracker",
                "Stock-O-Meter/Stock-O-Meter", stock + "stock-dashboard", "Stock-O-Meter/Screens", stock + "stockcompanies",
                "Stock-O-Meter/Sectors", stock + "stocksectors", "Stock-O-Meter/Articles", stock + "stock-articles/",
                "Stock-O-Meter Plus/Stock Dashboard", stock + "stock-dashboard", "Stock-O-Meter Plus/Watchlist", stock + "watchlist",
                "Stock-O-Meter Plus/Screens", stock + "stockcompanies", "Stock-O-Meter Plus/Sectors", stock + "stocksectors",
                "Stock-O-Meter Plus/Articles", stock + "stock-articles/", "Stock-O-Meter Plus/Attachments & free eBooks", stock + "stock-attachments",
                "Stock-O-Meter Plus/Business Houses", stock + "stock-o-meter/business-houses",
                mp, mpf + ":auth/webView/mobileModelPortfolioSubscription", mp + "/Dashboard", mpf + ":model-portfolio-dashboard",
                mp + "/Model Portfolios", mpf + ":auth/webView/mobileModelPortfolioSubscription", mp + "/Articles", mpf,
                mp + "/Reports", mpf + ":model-portfolio-attachments", mp + "/Transaction History", mpf + ":auth/webview/mobile-transaction-history",
                fm, fmf + "auth/webView/mutual-fund", fm + "/Dashboard", fmf + "fund-o-meter/dashboard", fm + "/Watchlist", fmf + "fund-o-meter/watchlist",
                fm + "/All Categories", fmf + "fund-o-meter/all", fm + "/Fund Manager", fmf + "fund-o-meter/fund-manager",
                fm + "/Screens", fmf + "fund-o-meter/screens", fm + "/SIP Calculator", fmf + "fund-o-meter/sip_calculator",
                fm + "/Step-Up SIP Calculator", fmf + "fund-o-meter/sip_calculator_with_enhancement", fm + "/AMCs", fmf + "fund-o-meter/amc",
                fm + "/Portfolio Overlap", fmf + "fund-o-meter/portfolio-overlap", fm + "/Stock's MF Holding", fmf + "fund-o-meter/stock-held-by-mf",
                fm + "/Articles", fmf + "fund-o-meter-articles",
                "eLearning", "ELearningFragment", "eBooks", "EBookFragment", "Free Videos", "FreeVideosFragment",
                "Talk To Us", "SupportChatFragment", "Connect to Advisor", "SupportChatFragment", "Settings", "OthersFragment"};
        for (int i = 0; i < table.length; i += 2) SCREEN.put(table[i], table[i + 1]);
    }

    @Test
    public void failedMenuKeepsPlannerChildrenAndBaseIndexes() throws Exception {
        // The menu request fails once, and the drawer must still show only these two expanding
        // groups with their children.
        server.failNext("getAllMobileMenu", 500);
        walk(EMAIL, PASSWORD, "[Finance Planner, Stock-O-Meter]");
    }

    @Test
    public void trackerAndCalculator() throws Exception {
        server.serveSideMenu("[" + TRACKER + ",{\"name\":\"Calculator\",\"showing\":true,\"url\":\"https://portal.example/calculators\"}]");
        walk(EMAIL, PASSWORD, "[Finance Planner, Stock-O-Meter, Model Portfolio Subscription, Fund-O-Meter (New)]");
    }

    @Test
    public void calculatorShowsOnTheFirstMenuResponse() throws Exception {
        // The plans request fails, yet the calculator must be among the Finance Planner children
        // right after login.
        server.serveSideMenu("[{\"name\":\"Calculator\",\"showing\":true,\"url\":\"https://portal.example/calculators\"}]");
        server.failNext("getUserPlans", 500);
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        assertEquals("[DashBoard, Financial Profile, Calculator, Advice]", children(home, 0).toString());
    }

    @Test
    public void mutualFundWithoutTracker() throws Exception {
        server.serveSideMenu("[" + MF + "," + CALC_OFF + "]");
        walk(EMAIL, PASSWORD, "[Finance Planner, Stock-O-Meter]");
    }

    @Test
    public void trackerAndMutualFund() throws Exception {
        server.serveSideMenu("[" + TRACKER + "," + MF + "," + CALC_OFF + "]");
        walk(EMAIL, PASSWORD, "[Finance Planner, Stock-O-Meter, Model Portfolio Subscription, Fund-O-Meter (New)]");
    }

    @Test
    public void trackerAndMutualFundWithPlans() throws Exception {
        // Granting these four plans to ravi turns the second expanding header into Stock-O-Meter
        // Plus.
        for (String plan : new String[]{"VIDEO_SUBSCRIPTION_PLAN", "MUTUAL_FUND_YADNYA", "MODEL_PORTFOLIO_SUBSCRIPTION", "GOLD_PLAN"})
            server.grantPlan("ravi@example.com", plan);
        server.serveSideMenu("[" + TRACKER + "," + MF + "," + CALC_OFF + "]");
        walk("ravi@example.com", "Ravi1234", "[Finance Planner, Stock-O-Meter Plus, Model Portfolio Subscription, Fund-O-Meter (New)]");
    }

    /** Taps each header; a header that expands has each of its children tapped instead. */
    private void walk(String email, String password, String expanding) throws Exception {
        HomeActivity home = (HomeActivity) login(email, password, null);
        ExpandableListView list = view(home, R.id.navigationmenu);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> expanded = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            String header = ((ExpandedMenuModel) adapter.getGroup(g)).getItemName();
            // The group view is built so performItemClick has a view to pass; the flat position
            // comes from the packed group position.
            list.performItemClick(adapter.getGroupView(g, false, null, list), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
            // Whether the group expanded after the click decides how it is checked: collapsed as a
            // screen, expanded through its children.
            if (!list.isGroupExpanded(g)) {
                assertEquals(header, SCREEN.get(header), where(home));
                continue;
            }
            expanded.add(header);
            List<String> children = children(home, g);
            // An expanding header with no children fails here, since tapping it opens nothing.
            assertFalse(header + " expands to nothing", children.isEmpty());
            for (int c = 0; c < children.size(); c++) {
                list.performItemClick(adapter.getChildView(g, c, false, null, list), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
                assertEquals(header + "/" + children.get(c), SCREEN.get(header + "/" + children.get(c)), where(home));
            }
        }
        // List toString gives "[a, b]", the form of the expected strings.
        assertEquals(expanding, expanded.toString());
    }

    private static List<String> children(HomeActivity home, int group) {
        ExpandableListAdapter adapter = ((ExpandableListView) view(home, R.id.navigationmenu)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int c = 0; c < adapter.getChildrenCount(group); c++) names.add(((ExpandedMenuModel) adapter.getChild(group, c)).getItemName());
        return names;
    }

    /** The screen in the frame, with the page it was asked to load (after the host). */
    private static String where(HomeActivity home) {
        // The main looper is idled so that the click's fragment transaction has run before the
        // frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Three fragment types keep their URL in a field; any other may carry it as the "url"
        // argument or have none.
        String url = f instanceof StockFragment ? ((StockFragment) f).stockUrl : f instanceof ModelPortfolioFragment ? ((ModelPortfolioFragment) f).portfolioUrl
                : f instanceof FundoMeterFragment ? ((FundoMeterFragment) f).fundometerUrl : f.getArguments() == null ? null : f.getArguments().getString("url");
        return f.getClass().getSimpleName() + (url == null ? "" : ":" + url.substring(url.indexOf(".example/") + 9));
    }
}
