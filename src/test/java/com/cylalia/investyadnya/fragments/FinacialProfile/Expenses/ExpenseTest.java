/*
 * Tests the Expenses page through the ProfileTestCase helpers. Monthly amounts are typed and
 * totalled on screen, saved, and then read back as a yearly total both right after the save and
 * after reopening. A failed save must toast the text HttpStatusCode gives for the status.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;

import org.junit.Test;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;

/** Expenses typed per month, totalled as typed, saved as yearly amounts. */
public class ExpenseTest extends ProfileTestCase {

    @Test
    public void typedExpensesAreTotalledSavedAndShownMonthlyOrYearly() throws Exception {
        open("Expenses", ExpenseFragment.class);
        click(editExpensesIV);
        type(page, houseHoldExpenseHelveticaEditText, "20000");
        type(page, rentalExpenseHelveticaEditText, "15000");
        type(page, otherExpenseHelveticaEditText, "1000");
        // 20,000 + 15,000 + 1,000 = 36,000 a month. The saved yearly total is 36,000 × 12 =
        // 4,32,000.
        assertEquals("₹ 36,000", text(page, totalTextView));
        click(saveExpensesBtn);
        assertEquals("Total Expense (Yearly) : ₹ 4,32,000", text(page, totalExpense));
        open("Expenses", ExpenseFragment.class);
        assertEquals("15,000", text(page, rentalExpenseHelveticaEditText));
        click(yearlyRB);
        // The yearly view multiplies each field by 12, so 20,000 becomes 2,40,000, while the total
        // stays 4,32,000.
        assertEquals("2,40,000|₹ 4,32,000", text(page, houseHoldExpenseHelveticaEditText) + "|" + text(page, totalTextView));
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open("Expenses", ExpenseFragment.class);
        // The failure is set up before the edit and save, so it lands on this saveExpenses
        // request.
        server.failNext("saveExpenses", 500);
        click(editExpensesIV);
        type(page, houseHoldExpenseHelveticaEditText, "20000");
        click(saveExpensesBtn);
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }
}
