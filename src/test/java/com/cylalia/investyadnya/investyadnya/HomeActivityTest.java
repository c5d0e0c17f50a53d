/*
 * Tests HomeActivity after a real login against the simulated server: start-up sync, bottom tabs,
 * the notification list with paging and type-based redirects, the expired-plan and forced-update
 * prompts, and the offline snackbar. shown() settles pending work and reads the fragment currently
 * in R.id.frame, which is how most tests see where navigation went.
 */
package com.cylalia.investyadnya.investyadnya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.fragments.DashBoard.DashBoardFragment;
import com.cylalia.investyadnya.fragments.ModelPortfolio.ModelPortfolioFragment;
import com.cylalia.investyadnya.fragments.Stock.StockFragment;
import com.cylalia.investyadnya.fragments.report.PaymentFragment;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {
    static Fragment shown() throws Exception {
        settle();
        return ((HomeActivity) Phone.current).getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void startUpSyncStoresPricesAndBadgesUnreadOnAFreshInstall() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        // The plan price is read from what the start-up sync stored in preferences.
        assertEquals(1499, SharedPreferenceController.getInstance().getPlansAmount(home).getInt("MUTUAL_FUND_YADNYA_AMOUNT"));
        assertEquals(View.VISIBLE, view(home, R.id.badge).getVisibility());
        // On a fresh install the unread badge is visible and the counter shows "10+".
        assertEquals("10+", text(home, R.id.counter));
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        view(home, R.id.stockLL).performClick();
        assertEquals(CommonConstants.stockDashboardUrl, ((StockFragment) shown()).stockUrl);
        // The selected tab's label is tinted #6495ED.
        assertEquals(Color.parseColor("#6495ED"), ((TextView) view(home, R.id.txt_stock)).getCurrentTextColor());
        view(home, R.id.mfLL).performClick();
        assertTrue(shown() instanceof ModelPortfolioFragment);
        view(home, R.id.homeLL).performClick();
        assertTrue(shown() instanceof DashBoardFragment);
    }

    @Test
    public void notificationsPageMarkReadAndRedirectByType() throws Exception {
        HomeActivity home = (HomeActivity) login("ravi@example.com", "Ravi1234", null);
        view(home, R.id.notification).performClick();
        settle();
        ListView list = view(home, R.id.listNotifications);
        // The first page holds 10 notifications. Scrolling to the last one loads the next page,
        // bringing the count to 12.
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        settle();
        assertEquals(12, list.getAdapter().getCount());
        // The item at position 0 redirects to the model portfolio with its blog link, and the item
        // at position 1 opens an article fragment through the articleUrl argument.
        list.performItemClick(null, 0, 0);
        assertEquals("rebalance-q2", ((ModelPortfolioFragment) shown()).blogURL);
        view(home, R.id.notification).performClick();
        settle();
        ((ListView) view(home, R.id.listNotifications)).performItemClick(null, 1, 1);
        assertEquals("pick-june", shown().getArguments().getString("articleUrl"));
        view(home, R.id.notification).performClick();
        settle();
        // After the two items are opened, the counter drops from "10+" to "10".
        assertEquals("10", text(home, R.id.counter));
    }

    @Test
    public void expiredPlanPromptRenewsIt() throws Exception {
        // The plan is granted and then expired before login, so the renewal prompt appears right
        // after sign-in.
        server.grantPlan("ravi@example.com", "PREMIUM_PLAN");
        server.expirePlans("ravi@example.com");
        login("ravi@example.com", "Ravi1234", null);
        tap("Renew");
        String url = ((PaymentFragment) shown()).getArguments().getString("buyPlanUrl");
        // Name and email are URL-encoded (space as %20, @ as %40), and the renewal carries the
        // premium plan and the RENEW coupon.
        assertTrue(url, url.contains("buyPlan?name=Ravi%20Kumar&email=ravi%40example.com&") && url.endsWith("&plan=premium&coupon=RENEW"));
    }

    @Test
    public void storedNewVersionPromptsACompulsoryUpdate() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        ConfigBean config = new ConfigBean();
        config.setVersionCode("27");
        config.setOldVersionCode("26");
        // Version 27 is newer than 26 and is marked compulsory, so the dialog must offer no
        // "(Later)" choice.
        config.setCompulsoryUpdateStr("27:1");
        config.setCompulsaryUpdate(true);
        SharedPreferenceController.getInstance().storeConfig(home, config);
        // The stored config is only examined once the home tab is clicked again and pending work
        // settles.
        view(home, R.id.homeLL).performClick();
        settle();
        assertShows("Update Available");
        assertFalse(screen().contains("(Later)"));
        Phone.touch("Update");
        assertEquals("market://details?id=com.cylalia.investyadnya", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void droppedNetworkShowsASnackbarThatRetries() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and sending the connectivity broadcast makes the activity
        // see itself offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        TextView retry = view(home, com.google.android.material.R.id.snackbar_action);
        assertEquals("Please check internet connection.", text(home, com.google.android.material.R.id.snackbar_text));
        // Retry dismisses the snackbar, so it is no longer shown.
        retry.performClick();
        settle();
        assertFalse(retry.isShown());
    }
}
