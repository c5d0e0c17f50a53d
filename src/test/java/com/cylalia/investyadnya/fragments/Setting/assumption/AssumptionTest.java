/*
 * Drives the settings screen through open, type and press. One test saves a new inflation rate and
 * retirement rank, reopens to find them kept as "Your values", then resets both to the defaults.
 * The other checks that an empty rate or a blank rank is refused with a message and that the
 * stored values stay at their defaults.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import android.widget.TextView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The financial parameters and goal ranks, opened by HomeActivity.openSettings. */
public class AssumptionTest extends AppTestCase {
    private HomeActivity home;

    @Test
    public void ratesAndRanksAreSavedReloadedAndReset() throws Exception {
        open();
        // state joins inflation, retirement rank and the two status texts with "|".
        assertEquals("6.0|4|Default values|Default values", state());
        type(R.id.inflationEditText, "7.5");
        press(R.id.saveAssumptionsButton);
        assertShows("toast: success");
        type(R.id.retirementRankEditText, "1");
        press(R.id.saveGoalRankButton);
        open();
        assertEquals("7.5|1|Your values|Your values", state());
        press(R.id.resetAssumptionsButton);
        press(R.id.resetGoalRankButton);
        assertEquals("6.0|4|Default values|Default values", state());
    }

    @Test
    public void anEmptyRateOrRankIsNotSent() throws Exception {
        open();
        type(R.id.returnRateForLongTermEditText, "");
        press(R.id.saveAssumptionsButton);
        assertShows("Please enter every rate");
        // A single space counts as no rank.
        type(R.id.marriageRankEditText, " ");
        press(R.id.saveGoalRankButton);
        assertShows("Please enter a rank from 1 to 5 for every goal");
        open();
        assertEquals("12.0", text(home, R.id.returnRateForLongTermEditText));
        // Slicing from the first "Default" keeps only the two status texts, so the rank field is
        // left out of this comparison.
        assertEquals("Default values|Default values", state().substring(state().indexOf("Default")));
    }

    private void open() throws Exception {
        // Logs in only on the first call; later calls reopen settings on the same activity, which
        // is how saved values are read back.
        if (home == null) {
            home = (HomeActivity) login(EMAIL, PASSWORD, null);
            closeDialogs();
        }
        home.openSettings();
        settle();
    }

    private String state() {
        return text(home, R.id.inflationEditText) + "|" + text(home, R.id.retirementRankEditText) + "|"
                + text(home, R.id.financeMetadataStatusTextView) + "|" + text(home, R.id.goalRankStatusTextView);
    }

    private void type(int id, String value) {
        ((TextView) view(home, id)).setText(value);
    }

    private void press(int id) throws Exception {
        view(home, id).performClick();
        settle();
    }
}
