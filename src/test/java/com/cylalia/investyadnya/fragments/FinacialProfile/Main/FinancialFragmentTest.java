/*
 * Logs in with "first", dismisses the profile prompt with OK and joins every tab title with "|" to
 * check the order of the eight tabs, then checks the prefilled first name and the Insurance tab's
 * content.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The first login opens the eight-tab Financial Profile under the welcome dialog. */
public class FinancialFragmentTest extends AppTestCase {

    @Test
    public void firstLoginOpensTheTabsUnderTheWelcomeDialog() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, "first");
        assertShows("Please complete your financial profile to get better advice.");
        tap("OK");
        TabLayout tabs = view(home, R.id.financialTabLayout);
        StringBuilder titles = new StringBuilder();
        // Each title is followed by "|", so the expected string ends with one as well.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append('|');
        assertEquals("Basic Profile|Risk Profile|Assets|Goals|Liabilities|Income|Expenses|Insurance|", titles.toString());
        assertEquals("Asha", text(home, R.id.firstNameHelveticaEditText));
        tap("Insurance");
        assertShows("Motor Insurance");
    }
}
