/*
 * Tests the insurance screen through the form helpers and the simulated server inherited from
 * ProfileTestCase. Policies are created either through the screen's forms or directly through the
 * API with policy(), and the fragment is then reopened so each assertion reads back what the
 * server stored. List rows and totals use Indian digit grouping, so 5000000 is shown as 50,00,000.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import android.widget.Spinner;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;

/** Life, health and motor insurance added, listed with totals, edited and deleted. */
public class InsuranceTest extends ProfileTestCase {

    /**
     * Life totals come to 25,000 + 10,000 = 35,000. The later menu(3, "Edit") raises the motor
     * premium to 14,000. The menu(0, "Delete") call drops the life total to 10,000, so index 0 is
     * the 25,000 policy.
     */
    @Test
    public void policiesAreListedWithTotalsAndMotorInsuranceIsKeptHere() throws Exception {
        open("Insurance", InsuranceFragment.class);
        policy("Life Insurance", "25000", "sumAssured", "5000000");
        policy("Life Insurance", "10000", "sumAssured", "2000000");
        policy("Health Insurance", "15000", "healthCoverAmount", "500000");
        // Opening the motor form and submitting it empty must produce the premium message before
        // the valid motor policy is added.
        click(motorInsuranceImageView);
        checks("Please enter the premium amount");
        add(motorInsuranceImageView, motorNameHelveticaEditText, "MH12AB1234", amountHelveticaEditText, "12000");

        open("Insurance", InsuranceFragment.class);
        assertEquals("Total Premium (₹) : 35,000", text(page, totalLifeInsurance));
        // The insured name is Asha for the default login. Each row is flattened into label|value
        // pairs ending in "|".
        assertEquals("Item 1|Insured|Asha|Premium|25,000|Cover|50,00,000|Item 2|Insured|Asha|Premium|10,000|Cover|20,00,000|", all(lifeInsuranceLayout));
        assertEquals("Total Premium (₹) : 15,000", text(page, totalHealthInsurance));
        // The motor policy's Cover value is empty because only the vehicle number and premium were
        // entered.
        assertEquals("Item 1|Vehicle number|MH12AB1234|Premium|12,000|Cover||", all(motorInsuranceLayout));
        // The motor section is expanded before its row menu is used.
        click(expansionHeaderMotorInsurance);
        menu(3, "Edit");
        fill(amountHelveticaEditText, "14000");
        save();
        menu(0, "Delete");

        open("Insurance", InsuranceFragment.class);
        assertEquals("Total Premium (₹) : 10,000", text(page, totalLifeInsurance));
        assertEquals("Total Premium (₹) : 14,000", text(page, totalMotorInsurance));
    }

    @Test
    public void lifeAndHealthPoliciesAreAddedEditedAndDeletedHere() throws Exception {
        // Switches the login, so the insured name reads Ravi instead of Asha.
        email = "ravi@example.com";
        password = "Ravi1234";
        open("Insurance", InsuranceFragment.class);
        add(lifeInsuranceImageView, sumAssuredHelveticaEditText, "5000000", policyTermHelveticaEditText, "20", amountHelveticaEditText, "25000");
        click(healthInsuranceImageView);
        ((Spinner) form().findViewById(insuredSpinner)).setSelection(1);
        fill(coverAmountHelveticaEditText, "500000", amountHelveticaEditText, "15000");
        save();

        open("Insurance", InsuranceFragment.class);
        assertEquals("Item 1|Insured|Ravi|Premium|25,000|Cover|50,00,000|", all(lifeInsuranceLayout));
        assertEquals("Item 1|Insured|Whole family|Premium|15,000|Cover|5,00,000|", all(healthInsuranceLayout));
        // Only one life row and one health row exist, so index 0 edits the life policy and index 1
        // deletes the health policy, which leaves totals of 30,000 and 0.
        menu(0, "Edit");
        fill(amountHelveticaEditText, "30000");
        save();
        menu(1, "Delete");

        open("Insurance", InsuranceFragment.class);
        assertEquals("Total Premium (₹) : 30,000", text(page, totalLifeInsurance));
        assertEquals("Total Premium (₹) : 0", text(page, totalHealthInsurance));
        click(healthInsuranceImageView);
        // After the health policy is deleted, a fresh health form must ask for the cover amount
        // first and then, once 500000 is entered, for the premium.
        checks("Please enter the cover amount", coverAmountHelveticaEditText, "500000", "Please enter the premium amount");
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open("Insurance", InsuranceFragment.class);
        // Only the next saveInsurance call fails with 500, and the toast must equal the text
        // HttpStatusCode maps that code to.
        server.failNext("saveInsurance", 500);
        add(motorInsuranceImageView, motorNameHelveticaEditText, "MH12AB1234", amountHelveticaEditText, "12000");
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }

    /** A policy saved straight through the API, as the backend's other clients do. */
    private void policy(String type, String premium, String coverField, String cover) throws Exception {
        // Keys are the API field names, and the cover key differs by type: sumAssured for life,
        // healthCoverAmount for health. execute() runs the call synchronously, so the policy
        // exists before the next open().
        Map<String, String> m = new HashMap<>();
        m.put("insuranceType", type);
        m.put("premiumAmount", premium);
        m.put(coverField, cover);
        ApiClient.get().saveInsurance(SharedPreferenceController.getInstance().getLoginHeader(home), m).execute();
    }
}
