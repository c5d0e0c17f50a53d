/*
 * Tests the Goals tab using its own helpers rather than ProfileTestCase. Each test logs in through
 * AppTestCase.login on its first open(). The account named by EMAIL has its family seeded once
 * through ApiClient before the Financial Profile opens and Goals is tapped. Dialogs are found as
 * ShadowDialog's latest and card menus as ShadowPopupMenu's latest, and both are driven directly.
 * press idles the main looper briefly after each tap, while settle() is called after steps that
 * start requests. checks walks a dialog's validation messages in the order Save reports them.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Goals tab of the Financial Profile, each goal dialog and the rules they check. */
public class GoalsTest extends AppTestCase {
    /**
     * The current calendar year is read once when the class loads. Expected picker ranges and
     * listed years are built from it, for example YEAR + 1.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * This is static, so it outlives the per-test instance, and family members are added only by
     * the first open() with EMAIL in the run.
     */
    private static boolean family;
    /**
     * This is an instance field. open() logs in only while it is null and then keeps reusing the
     * activity for the rest of the test.
     */
    private HomeActivity home;

    @Test
    public void childAndParentGoalsNeedThemFirst() throws Exception {
        // No family is seeded for this account, so each child or parent goal icon brings up the
        // Field Required alert instead of the goal form.
        open("ravi@example.com", "Ravi1234");
        for (int add : new int[]{R.id.childEducationImageView, R.id.childMarriageImageView, R.id.parentSupportImageView}) {
            click(add);
            assertShows("Field Required");
            assertShows(add == R.id.parentSupportImageView ? "No parents were added" : "No children were added");
            // Dismissing the alert lets the next icon's click open a fresh one.
            tap("OK");
        }
    }

    @Test
    public void retirementGoalIsSavedListedAgainEditedAndDeleted() throws Exception {
        open(EMAIL, PASSWORD);
        addRetirementGoal();
        open(EMAIL, PASSWORD);
        // The listed total is the yearly expense typed in addRetirementGoal: 600000 shown as
        // 6,00,000.
        assertEquals("Total Amount (₹) : 6,00,000", text(home, R.id.totalRetirement));
        // With a retirement goal saved, its add icon is INVISIBLE. It returns to VISIBLE after the
        // delete below.
        assertEquals(View.INVISIBLE, view(home, R.id.retirementImageView).getVisibility());

        menu(R.id.retirementLayout, R.id.edit);
        Dialog d = dialog();
        // The edit dialog is prefilled from the saved goal, for example the life expectancy of 85.
        assertEquals("85", text(d, R.id.lifeExpectancyHelveticaEditText));
        type(d, R.id.retirementAgeHelveticaEditText, "58");
        save(d);
        assertTrue(all(view(home, R.id.retirementLayout)).contains("|58|"));

        menu(R.id.retirementLayout, R.id.delete);
        // Delete asks for confirmation, and tapping its Delete button is what empties the section.
        tap("Delete");
        assertEquals(0, ((ViewGroup) view(home, R.id.retirementLayout)).getChildCount());
        assertEquals(View.VISIBLE, view(home, R.id.retirementImageView).getVisibility());
    }

    @Test
    public void childAndParentGoalsUseTheirListsAndMarriageOffersOnlyChildrenWithoutOne() throws Exception {
        open(EMAIL, PASSWORD);
        click(R.id.childEducationImageView);
        Dialog d = dialog();
        pick(d, R.id.selectEducationTypeSpinner, "Graduation");
        pick(d, R.id.selectEducationPlaceSpinner, "India - Engineering");
        // Choosing both type and place fills the amount on its own, with 12,00,000 for this pair.
        assertEquals("12,00,000", text(d, R.id.amountHelveticaEditText));
        type(d, R.id.yearLeftDateHelveticaEditText, "15");
        save(d);
        click(R.id.childMarriageImageView);
        d = dialog();
        // Two children were seeded, so both are offered for the first marriage goal.
        assertEquals(2, ((Spinner) d.findViewById(R.id.selectChildSpinner)).getCount());
        type(d, R.id.expectedMarriageAgeText, "28");
        type(d, R.id.amountHelveticaEditText, "1500000");
        save(d);
        click(R.id.childMarriageImageView);
        d = dialog();
        Spinner children = d.findViewById(R.id.selectChildSpinner);
        // Once a marriage goal is saved for the first child, only the child seeded second is still
        // offered.
        assertEquals(1, children.getCount());
        assertEquals("Kabir|", all(children.getSelectedView()));
        press(d.findViewById(R.id.cancelButton));
        click(R.id.parentSupportImageView);
        d = dialog();
        assertEquals("Ramesh|", all(((Spinner) d.findViewById(R.id.selectContributorSpinner)).getSelectedView()));
        // The picker's OK writes next year, so the card later lists YEAR + 1.
        year(d, R.id.yearOfExpenseHelveticaEditText, 15);
        type(d, R.id.amountRequiredHelveticaEditText, "300000");
        save(d);

        open(EMAIL, PASSWORD);
        assertTrue(all(view(home, R.id.childEducationLayout)).contains("|Mira|Education type|Graduation|Education place|India - Engineering|"));
        // The first child was seeded with a birth date exactly twelve years ago, so the present
        // age reads 12 on whatever day the test runs.
        assertTrue(all(view(home, R.id.childMarriageLayout)).contains("|Mira|Present age|12|Expected marriage age|28|"));
        assertTrue(all(view(home, R.id.parentSupportLayout)).contains("|Ramesh|Year of expense|" + (YEAR + 1) + "|"));
    }

