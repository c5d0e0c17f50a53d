/*
 * Tests the risk questionnaire: submission is refused until all four questions are answered, the
 * server's result is shown, and both the result and the chosen answers come back when the fragment
 * is reopened. Answers are picked by their visible text with find().
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import android.widget.RadioButton;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.fragments.FinacialProfile.ProfileTestCase;

import org.junit.Test;

import static com.cylalia.investyadnya.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The risk profile questions, the unanswered-question message and the result. */
public class RiskProfileTest extends ProfileTestCase {

    @Test
    public void everyQuestionMustBeAnsweredAndTheResultComesBack() throws Exception {
        open("Risk Profile", RiskProfileFragment.class);
        click(submitButton);
        assertEquals("Please answer all questions.", toast());
        String[] answers = {"3 to 7 years", "Wait and watch", "Steady 7% a year", "More than 60%"};
        // Answering only the first three of the four questions must still be refused with the same
        // toast.
        for (int i = 0; i < 3; i++) find(answers[i]).performClick();
        click(submitButton);
        assertEquals("Please answer all questions.", toast());
        find(answers[3]).performClick();
        click(submitButton);
        assertEquals("Your Risk Profile is Moderate", text(page, riskTextView));

        // Reopening the fragment shows the result and answers were saved, not just held by the
        // previous view.
        open("Risk Profile", RiskProfileFragment.class);
        assertEquals("Your Risk Profile is Moderate", text(page, riskTextView));
        for (String answer : answers)
            assertTrue(answer, ((RadioButton) find(answer)).isChecked());
    }

    @Test
    public void aFailedSubmitShowsTheServersMessage() throws Exception {
        open("Risk Profile", RiskProfileFragment.class);
        // The answers are complete, so the toast can only come from the failed save.
        server.failNext("saveRiskProfile", 500);
        for (String answer : new String[]{"3 to 7 years", "Wait and watch", "Steady 7% a year", "More than 60%"}) find(answer).performClick();
        click(submitButton);
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }
}
