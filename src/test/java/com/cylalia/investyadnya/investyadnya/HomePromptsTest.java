/*
 * Drives the home screen's start-up dialogs through full logins and checks that a choice made in a
 * dialog still holds on the next login. Each test taps through a prompt and checks which fragment
 * the home frame shows, using HomeActivityTest.shown. It then logs in again to see the stored
 * choice applied or the prompt kept hidden.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.FinacialProfile.Main.FinancialFragment;
import com.cylalia.investyadnya.fragments.Stock.StockFragment;

import org.junit.Test;

import static com.cylalia.investyadnya.investyadnya.HomeActivityTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start-up prompts change what the server stores for the user, so they run against a server of their own. */
public class HomePromptsTest extends AppTestCase {
    @Test
    public void rememberedStartChoiceOpensOnTheNextLogin() throws Exception {
        login(EMAIL, PASSWORD, null);
        assertShows("Where would you like to start?");
        // The checkbox is ticked before the destination is picked, so that the second login can
        // skip the question.
        tap("Remember my choice");
        tap("Stock-O-Meter");
        assertTrue(shown() instanceof StockFragment);
        // No tap follows this login, so the stock fragment can only come from the choice
        // remembered by the first login.
        login(EMAIL, PASSWORD, null);
        assertTrue(shown() instanceof StockFragment);
    }

    @Test
    public void incompleteProfilePromptFillsOrStaysHidden() throws Exception {
        HomeActivity home = (HomeActivity) login("ravi@example.com", "Ravi1234", null);
        tap("Financial Planning");
        tap("Fill Now");
        assertTrue(shown() instanceof FinancialFragment);
        // Clicking the home entry brings the incomplete-profile prompt back, this time to dismiss
        // it for good; the click after that checks that it stays away.
        view(home, R.id.homeLL).performClick();
        settle();
        tap("Don't show again");
        view(home, R.id.homeLL).performClick();
        settle();
        assertFalse(screen().contains("Incomplete Profile"));
        // A fresh login checks that the dismissal is kept beyond this session.
        login("ravi@example.com", "Ravi1234", null);
        assertFalse(screen().contains("Incomplete Profile"));
    }
}