    @Test
    public void purchaseVacationAndOtherGoalsUseTheirListsAndHomeKeepsItsDownPaymentOnEdit() throws Exception {
        open(EMAIL, PASSWORD);
        click(R.id.carAndHomeImageView);
        Dialog d = dialog();
        pick(d, R.id.purchaseTypeSpinner, "Home");
        year(d, R.id.yearOfPurchaseHelveticaEditText, 15);
        type(d, R.id.amountRequiredHelveticaEditText, "8000000");
        type(d, R.id.downPaymentPercentHelveticaEditText, "20");
        // The down payment amount is derived: 20% of 80,00,000 = 16,00,000.
        assertEquals("16,00,000", text(d, R.id.amountDownPaymentHelveticaEditText));
        save(d);
        menu(R.id.carAndHomeLayout, R.id.edit);
        d = dialog();
        // Editing the Home goal must show that same computed down payment again.
        assertEquals("16,00,000", text(d, R.id.amountDownPaymentHelveticaEditText));
        save(d);
        click(R.id.carAndHomeImageView);
        d = dialog();
        pick(d, R.id.purchaseTypeSpinner, "Car");
        pick(d, R.id.modelTypeSpinner, "SUV");
        // Choosing Car and SUV fills the amount with 20,00,000, so no amount is typed.
        assertEquals("20,00,000", text(d, R.id.amountRequiredHelveticaEditText));
        year(d, R.id.yearOfPurchaseHelveticaEditText, 15);
        save(d);
        click(R.id.vacationImageView);
        d = dialog();
        pick(d, R.id.vacationTypeSpinner, "International");
        pick(d, R.id.vacationPlaceSpinner, "Europe");
        // Only that some amount was filled is checked, not its value.
        assertFalse(text(d, R.id.amountRequiredHelveticaEditText).isEmpty());
        year(d, R.id.startYearHelveticaEditText, 50);
        save(d);
        click(R.id.othersGoalImageView);
        d = dialog();
        type(d, R.id.goalNameHelveticaEditText, "Boat");
        type(d, R.id.amountRequiredHelveticaEditText, "900000");
        year(d, R.id.yearOfGoalHelveticaEditText, 70);
        save(d);

        open(EMAIL, PASSWORD);
        String purchases = all(view(home, R.id.carAndHomeLayout));
        // Car goals are labelled type - model, and the Home entry lists the year, amount and down
        // payment percentage.
        assertTrue(purchases, purchases.contains("|Car - SUV|") && purchases.contains("|Home|Year of purchase|" + (YEAR + 1) + "|Amount|80,00,000|Down payment (%)|20|"));
        assertTrue(all(view(home, R.id.vacationLayout)).contains("|International - Europe|"));
        assertTrue(all(view(home, R.id.otherGoalsLayout)).contains("|Boat|Year of goal|" + (YEAR + 1) + "|Amount|9,00,000|"));
    }

