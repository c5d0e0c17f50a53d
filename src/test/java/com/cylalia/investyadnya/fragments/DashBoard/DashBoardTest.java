/*
 * Checks the dashboard of users without a plan. One account is seeded once through the API and
 * checked for figures, goals, scale switching, subscribing and asset details. The other account
 * has no data and is checked for zeros, hidden sections, refresh and the eBook link. The server is
 * started once per class and keeps data between tests, so seeding is guarded. Figures come back
 * from the server and are shown with Indian digit grouping.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.Ebooks.EBookFragment;
import com.cylalia.investyadnya.fragments.report.ReportFragment;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dashboard of users without a plan: with data (ravi) and without (demo). */
public class DashBoardTest extends AppTestCase {

    /** Logs ravi in and gives him, once, income 12 lakh, expenses 6 lakh, gold 3 lakh, a loan of 1 lakh and a goal. */
    static HomeActivity ravi() throws Exception {
        HomeActivity home = (HomeActivity) login("ravi@example.com", "Ravi1234", null);
        Map<String, String> h = SharedPreferenceController.getInstance().getLoginHeader(home);
        // Seeds only while assets are zero; the server keeps data between tests, so seeding again
        // would double every figure.
        if (ApiClient.get().getDashBoard(h).execute().body().getAssets() == 0) {
            ApiClient.get().saveIncome(h, Map.of("incomeFromSalaryYearly", "1200000")).execute();
            ApiClient.get().saveExpense(h, Map.of("houseHoldExpYearly", "600000")).execute();
            ApiClient.get().saveOtherAsset(h, Map.of("assetType", "Gold", "currentAmount", "300000")).execute();
            ApiClient.get().saveLiabilities(h, Map.of("liabilityType", "Personal Loan", "outstandingBalance", "100000")).execute();
            ApiClient.get().saveOtherGoal(h, Map.of("name", "World Tour", "amountRequired", "500000",
                    "yearOfGoal", "" + (Calendar.getInstance().get(Calendar.YEAR) + 5))).execute();
        }
        // Opened after seeding so the dashboard fetches the data just saved.
        home.openDashBoard();
        settle();
        return home;
    }

    static String incomeLegend(HomeActivity home) {
        return ((BarChart) home.findViewById(R.id.barChart)).getLegend().getEntries()[0].label;
    }

    static void click(View v) throws Exception {
        v.performClick();
        settle();
    }

    @Test
    public void dashboardShowsFiguresGoalsAndBothScales() throws Exception {
        HomeActivity home = ravi();
        // Net worth is assets minus liabilities: 3,00,000 - 1,00,000 = 2,00,000; income and
        // expenses do not count.
        assertEquals("₹ 2,00,000", text(home, R.id.networthTextView));
        assertEquals("₹ 3,00,000", text(home, R.id.assetsTextView));
        assertEquals("₹ 1,00,000", text(home, R.id.liabilitiesTextView));
        assertEquals("World Tour", text(home, R.id.goalTitle));
        // The monthly scale is the default: 1200000 a year / 12 = 100000.
        assertEquals("Income : 100000", incomeLegend(home));
        click(view(home, R.id.yearlyRadioButton));
        assertEquals("Income : 1200000", incomeLegend(home));
        click(view(home, R.id.monthlyRadioButton));
        assertEquals("Income : 100000", incomeLegend(home));

        // This account has no plan, so subscribing opens the ReportFragment.
        assertEquals("Not Subscribed", text(home, R.id.subscriptionTextView));
        click(view(home, R.id.subscribeButton));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ReportFragment);
    }

    @Test
    public void assetDetailsListThePieSlices() throws Exception {
        HomeActivity home = ravi();
        click(view(home, R.id.assetDetailButton));
        assertShows("Asset Details");
        assertShows("Gold");
        assertShows("(₹) 3,00,000");
    }

    @Test
    public void noDataShowsZerosAndEBookLinkAndRefreshLoadsNewData() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        home.openDashBoard();
        settle();
        assertEquals("₹ 0", text(home, R.id.networthTextView));
        assertEquals(View.VISIBLE, view(home, R.id.notAddedAssetLayout).getVisibility());
        // With no assets, the section under hc is hidden and the not-added layout is shown.
        assertEquals(View.GONE, view(home, R.id.hc).getVisibility());

        Map<String, String> h = SharedPreferenceController.getInstance().getLoginHeader(home);
        ApiClient.get().saveIncome(h, Map.of("incomeFromSalaryYearly", "240000")).execute();
        DashBoardFragment dashBoard = (DashBoardFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The income was saved outside the app, so it only appears after onRefresh fetches again:
        // 240000 / 12 = 20000 on the monthly scale.
        dashBoard.onRefresh();
        settle();
        assertEquals("Income : 20000", incomeLegend(home));

        TextView noBooks = view(home, R.id.eBooksNoData);
        assertTrue(noBooks.getText().toString().contains("You have not purchased any eBook"));
        ((Spanned) noBooks.getText()).getSpans(0, noBooks.length(), ClickableSpan.class)[0].onClick(noBooks);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof EBookFragment);
    }
}
