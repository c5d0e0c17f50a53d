/*
 * Tests the liabilities screen: a home-loan form that computes its EMI and its current-year
 * principal repayment from the entered fields, other loans chosen by type, and deletion. Each test
 * fills forms through ProfileTestCase helpers, then reopens the fragment to check what the server
 * returned.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import android.view.View;
import android.widget.Spinner;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;

import org.junit.Test;

import java.time.LocalDate;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home loan with its EMI, other loans, and deleting them. */
public class LiabilitiesTest extends ProfileTestCase {
    /**
     * Short aliases for the form's field ids keep the long fill() and checks() argument lists
     * readable.
     */
    private static final int YEARS = loanTenureYearsHelveticaEditText, START = startDateHelveticaEditText, PRINCIPAL = principleAmountHelveticaEditText,
            BALANCE = balanceHelveticaEditText, EMI = emiHelveticaEditText;

    private void open() throws Exception {
        open("Liabilities", LiabilitiesFragment.class);
    }

    @Test
    public void loansAreSavedListedAndDeleted() throws Exception {
        open();
        click(homeLoanLiabilityImageView);
        // Dates are month first, so 04/01/2020 is April 1.
        fill(YEARS, "20", START, "04/01/2020", PRINCIPAL, "1000000", BALANCE, "800000", interestRateHelveticaEditText, "9");
        // The EMI comes from the principal, not the balance. With P = 1,000,000, a monthly rate of
        // 0.09/12 = 0.0075 and n = 240, P·r·(1+r)^n/((1+r)^n − 1) ≈ 7,500 × 6.009/5.009 ≈ 8,997.
        assertEquals("8,997", text(form(), EMI));
        save();
        click(otherLiabilitiesImageView);
        ((Spinner) form().findViewById(liabilityTypeSpinner)).setSelection(2);
        fill(YEARS, "5", START, "01/01/2024", BALANCE, "300000", EMI, "9000");
        save();

        open();
        String loan = all(liabilitiesLayout);
        // The full row text is passed as the failure message so a mismatch shows what was
        // rendered.
        assertTrue(loan, loan.contains("10,00,000|Interest rate|9.0|") && loan.endsWith("Start date|04/01/2020|Outstanding balance|8,00,000|EMI|8,997|"));
        click(expansionExpansionHeaderLiabilities);
        assertTrue(all(otherLiabilitiesLayout).contains("Car Loan|"));
        // Deleting index 0 removes the home loan: afterwards the home section shows its no-data
        // view while the car loan's 3,00,000 remains.
        menu(0, "Delete");

        open();
        assertEquals(View.VISIBLE, page.findViewById(liabilitiesNoData).getVisibility());
        assertEquals("Total Amount (₹) : 3,00,000", text(page, totalOtherLiabilities));
    }

    @Test
    public void homeLoanNeedsItsFieldsAndWorksOutTheEmi() throws Exception {
        open();
        click(homeLoanLiabilityImageView);
        // The required home-loan fields are checked in this order: tenure, start date, balance,
        // principal, then EMI. Each message is followed by the field and value that clear it.
        checks("Please enter the loan tenure", YEARS, "5", "Please select the start date", START, "04/01/2020",
                "Please enter the outstanding balance", BALANCE, "400000", "Please enter the principal amount", PRINCIPAL, "500000",
                "Please enter the EMI");
        click(homeLoanLiabilityImageView);
        fill(YEARS, "5", START, "04/01/2020", BALANCE, "400000", PRINCIPAL, "500000", interestRateHelveticaEditText, "12");
        // 500,000 at 12% over 60 months gives r = 0.01 and (1.01)^60 ≈ 1.8167, so the EMI is 5,000
        // × 1.8167/0.8167 ≈ 11,122.
        assertEquals("11,122", text(form(), EMI));
    }

    /** At a rate this small each EMI repays 9,999: a loan from this financial year's April 1 repays eleven of them by March. */
    @Test
    public void homeLoanRepaymentCountsTheEmisUpToTheFinancialYearsEnd() throws Exception {
        LocalDate today = LocalDate.now();
        open();
        click(homeLoanLiabilityImageView);
        // The start is April 1 of the current financial year: this year from April onward,
        // otherwise last year.
        fill(YEARS, "20", START, "04/01/" + (today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1),
                BALANCE, "2000000", PRINCIPAL, "2400000", interestRateHelveticaEditText, "0.0001");
        // 2,400,000 over 240 months at a near-zero rate gives an EMI that displays as 10,000, and
        // 11 × 9,999 = 1,09,989.
        assertEquals("10,000|1,09,989", text(form(), EMI) + "|" + text(form(), principalRepaymentHelveticaEditText));
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open();
        // Only the next saveLiabilities call returns 500. The car-loan form below is otherwise the
        // same valid one that saves in the first test.
        server.failNext("saveLiabilities", 500);
        click(otherLiabilitiesImageView);
        ((Spinner) form().findViewById(liabilityTypeSpinner)).setSelection(2);
        fill(YEARS, "5", START, "01/01/2024", BALANCE, "300000", EMI, "9000");
        save();
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }
}
