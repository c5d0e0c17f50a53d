/*
 * Tests the Basic Profile page. Profile fields are edited on the page itself, and family members
 * are handled through add dialogs and card menus. Each check opens the page again, so values shown
 * come back from the server. member() adds family entries straight through ApiClient with the
 * stored login header, which reaches the count limits without the UI.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import android.view.View;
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

/** The basic profile and the family on the first tab of the Financial Profile. */
public class BasicProfileTest extends ProfileTestCase {
    /**
     * These are the name and date-of-birth field ids that the spouse, child and parent dialogs
     * share.
     */
    private static final int NAME = nameHelveticaEditText, BORN = dateOfBirthHelveticaEditText;

    private void open() throws Exception {
        open("Basic Profile", BasicProfileFragment.class);
    }

    @Test
    public void profileIsEditedSavedAndLoadedAgain() throws Exception {
        open();
        click(profileImageView);
        type(page, cityHelveticaEditText, "Mumbai");
        type(page, phoneET, "9876543210");
        // After reloading, the marital status is read back as text from
        // selectedMaritalStatusTextView.
        click(singleRadioButton);
        click(profileSaveBtn);
        open();
        assertEquals("Mumbai|9876543210|Single", text(page, cityHelveticaEditText) + "|" + text(page, phoneET) + "|" + text(page, selectedMaritalStatusTextView));
    }

    @Test
    public void saveNamesTheFirstMissingOrWrongFieldAndSendsNothing() throws Exception {
        open();
        String city = text(page, cityHelveticaEditText);
        click(profileImageView);
        // phoneET appears twice because it fails in two ways: first empty, then too short.
        int[] fields = {firstNameHelveticaEditText, lastNameHelveticaEditText, cityHelveticaEditText, phoneET, phoneET, BORN};
        // values is one entry shorter than toasts. The last toast, for date of birth, gets no fix,
        // so BORN stays empty and the form is never valid.
        String[] values = {"Asha", "Demo", "Nashik", "98765", "9876543210"};
        String[] toasts = {"Please enter first name.", "Please enter last name", "Please enter city name", "Please enter mobile number",
                "Please enter 10 digit mobile number", "Please select date of birth"};
        // Every field is cleared first, so each Save stops at the next field in order. Typing the
        // fix for field i lets the next Save reach toast i+1. The five-digit 98765 is what
        // produces the 10-digit toast.
        for (int f : fields) type(page, f, "");
        for (int i = 0; i < toasts.length; i++) {
            click(profileSaveBtn);
            assertEquals(toasts[i], toast());
            if (i < values.length) type(page, fields[i], values[i]);
        }
        open();
        // The city still matches the value read before editing, showing that none of the rejected
        // saves reached the server.
        assertEquals(city, text(page, cityHelveticaEditText));
    }

    @Test
    public void familyIsAddedEditedAndDeletedThroughDialogsAndCardMenus() throws Exception {
        open();
        add(addSpouseImageView, NAME, "Ravi", BORN, "05/04/1985");
        click(addChildrenImageView);
        fill(NAME, "Mira", BORN, "01/02/2015");
        form().findViewById(femaleRadioButton).performClick();
        save();
        click(addParentImageView);
        fill(NAME, "Lata", BORN, "03/05/1960");
        ((Spinner) form().findViewById(relationshipSpinner)).setSelection(2);
        save();

        open();
        click(parentHeaderText);
        assertEquals("Name|Mira|Date of birth|01/02/2015|Gender|Female|", all(childrenLayout));
        assertEquals("Name|Lata|Date of birth|03/05/1960|Relationship|Mother|", all(parentLayout));
        // Card 0 is the spouse, since its dialog shows the spouse's birth date. Card 1, deleted
        // next, is the child, which leaves the children section showing its empty view.
        menu(0, "Edit");
        assertEquals("05/04/1985", text(form(), BORN));
        fill(NAME, "Ravi K");
        save();
        menu(1, "Delete");

        open();
        assertEquals("Ravi K", text(page.findViewById(spouseLayout), nameTextView));
        assertEquals(View.VISIBLE, page.findViewById(childrenNoData).getVisibility());
    }

    @Test
    public void oneSpouseAndFourChildrenOrParentsHideTheirAddIcons() throws Exception {
        email = "ravi@example.com";
        password = "Ravi1234";
        open();
        // Seeds 1 spouse, 3 children and 4 parents through the API. After reopening, the spouse
        // and parent icons are hidden, while the children icon hides only once a fourth child is
        // added through its dialog.
        member("Spouse", 1);
        member("Children", 3);
        member("Parent", 4);
        open();
        assertEquals(View.INVISIBLE, page.findViewById(addSpouseImageView).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(addParentImageView).getVisibility());
        click(addChildrenImageView);
        fill(NAME, "Kid", BORN, "01/02/2020");
        form().findViewById(maleRadioButton).performClick();
        save();
        assertEquals(View.INVISIBLE, page.findViewById(addChildrenImageView).getVisibility());
    }

    @Test
    public void aFailedSaveShowsTheServersMessage() throws Exception {
        open();
        server.failNext("saveBasicProfile", 500);
        click(profileImageView);
        type(page, cityHelveticaEditText, "Mumbai");
        click(profileSaveBtn);
        assertEquals(HttpStatusCode.checkStatusCode(500), toast());
    }

    private void member(String type, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Map<String, Object> m = new HashMap<>();
            // Names are the type plus the index, for example Children0, Children1 and Children2.
            m.put("name", type + i);
            m.put("familyMemberType", type);
            m.put("dateOfBirth", "01/02/1990");
            // The response is not checked. A failed seed shows up only in the later visibility
            // assertions.
            ApiClient.get().saveFamilyProfileMobile(SharedPreferenceController.getInstance().getLoginHeader(home), m).execute();
        }
    }
}
