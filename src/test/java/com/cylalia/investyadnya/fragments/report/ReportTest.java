/*
 * Checks the Report And Pricing screen: report logs in and opens it, and click presses a view and
 * settles. One test, for a user with GOLD_PLAN, checks prices, which buy buttons are hidden and
 * the report URL built from the user's id. The other buys the tax plan through the payment web
 * page, sends a upi link to another app and sees the plan appear after a credited payment.
 */
package com.cylalia.investyadnya.fragments.report;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTestCase {

    static HomeActivity report(String email, String password) throws Exception {
        HomeActivity home = (HomeActivity) login(email, password, null);
        home.openReport();
        settle();
        return home;
    }

    static void click(HomeActivity home, int id) throws Exception {
        view(home, id).performClick();
        settle();
    }

    @Test
    public void pricesComeFromStoredAmountsAndOwnedPlansHideTheirBuyButtons() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.grantPlan(EMAIL, "GOLD_PLAN");
        HomeActivity home = report(EMAIL, PASSWORD);
        assertEquals("₹ 2499", text(home, R.id.goldPlanAmountTV));
        assertEquals("₹ 799", text(home, R.id.incomeTaxPlanAmountTV));
        // GOLD_PLAN hides both the gold and the premium buy buttons but leaves the income-tax one
        // visible.
        assertEquals(View.GONE, view(home, R.id.buyGoldPlanBtn).getVisibility());
        assertEquals(View.GONE, view(home, R.id.buyPremiumPlanBtn).getVisibility());
        assertEquals(View.VISIBLE, view(home, R.id.goldCurrentPlanTV).getVisibility());
        assertEquals(View.VISIBLE, view(home, R.id.buyIncomeTaxPlanBtn).getVisibility());

        click(home, R.id.downloadReportBtn);
        long id = SharedPreferenceController.getInstance().getUser(home).getId();
        assertEquals("https://portal.example/rest/financialReport-" + id + " 200", lastDownload());
    }

    @Test
    public void buyOpensThePaymentPageAndACreditedPaymentRefreshesThePlans() throws Exception {
        HomeActivity home = report("ravi@example.com", "Ravi1234");
        // Without a plan, the report download section is hidden.
        assertEquals(View.GONE, view(home, R.id.downloadReportLayout).getVisibility());
        click(home, R.id.buyIncomeTaxPlanBtn);
        WebView web = view(home, R.id.reportWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        // Name and email are URL-encoded: the space becomes %20 and @ becomes %40.
        assertEquals("https://portal.example/buyPlan?name=Ravi%20Kumar&email=ravi%40example.com"
                + "&mobileNumber=9000000002&client=mobileapp&plan=tax", url);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A upi link is taken over by the client (true) and started as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "upi://pay?pa=shop@bank"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        server.grantPlan("ravi@example.com", "TAX_YADNYA");
        // The plan is granted first, so the refresh that a paymentStatus=Credit page start sets
        // off finds it.
        client.onPageStarted(web, url + "&paymentStatus=Credit", null);
        settle();
        assertTrue(SharedPreferenceController.getInstance().getUserPlans(home).contains("TAX_YADNYA"));
        // Back returns to the pricing screen, now without the tax buy button.
        home.onBackPressed();
        settle();
        assertEquals(View.GONE, view(home, R.id.buyIncomeTaxPlanBtn).getVisibility());
    }
}
