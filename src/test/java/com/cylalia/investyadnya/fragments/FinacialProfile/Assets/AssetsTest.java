/*
 * Tests drive the Assets page. Each add icon opens a form that is filled and saved, the page is
 * opened again, and the totals and card text are read back from its views. The local helpers pick,
 * fund and search sit on the base class's form(), settle() and type(). Fund and equity names are
 * chosen from live suggestions rather than typed in full. In the failure test, server.failNext is
 * given a request name and a status before the save whose error toast is checked.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;

import org.junit.Test;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each kind of asset added through its dialog, totalled, edited and deleted. */
public class AssetsTest extends ProfileTestCase {
    /**
     * This is the current-amount field id, which the mutual fund rows, the equity form and the
     * other-asset form all share.
     */
    private static final int AMOUNT = currentAmountHelveticaEditText;

    private void open() throws Exception {
        open("Assets", AssetsFragment.class);
    }

    @Test
    public void everyKindIsAddedTotalledEditedAndDeleted() throws Exception {
        open();
        click(fixDepositImageView);
        fill(investmentLabelHelveticaEditText, "SBI FD", amountHelveticaEditText, "100000", interestRateHelveticaEditText, "7.5",
                investmentDateHelveticaEditText, "01/01/2023", maturityDateHelveticaEditText, "01/01/2028");
        // Spinners are picked by position, not by label, so reordering a spinner's items changes
        // what these steps choose.
        pick(compoundingFrequencySpinner, 2);
        pick(transactionTypeSpinner, 1);
        save();
        add(ppfImageView, annualContributionHelveticaEditText, "150000", closingBalanceHelveticaEditText, "500000");
        click(mutualFundImageView);
        // Only a prefix is typed. The full fund names checked after reopening are whatever the
        // first suggestion for each prefix was.
        fund(0, "Orion Blue", "25000");
        // A second fund row must be added before row 1 exists to be filled.
        form().findViewById(addFundButton).performClick();
        fund(1, "Vega Liq", "10000");
        save();
        click(equityImageView);
        search(form().findViewById(companyNameAutoCompleteTextView), "Beta");
        fill(AMOUNT, "40000");
        save();
        add(epfImageView, employerContributionHelveticaEditText, "20000", employeeContributionHelveticaEditText, "20000", currentBalanceHelveticaEditText, "300000");
        add(npsImageView, planHelveticaEditText, "Tier 1", annualContributionHelveticaEditText, "50000", closingBalanceHelveticaEditText, "200000");
        click(otherImageView);
        pick(assetTypeSpinner, 1);
        fill(AMOUNT, "900000");
        save();

        open();
        // Amounts come back in Indian digit grouping, so 100000 shows as 1,00,000.
        assertTrue(all(fixDepositLayout).startsWith("SBI FD|Amount invested|1,00,000|Avg. interest rate|7.5|"));
        String funds = all(mutualFundLayout);
        assertTrue(funds, funds.contains("Orion Bluechip Fund - Direct Growth|Current amount|25,000|") && funds.contains("Vega Liquid Fund - Regular Growth|"));
        int[] totals = {totalPPF, totalMutualFund, totalEquity, totalEPF, totalNPS, totalOther};
        // The mutual fund total sums both rows: 25,000 + 10,000 = 35,000.
        String[] amounts = {"5,00,000", "35,000", "40,000", "3,00,000", "2,00,000", "9,00,000"};
        for (int i = 0; i < totals.length; i++) assertEquals("Total Amount (₹) : " + amounts[i], text(page, totals[i]));

        // The edit goes through the second card's menu. The assertion after the save shows it
        // moved the PPF total from 5,00,000 to 5,50,000.
        menu(1, "Edit");
        fill(closingBalanceHelveticaEditText, "550000");
        save();
        assertEquals("Total Amount (₹) : 5,50,000", text(page, totalPPF));

        // The last card is expanded first. Then eight deletes of card 0 remove the eight items
        // added above: one FD, one PPF, two funds, one equity, one EPF, one NPS and one other
        // asset.
        click(lastExpandedCard);
        for (int i = 0; i < 8; i++) menu(0, "Delete");
        open();
        for (int total : totals) assertEquals("Total Amount (₹) : 0", text(page, total));
        assertEquals(View.VISIBLE, page.findViewById(fixDepositNoData).getVisibility());
    }

