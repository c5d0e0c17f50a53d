/*
 * Checks the dashboard of a user who already holds a plan: dashBoardOf grants the plan, logs in
 * and opens the dashboard, then hands the HomeActivity to each test. One test follows the Details
 * button to the payment details and the transaction history. The other opens the bought eBook list
 * and taps a title to start its download.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import android.Manifest;
import android.widget.TextView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.cylalia.investyadnya.fragments.DashBoard.DashBoardTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard of users holding a plan (granted on the stand-in server). */
public class SubscribedDashBoardTest extends AppTestCase {

    /**
     * The plan is granted before login, so it is already on the server when the session starts and
     * the dashboard loads.
     */
    static HomeActivity dashBoardOf(String email, String password, String plan) throws Exception {
        server.grantPlan(email, plan);
        HomeActivity home = (HomeActivity) login(email, password, null);
        home.openDashBoard();
        settle();
        return home;
    }

    @Test
    public void detailsShowPlansAndPaymentHistory() throws Exception {
        HomeActivity home = dashBoardOf(EMAIL, PASSWORD, "GOLD_PLAN");
        assertEquals("GOLD PLAN", text(home, R.id.subscriptionTextView));
        assertEquals("Details", text(home, R.id.subscribeButton));
        click(view(home, R.id.subscribeButton));
        assertShows("Payment Details");
        assertShows("GOLD PLAN");
        assertShows("Plan Expiry");
        // Expiry must fall one year after the current year: if the clock reads year Y, the text
        // must hold " Y+1" followed by a newline, so only a standalone year matches.
        assertShows(" " + (Calendar.getInstance().get(Calendar.YEAR) + 1) + "\n");
        tap("Transaction History");
        assertShows("Subscribed On");
        assertShows("2499");
    }

    @Test
    public void boughtEBooksAreListedAndDownloaded() throws Exception {
        // Both storage permissions are granted up front, so tapping the title starts the download
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = dashBoardOf("ravi@example.com", "Ravi1234", "BOOK_PURCHASE");
        click(view(home, R.id.titleBarCardView));
        TextView name = view(home, R.id.nameTV);
        assertEquals("Stock Investing Handbook", name.getText().toString());
        assertEquals("299", text(home, R.id.amountTV));
        click(name);
        // The expected value is the download URL, a space and status 200, in the form lastDownload
        // reports.
        assertEquals("https://app.example/rest/downloadeBook-42 200", lastDownload());
    }
}
