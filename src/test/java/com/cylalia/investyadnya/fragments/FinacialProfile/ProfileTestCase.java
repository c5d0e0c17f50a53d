/*
 * Base for Financial Profile tab tests: open stores the chosen tab's view in page, which click,
 * find, menu and all(int) then search. form, fill, save and checks always act on the latest dialog
 * shown, so they must run after the click that opens it. add chains click, fill and save for one
 * entry.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Opens a tab of the Financial Profile as HomeActivity does and works its views and dialogs. */
public abstract class ProfileTestCase extends AppTestCase {
    protected HomeActivity home;
    protected View page;
    protected String email = EMAIL, password = PASSWORD;

    /** Logs in the first time, then opens Financial Profile anew on the tab; page is the tab's view. */
    protected void open(String tab, Class<? extends Fragment> type) throws Exception {
        // home is kept between calls, so a later open reuses the session and only reopens the
        // profile.
        if (home == null) {
            home = (HomeActivity) login(email, password, null);
            closeDialogs();
        }
        home.openFinancialProfile();
        settle();
        tap(tab);
        // The tab's fragment sits in the child manager of the fragment in R.id.frame; if no child
        // matches type, page keeps its earlier value.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments())
            if (type.isInstance(f)) page = f.getView();
    }

    protected void click(int id) throws Exception {
        page.findViewById(id).performClick();
        settle();
    }

    protected TextView find(String label) {
        for (View v : page.getTouchables())
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) return (TextView) v;
        // Only touchable views are searched, so a label on a non-clickable view is not found and
        // the test fails with the label as its message.
        throw new AssertionError(label);
    }

    protected static View form() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /**
     * Arguments alternate id (Integer) and value (String), e.g. fill(idA, "1", idB, "2") types two
     * fields; an odd count throws on the last pair.
     */
    protected static void fill(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) type(form(), (Integer) pairs[i], (String) pairs[i + 1]);
    }

    protected void add(int icon, Object... pairs) throws Exception {
        click(icon);
        fill(pairs);
        save();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    protected static void save() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.saveButton).performClick();
        // If the dialog stays open, the failure message is its error text, showing why the save
        // was refused.
        assertFalse(text(form(), R.id.errorMessage), d.isShowing());
        settle();
    }

    /** Each step taps Save and expects the error, then types (field, value) for the next; then cancels. */
    protected static void checks(Object... steps) {
        // Steps come in threes: expected error, field id, value; the last step may leave out field
        // and value, e.g. ("Enter name", nameId, "A", "Enter amount") checks two errors.
        for (int i = 0; i < steps.length; i += 3) {
            form().findViewById(R.id.saveButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(steps[i], text(form(), R.id.errorMessage));
            if (i + 2 < steps.length) type(form(), (Integer) steps[i + 1], (String) steps[i + 2]);
        }
        form().findViewById(R.id.cancelButton).performClick();
    }

    /** Opens the popup menu of the n-th card and taps the item (Edit or Delete); a delete is confirmed. */
    protected void menu(int n, String item) throws Exception {
        int found = 0;
        for (View v : page.getTouchables())
            if ((v.getId() == R.id.moreImage || v.getId() == R.id.moreImageView) && found++ == n) v.performClick();
        tap(item);
        // The second Delete answers the confirmation dialog.
        if (item.equals("Delete")) tap("Delete");
    }

    /** Every text under a view, each followed by "|". */
    protected static String all(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        // Depth-first: a view's own text comes before its children's.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(all(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    protected String all(int id) {
        return all(page.findViewById(id));
    }
}