    @Test
    public void fixedDepositMaturesAfterItIsMade() throws Exception {
        open();
        click(fixDepositImageView);
        fill(investmentLabelHelveticaEditText, "SBI FD", amountHelveticaEditText, "100000", interestRateHelveticaEditText, "7.5",
                investmentDateHelveticaEditText, "01/01/2023", maturityDateHelveticaEditText, "01/01/2023");
        // The arguments run error, field, value, next error. A maturity on the investment day is
        // rejected. Once the maturity is a month later, the next missing item reported is the
        // compounding frequency.
        checks("The maturity date must be after the investment date", maturityDateHelveticaEditText, "01/02/2023",
                "Please select the compounding frequency");
    }

    @Test
    public void eachOtherAssetTypeIsOfferedOnceThenTheAddIconHides() throws Exception {
        // This test logs in with its own account, whose offered list the loop below expects to
        // start at six entries.
        email = "ravi@example.com";
        password = "Ravi1234";
        open();
        String[] types = {"Gold", "Post Office Scheme", "Real Estate", "Liquid Assets", "Others"};
        for (int i = 0; i < types.length; i++) {
            click(otherImageView);
            Spinner offered = form().findViewById(assetTypeSpinner);
            // The spinner first holds 6 entries, with the first type at position 1. Each saved
            // type leaves the list, so the count goes 6, 5, 4, 3, 2 and position 1 moves to the
            // next type.
            assertEquals(6 - i, offered.getCount());
            assertEquals(types[i], ((SpinnerModel) offered.getItemAtPosition(1)).getOptionName());
            pick(assetTypeSpinner, 1);
            fill(AMOUNT, "1000");
            save();
        }
        // Once all five types are used, the add icon is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.findViewById(otherImageView).getVisibility());
    }

    @Test
    public void aSecondFundSearchInOneBoxOffersTheNewNames() throws Exception {
        open();
        click(mutualFundImageView);
        fund(0, "Orion Blue", "25000");
        // A new prefix typed into the same row must replace the old suggestions, so the row ends
        // with the second search's full name.
        fund(0, "Vega Liq", "10000");
        assertEquals("Vega Liquid Fund - Regular Growth", text(form(), fundNameAutoCompleteTextView));
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open();
        server.failNext("save-other-asset", 500);
        click(otherImageView);
        pick(assetTypeSpinner, 1);
        fill(AMOUNT, "900000");
        save();
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }

    /**
     * settle() follows the selection so its effects are processed before the next step reads the
     * form.
     */
    private static void pick(int spinner, int position) throws Exception {
        ((Spinner) form().findViewById(spinner)).setSelection(position);
        settle();
    }

    private static void fund(int row, String search, String amount) throws Exception {
        // Rows are taken by index among the list layout's children. Row 0 is present when the form
        // opens, and each addFundButton click appends the next row.
        View r = ((ViewGroup) form().findViewById(mutualFundListLayout)).getChildAt(row);
        search(r.findViewById(fundNameAutoCompleteTextView), search);
        type(r, AMOUNT, amount);
    }

    /** Types into a search box, waits for the server's names and picks the first, as a tap on the list does. */
    private static void search(AutoCompleteTextView box, String typed) throws Exception {
        box.setText(typed);
        settle();
        // This fails, with the typed text as its message, when no suggestion popup appeared after
        // settling, for example when the search returned no names.
        assertTrue(typed, box.isPopupShowing());
        box.setListSelection(0);
        // performCompletion applies the selected suggestion to the box, the same as a tap on that
        // list entry.
        box.performCompletion();
    }
}