    @Test
    public void editingACarGoalShowsItsModelPicker() throws Exception {
        open("ravi@example.com", "Ravi1234");
        click(R.id.carAndHomeImageView);
        Dialog d = dialog();
        pick(d, R.id.purchaseTypeSpinner, "Car");
        pick(d, R.id.modelTypeSpinner, "SUV");
        year(d, R.id.yearOfPurchaseHelveticaEditText, 15);
        save(d);
        // menu() acts on the first card in the section, which must be the car goal just saved.
        menu(R.id.carAndHomeLayout, R.id.edit);
        d = dialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.modelLayout).getVisibility());
        // The car edit shows the model row and hides the down-payment percentage row.
        assertEquals(View.GONE, d.findViewById(R.id.percentDownPayment).getVisibility());
        Spinner model = d.findViewById(R.id.modelTypeSpinner);
        // The chosen model is read by rendering the selected position through the adapter.
        assertEquals("SUV|", all(model.getAdapter().getView(model.getSelectedItemPosition(), null, model)));
    }

    @Test
    public void goalDialogsRejectMissingAndZeroValues() throws Exception {
        open(EMAIL, PASSWORD);
        click(R.id.retirementImageView);
        Dialog d = dialog();
        // Each group runs error, field, value. Zero is rejected the same way an empty expense is,
        // so a message repeats before a valid value is typed.
        checks(d, "Please enter the expected yearly expenses", R.id.expectedExpenseHelveticaEditText, "0",
                "Please enter the expected yearly expenses", R.id.expectedExpenseHelveticaEditText, "600000",
                "Please enter the retirement age", R.id.retirementAgeHelveticaEditText, "60",
                "Please enter the life expectancy age", R.id.lifeExpectancyHelveticaEditText, "0",
                "Please enter the life expectancy age");
        click(R.id.othersGoalImageView);
        checks(dialog(), "Please enter the goal name", R.id.goalNameHelveticaEditText, "Boat",
                "Please enter the amount", R.id.amountRequiredHelveticaEditText, "0",
                "Please enter the amount", R.id.amountRequiredHelveticaEditText, "900000",
                "Please select the year of the goal");
        click(R.id.carAndHomeImageView);
        d = dialog();
        checks(d, "Please select the purchase type");
        pick(d, R.id.purchaseTypeSpinner, "Home");
        // Here the year of purchase is typed as text rather than chosen with the picker.
        checks(d, "Please select the year of purchase", R.id.yearOfPurchaseHelveticaEditText, String.valueOf(YEAR + 1),
                "Please enter the amount", R.id.amountRequiredHelveticaEditText, "8000000",
                "Please enter the down payment percentage");
        click(R.id.vacationImageView);
        d = dialog();
        checks(d, "Please select the vacation type");
        pick(d, R.id.vacationTypeSpinner, "Domestic");
        // 27 is not a valid year and gets the same message as an empty field.
        checks(d, "Please select the vacation start year", R.id.startYearHelveticaEditText, "27",
                "Please select the vacation start year", R.id.startYearHelveticaEditText, String.valueOf(YEAR + 1),
                "Please enter the amount");
        click(R.id.childEducationImageView);
        d = dialog();
        checks(d, "Please select the education type");
        pick(d, R.id.selectEducationTypeSpinner, "Post Graduation");
        // Zero years left is rejected the same way an empty field is.
        checks(d, "Please select the year of education", R.id.yearLeftDateHelveticaEditText, "0",
                "Please select the year of education", R.id.yearLeftDateHelveticaEditText, "10",
                "Please enter the amount");
        click(R.id.childMarriageImageView);
        d = dialog();
        int age = Integer.parseInt(text(d, R.id.childPresentAgeHelveticaEditText));
        // The first child is twelve, so age - 1 = 11 fails the present-age check. 16 passes that
        // check but fails the minimum of 18, and 25 passes both.
        checks(d, "Please enter the expected marriage age", R.id.expectedMarriageAgeText, String.valueOf(age - 1),
                "Expected marriage age cannot be less than the child's present age", R.id.expectedMarriageAgeText, "16",
                "Expected marriage age must be at least 18", R.id.expectedMarriageAgeText, "25",
                "Please enter the approximate amount required");
        click(R.id.parentSupportImageView);
        // Both a partial year and a typed YEAR + 2 get the same message.
        checks(dialog(), "Please select the year of expense", R.id.yearOfExpenseHelveticaEditText, "203",
                "Please select the year of expense", R.id.yearOfExpenseHelveticaEditText, String.valueOf(YEAR + 2),
                "Please enter the amount");
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open(EMAIL, PASSWORD);
        server.failNext("saveRetirementGoal", 500);
        addRetirementGoal();
        // Unlike the ProfileTestCase tests, the failure is checked with assertShows rather than
        // toast().
        assertShows(HttpStatusCode.checkStatusCode(500));
    }

    /** Logs in, adds the demo user's family once, and opens the Goals tab as a new screen. */
    private void open(String email, String password) throws Exception {
        home = (HomeActivity) (home == null ? login(email, password, null) : home);
        closeDialogs();
        if (email.equals(EMAIL) && !family) {
            // The first child is born today minus twelve years, formatted month/day/year with zero
            // padding, the same order as the fixed dates below.
            Calendar dob = Calendar.getInstance();
            dob.add(Calendar.YEAR, -12);
            String twelve = String.format("%02d/%02d/%d", dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH), dob.get(Calendar.YEAR));
            member("Mira", "Children", twelve);
            member("Kabir", "Children", "01/20/2019");
            member("Ramesh", "Parent", "03/05/1960");
            // This is set after the three calls, so later EMAIL tests skip seeding.
            family = true;
        }
        home.openFinancialProfile();
        settle();
        // Goals is reached by tapping the tab's text once the profile has opened and settled.
        tap("Goals");
    }

    /** Fills the retirement dialog (6 lakh a year, retiring at 60, living to 85) and taps Save. */
    private void addRetirementGoal() throws Exception {
        click(R.id.retirementImageView);
        Dialog d = dialog();
        type(d, R.id.expectedExpenseHelveticaEditText, "600000");
        type(d, R.id.retirementAgeHelveticaEditText, "60");
        type(d, R.id.lifeExpectancyHelveticaEditText, "85");
        save(d);
    }

    private void member(String name, String type, String dob) throws Exception {
        // Map.of builds the request map in one call. The response is not checked, so a failed seed
        // surfaces in later assertions about the lists.
        ApiClient.get().saveFamilyProfileMobile(SharedPreferenceController.getInstance().getLoginHeader(home),
                Map.of("name", name, "familyMemberType", type, "dateOfBirth", dob)).execute();
    }

    private void click(int id) throws Exception {
        // The view is looked up in the activity, so this cannot reach views inside a dialog; those
        // go through press.
        view(home, id).performClick();
        settle();
    }

    /** Opens the popup of the first card in a section and picks an item. */
    private void menu(int section, int item) throws Exception {
        ((ViewGroup) view(home, section)).getChildAt(0).findViewById(R.id.moreImage).performClick();
        // The latest popup is the one just opened. Its click listener is called directly with the
        // menu item found by id.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        settle();
    }

    /** A tap; idling lets ButterKnife's debounce take the next one. */
    private static void press(View v) {
        v.performClick();
        // Only the main looper is idled here. Work that needs more than the 100 ms still needs
        // settle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Dialog dialog() {
        // This returns the most recent dialog, so callers fetch it right after the action that
        // opens it.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String value) {
        View field = d.findViewById(id);
        // Focus is requested before setText, matching a user's tap on the field before typing.
        field.requestFocus();
        ((TextView) field).setText(value);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps Save; the dialog must have closed and the list reloaded from the server. */
    private static void save(Dialog d) throws Exception {
        press(d.findViewById(R.id.saveButton));
        // The assertion message is the dialog's error text, so a save that left the dialog open
        // reports why.
        assertFalse(text(d, R.id.errorMessage), d.isShowing());
        settle();
    }

    /** Save shows the first error; then each (field, value) typed in turn makes Save show the next error. Cancels at the end. */
    private static void checks(Dialog d, Object... steps) {
        // steps[0] is the first error, and each later group of three is a field id, a value and
        // the next expected error. So i visits the errors at 0, 3, 6 and on.
        for (int i = 0; i < steps.length; i += 3) {
            // Before each later Save, the field id and value just ahead of steps[i] are typed.
            if (i > 0) type(d, (Integer) steps[i - 2], (String) steps[i - 1]);
            press(d.findViewById(R.id.saveButton));
            assertEquals(steps[i], text(d, R.id.errorMessage));
            assertTrue(d.isShowing());
        }
        // A single error leaves the dialog open, so the caller can keep working in it, as the
        // purchase, vacation and education checks do after picking a type.
        if (steps.length > 1) press(d.findViewById(R.id.cancelButton));
    }

    private static void pick(Dialog d, int id, String item) throws Exception {
        Spinner s = d.findViewById(id);
        for (int i = 0; i < s.getCount(); i++)
            if (all(s.getAdapter().getView(i, null, s)).equals(item + "|")) {
                s.setSelection(i);
                settle();
                return;
            }
        // A missing item fails the test, naming the spinner's item count.
        throw new AssertionError(item + " not in " + s.getCount() + " items");
    }

    /** The year field's picker offers next year to `span` years ahead, and OK writes next year into it. */
    private static void year(Dialog d, int field, int span) {
        // Tapping the year field opens an AlertDialog holding a NumberPicker.
        press(d.findViewById(field));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker years = picker(picker.getWindow().getDecorView());
        assertEquals(YEAR + 1, years.getMinValue());
        // The range runs from next year to YEAR + span: 15 gives YEAR + 1 to YEAR + 15, and 50 or
        // 70 gives the wider vacation and other-goal ranges.
        assertEquals(YEAR + span, years.getMaxValue());
        press(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(String.valueOf(YEAR + 1), text(d, field));
    }

    /**
     * This is a depth-first search of the view tree. A later match overwrites an earlier one, so
     * the last NumberPicker in child order is returned, or null if there is none.
     */
    private static NumberPicker picker(View v) {
        NumberPicker found = v instanceof NumberPicker ? (NumberPicker) v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (picker(((ViewGroup) v).getChildAt(i)) != null) found = picker(((ViewGroup) v).getChildAt(i));
        return found;
    }

    /** Every text under a view, each followed by "|". */
    private static String all(View v) {
        // The order is pre-order: a TextView's own text comes before its children's. For example,
        // a label and a value read as label|value|.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(all(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
