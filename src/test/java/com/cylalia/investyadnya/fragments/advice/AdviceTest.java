/*
 * Saves an income, an expense and a ten-year goal through the API, opens Advice from the first
 * drawer group and checks the numbers shown. A second, one-year goal is then added and picked up
 * by onRefresh, and a forced server error on refresh must show the status-code toast. goal saves a
 * goal, while text and amount read a row's values, amount removing the commas.
 */
package com.cylalia.investyadnya.fragments.advice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.ExpandedMenuModel;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import org.junit.Test;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The advice the server works out from the stored profile, opened from the drawer's Finance Planner. */
public class AdviceTest extends AppTestCase {
    @Test
    public void adviceShowsEachGoalsSipsAndTheInsuranceAndContingencyNeedsAndRefreshes() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        closeDialogs();
        Map<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(home);
        // Yearly income of 1800000 and household expense of 600000 drive the figures asserted
        // below.
        ApiClient.get().saveIncome(header, Collections.singletonMap("incomeFromSalaryYearly", "1800000")).execute();
        ApiClient.get().saveExpense(header, Collections.singletonMap("houseHoldExpYearly", "600000")).execute();
        goal(header, "Boat", 10);

        ExpandableListView drawer = view(home, R.id.navigationmenu);
        ExpandableListAdapter menu = drawer.getExpandableListAdapter();
        drawer.expandGroup(0);
        // Advice is found by its label, so the test does not depend on its position in group 0.
        for (int c = 0; c < menu.getChildrenCount(0); c++)
            if (((ExpandedMenuModel) menu.getChild(0, c)).getItemName().equals("Advice"))
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, c)), c);
        settle();
        AdviceFragment advice = (AdviceFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);

        ViewGroup goals = view(home, R.id.goalsListLayout);
        assertEquals(1, goals.getChildCount());
        View boat = goals.getChildAt(0);
        assertEquals("Boat|10", text(boat, R.id.goalTitle) + "|" + text(boat, R.id.goalDurationTextView));
        long sip = amount(boat, R.id.monthlyTextView), stepUp = amount(boat, R.id.stepUpTextView);
        // Both monthly amounts must be positive, with the step-up amount below the plain monthly
        // one.
        assertTrue(sip + " / " + stepUp, sip > 0 && stepUp > 0 && stepUp < sip);
        assertEquals("18,00,000", text(home, R.id.i_TotalAnnualIncomeTV));
        // Insurance required must exceed one year's income of 1800000.
        assertTrue(Long.parseLong(text(home, R.id.i_InsuranceRequiredTV).replace(",", "")) > 1800000);
        // 600000 a year is 50000 a month, and six months of it is 300000, shown with Indian digit
        // grouping as 3,00,000.
        assertEquals("50,000|6|3,00,000", text(home, R.id.c_TotalMonthlyExpensesTV) + "|" + text(home, R.id.c_MonthsTV) + "|" + text(home, R.id.c_AmountRequiredTV));
        assertTrue(text(home, R.id.adviceTV).contains("All your goals fit in your surplus"));

        goal(header, "Piano", 1);
        advice.onRefresh();
        settle();
        assertEquals(2, goals.getChildCount());
        View piano = goals.getChildAt(1);
        // With one year left, the step-up amount equals the monthly one.
        assertEquals(amount(piano, R.id.monthlyTextView), amount(piano, R.id.stepUpTextView));

        // The next advice request answers 500, and the toast must carry checkStatusCode's text for
        // that code.
        server.failNext("advice", 500);
        advice.onRefresh();
        settle();
        assertShows("toast: " + HttpStatusCode.checkStatusCode(500));
    }

    private static void goal(Map<String, String> header, String name, int years) throws Exception {
        OtherGoal goal = new OtherGoal();
        goal.setName(name);
        goal.setAmountRequired(900000L);
        // The goal year is the current year plus years, e.g. plus 10 for Boat.
        goal.setYearOfGoal(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + years));
        ApiClient.get().saveOtherGoal(header, Util.processParameters(goal)).execute();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static long amount(View row, int id) {
        // Commas are removed before parsing, e.g. "18,00,000" becomes 1800000.
        return Long.parseLong(text(row, id).replace(",", ""));
    }
}
