/*
 * Places the native market fragments in HomeActivity's frame and checks, through Robolectric's
 * ShadowLog, that each call they make was answered with the expected data. show logs in, clears
 * the log, swaps the fragment into R.id.frame and settles. assertAnswered then looks each expected
 * tag up in the log. The model portfolio test compares a user without the subscription plan and
 * the same user once the plan is granted.
 */
package com.cylalia.investyadnya.investyadnya;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants.PLANS;
import com.cylalia.investyadnya.fragments.PortfolioTracker.PortfolioFragment;
import com.cylalia.investyadnya.fragments.Stock.StockMeterFragment;
import com.cylalia.investyadnya.fragments.fundometer.FundometerNewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The native market screens, shown in HomeActivity's frame. They only log what the stand-in
 * answers, under one tag per call, so the log tells which calls were answered.
 */
public class MarketPrototypesTest extends AppTestCase {
    private HomeActivity home;

    private void show(Fragment screen) throws Exception {
        home = (HomeActivity) login(EMAIL, PASSWORD, null);
        // Clearing after login drops what the home screen logged, so any tag found later comes
        // from the fragment under test.
        ShadowLog.clear();
        // commitAllowingStateLoss does not throw IllegalStateException if the activity has already
        // saved its state.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, screen).commitAllowingStateLoss();
        settle();
    }

    /**
     * Each argument is "tag" or "tag:text"; the split limit of 2 keeps any later colons inside the
     * text. A bare tag matches any message under it, because every string contains "". Example:
     * "LiveStockData:Theta Power" passes if any message logged under LiveStockData contains "Theta
     * Power". Tags must match exactly as the fragments log them.
     */
    private static void assertAnswered(String... tagAndText) {
        for (String t : tagAndText) {
            String[] tt = t.split(":", 2);
            boolean found = false;
            // found is OR-ed over all entries, so one matching message is enough.
            for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tt[0])) found |= i.msg.contains(tt.length > 1 ? tt[1] : "");
            assertTrue("no answer logged for " + t, found);
        }
    }

    @Test
    public void stockMeterGetsAnswersToItsCalls() throws Exception {
        show(new StockMeterFragment());
        assertShows("Yadnya Analysis");
        assertAnswered("getWatchlistsSuccess", "BlogTypAndInvestorTyp:Alpha Bank", "CompanyUpdatesSucce:Beta Infotech",
                "AllRatingsSucces", "FixedIncomeCompounFrequ:Monthly", "LiveStockData:Theta Power", "54656544:Beta Infotech",
                "BlogTypeAndFilterCount:count", "nvestorTypeAndSectorS", "InvestorSectorFreeBook", "AllSectorsByFilter:Beta Infotech");
    }

    @Test
    public void fundometerGetsAnswersForItsFundManagerAndStock() throws Exception {
        show(new FundometerNewFragment());
        assertAnswered("getMfDashboardUpdates", "tWatchlistsSucc", "MfCategoriesTrailing:Large Cap", "CompanyAndInSectorSu",
                "SchemesManaged:Vega Small Companies", "getMfFundCompanyClas", "allFundsByFilterMo", "TotalAmcCalculati",
                "AMCFundDetailsS", "OverFundDetailsByStock:Theta Power", "FundDetailsByStock:Orion Bluechip", "BlofilterCount");
    }

    @Test
    public void modelPortfolioListsPortfoliosAndHoldingsNeedThePlan() throws Exception {
        // Logs in with the account that has no plan, so the first pass sees only the portfolio
        // data open to all.
        home = (HomeActivity) login("ravi@example.com", "Ravi1234", null);
        home.openModelport();
        settle();
        assertShows("Conservative");
        assertShows("Stocks 30%");
        assertAnswered("dcdscsd", "InvestorDetailsByIdS:Very Aggressive", "StrategicAllocation", "ReturnsForTable:cumulative",
                "ioReturnsGraphData:2023", "getAllSectorSu", "FilterCount");
        // Without the plan the holdings call must not be answered or logged at all.
        assertFalse(ShadowLog.getLogsForTag("getPortfolioSuccess").size() > 0);

        // With the plan granted on the server, reopening the screen must also make the calls that
        // need the plan.
        server.grantPlan("ravi@example.com", PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name());
        home.openModelport();
        settle();
        assertAnswered("getPortfolioSuccess:Theta Power", "InvestorPortfolioDeta:Theta Power", "foliosForLoggedInUserS:Very Aggressive");
    }

    @Test
    public void portfolioShowsHoldingsAndGetsCompanyNews() throws Exception {
        show(new PortfolioFragment());
        assertShows("Stock Investament");
        assertAnswered("CompanyLatestNewsByIds:Kappa Metals");
    }
}
