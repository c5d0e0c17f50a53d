/*
 * Unit tests for the static helpers in Util and HttpStatusCode and for SharedPreferenceController,
 * run under Robolectric so the preferences have an Android context. Each test passes sample
 * inputs, including null, malformed and boundary ones, and checks the results.
 */
package com.cylalia.investyadnya.util;

import android.content.Context;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void passwordNeedsLetterDigitAndSixCharacters() {
        // A password of letters and digits with six characters passes; only letters, only digits,
        // or only four characters fail; null returns false instead of throwing.
        assertTrue(Util.isValidPassword("abc123"));
        assertFalse(Util.isValidPassword("abcdef"));
        assertFalse(Util.isValidPassword("123456"));
        assertFalse(Util.isValidPassword("ab12"));
        assertFalse(Util.isValidPassword(null));
    }

    @Test
    public void ageCountsOnlyBirthdaysPassed() {
        // Dates are formatted as MM/dd/yyyy, the form passed to getAgeFromDOB.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -30);
        assertEquals(30, Util.getAgeFromDOB(format.format(dob.getTime())));
        // A birth date exactly 30 years ago counts as 30; one day later this year's birthday is
        // still to come, so the age is 29. An unparseable date gives 0.
        dob.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, Util.getAgeFromDOB(format.format(dob.getTime())));
        assertEquals(0, Util.getAgeFromDOB("not a date"));
    }

    @Test
    public void videoIdsComeFromTheirUrls() {
        // The YouTube id is the v parameter without the parameters after it, or the path after
        // youtu.be.
        assertEquals("dQw4w9WgXcQ", Util.getYouTubeId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=3"));
        assertEquals("dQw4w9WgXcQ", Util.getYouTubeId("https://youtu.be/dQw4w9WgXcQ"));
        // The Vimeo id is the numeric path segment, returned as a number; the hash key is the
        // segment after it, and null when there is none.
        assertEquals(76979871, Util.getVimeoId("https://vimeo.com/76979871/ab12cd"));
        assertEquals("ab12cd", Util.getVimeoHashKey("https://vimeo.com/76979871/ab12cd"));
        assertNull(Util.getVimeoHashKey("https://vimeo.com/76979871"));
    }

    @Test
    public void requestParametersLeaveOutNullsAndKeepGsonNames() {
        UserModel user = new UserModel();
        user.setFirstName("Asha");
        user.setId(7);
        // Only fields that are set appear, under their Gson names: the int id becomes "7" and the
        // null lastName is left out.
        Map<String, String> parameters = Util.processParameters(user);
        assertEquals("Asha", parameters.get("firstName"));
        assertEquals("7", parameters.get("id"));
        assertFalse(parameters.containsKey("lastName"));
    }

    @Test
    public void statusTextsNameKnownCodesAndFallBackForOthers() {
        assertEquals(200, HttpStatusCode.OK.getCode());
        // An unknown code such as 599 falls back to a text that contains the number; the known
        // codes 401 and 500 get different texts.
        assertTrue(HttpStatusCode.checkStatusCode(599).contains("599"));
        assertFalse(HttpStatusCode.checkStatusCode(401).equals(HttpStatusCode.checkStatusCode(500)));
    }

    @Test
    public void notificationIdRestoredAfterLogoutIsReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceController preferences = SharedPreferenceController.getInstance();
        preferences.saveNewNotificationId(context, "41");
        // clear wipes the notification id along with everything else, so the id is read first and
        // written back under the key that getRecentNotificationId is expected to read.
        String id = preferences.getRecentNotificationId(context);
        preferences.clear(context);
        // OthersFragment.logout restores the id under this key after clear()
        preferences.setValue(context, "NOTIFICATION_ID", id);
        assertEquals("41", preferences.getRecentNotificationId(context));
    }
}
