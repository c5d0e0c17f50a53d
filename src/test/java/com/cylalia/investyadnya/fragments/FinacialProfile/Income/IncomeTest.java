/*
 * Tests the Income page through the ProfileTestCase helpers, switching between the monthly and
 * yearly radio buttons to check the conversion in both directions. A second account is used where
 * a yearly figure has to be split into months, and a failed save must toast the text
 * HttpStatusCode gives for the status.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;

import org.junit.Test;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;

/** Income typed per month or per year, saved as yearly amounts. */
public class IncomeTest extends ProfileTestCase {

    @Test
    public void monthlyIncomeIsSavedAsYearlyAndShownBothWays() throws Exception {
        open("Income", IncomeFragment.class);
        click(editIncomeIV);
        type(page, salaryHelveticaEditText, "50000");
        type(page, rentalHelveticaEditText, "10000");
        // 50,000 + 10,000 = 60,000 a month, saved as 60,000 × 12 = 7,20,000 a year. Switching to
        // yearly shows salary as 6,00,000.
        assertEquals("₹ 60,000", text(page, totalTextView));
        click(saveIncomeBtn);
        assertEquals("Total Income (Yearly) : ₹ 7,20,000", text(page, totalIncome));
        click(yearlyRB);
        assertEquals("6,00,000|₹ 7,20,000", text(page, salaryHelveticaEditText) + "|" + text(page, totalTextView));
        open("Income", IncomeFragment.class);
        // After reopening, the page is monthly again, and a field never typed in is empty rather
        // than 0.
        assertEquals("50,000|", text(page, salaryHelveticaEditText) + "|" + text(page, businessIncomeHelveticaEditText));
    }

    @Test
    public void yearlyIncomeShowsItsWholeMonthlyShare() throws Exception {
        // This test logs in with its own account, whose bonus and totals the assertions below
        // expect to hold only what it types.
        email = "ravi@example.com";
        password = "Ravi1234";
        open("Income", IncomeFragment.class);
        click(yearlyRB);
        click(editIncomeIV);
        type(page, bonusIncomeHelveticaEditText, "100000");
        click(saveIncomeBtn);
        click(monthlyRB);
        // 1,00,000 / 12 = 8,333.33. The monthly view shows the whole 8,333, while the saved yearly
        // total stays exactly 1,00,000.
        assertEquals("8,333", text(page, bonusIncomeHelveticaEditText));
        open("Income", IncomeFragment.class);
        assertEquals("8,333|Total Income (Yearly) : ₹ 1,00,000", text(page, bonusIncomeHelveticaEditText) + "|" + text(page, totalIncome));
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open("Income", IncomeFragment.class);
        // The failure is set up before the edit and save, so it lands on this saveIncome request.
        server.failNext("saveIncome", 500);
        click(editIncomeIV);
        type(page, salaryHelveticaEditText, "50000");
        click(saveIncomeBtn);
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }
}
