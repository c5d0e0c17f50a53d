/*
 * Checks the URLs that HomeActivity's market WebViews load, and how they change once the user
 * holds the matching plan. open logs in and keeps the user's mobile-token query. loaded settles
 * the main looper and reads the last URL Robolectric recorded for a WebView. buy grants a plan on
 * the test server, refreshes the app's plans and reopens the dashboard. Most tests first assert
 * the unpaid pages, then buy and assert the paid ones.
 */
package com.cylalia.investyadnya.investyadnya;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;

import static com.cylalia.investyadnya.common.CommonConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the market tools, each asked for with the user's mobile token. */
public class MarketPagesTest extends AppTestCase {
    /**
     * Account used for the plan changes; the unpaid URLs asserted before each buy show that it
     * starts without those plans.
     */
    private static final String RAVI = "ravi@example.com";
    private HomeActivity home;
    private String token;

    private void open(String email, String password) throws Exception {
        home = (HomeActivity) login(email, password, null);
        // The token is kept with its leading "?" so it can be appended directly to a base URL that
        // has no query.
        token = "?mobileToken=" + SharedPreferenceController.getInstance().getUser(home).getMobileToken();
    }

    private WebView web(int id) throws Exception {
        // Settling first lets pending fragment transactions and page loads run; findViewById
        // returns null if the fragment holding id is not attached yet.
        settle();
        return home.findViewById(id);
    }

    private String loaded(int id) throws Exception {
        return shadowOf(web(id)).getLastLoadedUrl();
    }

    private void buy(String plan) throws Exception {
        server.grantPlan(RAVI, plan);
        // The plans are refetched and the dashboard is reopened, so the next tile click runs with
        // the newly granted plan.
        home.refreshUserPlans();
        settle();
        home.openDashBoard();
        settle();
    }

    @Test
    public void stockPagesFollowTheStockPlan() throws Exception {
        open(RAVI, "Ravi1234");
        home.findViewById(R.id.stockLL).performClick();
        assertEquals(unpaidStockUrl + token, loaded(R.id.stockWebView));
        // The drawer item at group 3, child 1 is expected to load the company list in the same
        // stock WebView.
        home.onDrawerChildItemClick(3, 1);
        assertEquals(companyListUrl + token, loaded(R.id.stockWebView));
        home.openStockFragment(stockAttachmentsURL + "?containsEbook=true", null);
        // Here the base URL already has a query, so the token loses its "?" and is joined with
        // "&". Example: for base?containsEbook=true and token ?mobileToken=T the expected URL is
        // base?containsEbook=true&mobileToken=T.
        assertEquals(stockAttachmentsURL + "?containsEbook=true&" + token.substring(1), loaded(R.id.stockWebView));

        buy(PLANS.VIDEO_SUBSCRIPTION_PLAN.name());
        home.findViewById(R.id.stockLL).performClick();
        assertEquals(stockDashboardUrl + token, loaded(R.id.stockWebView));
    }

    @Test
    public void fundPagesFollowTheMutualFundPlan() throws Exception {
        open(RAVI, "Ravi1234");
        home.openFundoMeter(paidFundoMeterURL, null);
        // Only the prefix is compared, because the paid URL also gets a "&v=" parameter whose
        // value the test does not fix.
        assertTrue(loaded(R.id.fundometer_Webview).startsWith(paidFundoMeterURL + token + "&v="));
        home.openFundoMeter(fundometerDashboardURL, null);
        // Without the mutual fund plan, a request for the dashboard falls back to the unpaid page.
        assertTrue(loaded(R.id.fundometer_Webview).startsWith(unpaidFundoMeterURL + token));

        buy(PLANS.MUTUAL_FUND_YADNYA.name());
        home.openFundoMeter(fundometerDashboardURL, null);
        assertTrue(loaded(R.id.fundometer_Webview).startsWith(fundometerDashboardURL + token));
    }

    @Test
    public void modelPortfolioPagesOpenPopUpsAndRefreshPlansOnPayment() throws Exception {
        open(RAVI, "Ravi1234");
        home.findViewById(R.id.model_LL).performClick();
        WebView page = web(R.id.modelPortfolioWebview);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(paidModelPortfolioURL + token + "&v="));

        // The Message carries a WebViewTransport, as WebView passes it to onCreateWindow. The
        // chrome client is expected to put the pop-up WebView into it and add that WebView as the
        // page's first child; assertSame checks both.
        Message opened = Message.obtain(new Handler(Looper.getMainLooper()));
        WebView.WebViewTransport transport = page.new WebViewTransport();
        opened.obj = transport;
        assertTrue(shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, opened));
        WebView popUp = (WebView) page.getChildAt(0);
        assertSame(popUp, transport.getWebView());
        shadowOf(popUp).getWebChromeClient().onCloseWindow(popUp);
        // Closing the pop-up window is expected to hide its view (GONE).
        assertEquals(View.GONE, popUp.getVisibility());

        server.grantPlan(RAVI, PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name());
        // A page start whose URL carries paymentStatus=Credit marks a finished payment. The client
        // must then refetch plans, so the plan granted on the server just before shows up in the
        // stored plans once the looper settles.
        shadowOf(page).getWebViewClient().onPageStarted(page, paidModelPortfolioURL + "?paymentStatus=Credit", null);
        settle();
        assertTrue(SharedPreferenceController.getInstance().getUserPlans(home).contains(PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name()));
    }

    @Test
    public void calculatorAndTrackerLoadTheServerMenuUrl() throws Exception {
        open(EMAIL, PASSWORD);
        // Uses the default account; the drawer item at group 0, child 2 is expected to load the
        // calculators URL that the server's menu supplies, followed by the token.
        home.onDrawerChildItemClick(0, 2);
        assertEquals("https://portal.example/calculators" + token, loaded(R.id.portfolioTrackerWebView));
    }
}
