/*
 * Logs in with a push token already stored, opens the last drawer group and taps Logout. It then
 * checks that LoginActivity shows with the email filled, the login header and user are cleared,
 * the notification id and token are kept, and that deleting the token with the old header now gets
 * 404.
 */
package com.cylalia.investyadnya.fragments.Others;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.Login.LoginActivity;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LogoutTest extends AppTestCase {
    @Test
    public void settingsLogoutDeletesTokenAndClearsSessionKeepingEmail() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferenceController prefs = SharedPreferenceController.getInstance();
        // as the push-token service leaves them; Home then registers the token on the server
        prefs.setValue(ctx, "FIREBASE_KEY_ACCESS_TOKEN", "token-1");
        prefs.setBooleanValue(ctx, "FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED", true);
        Activity home = login(EMAIL, PASSWORD, null);
        // Captured before logout, since logout clears the stored header and the last check needs
        // the old one.
        HashMap<String, String> header = prefs.getLoginHeader(ctx);
        tap("back"); // the start-choice dialog, then the incomplete-profile one
        tap("Cancel");
        ExpandableListView menu = home.findViewById(R.id.navigationmenu);
        // The last group's index serves both as the group to click and as the id passed to
        // performItemClick.
        int settings = menu.getExpandableListAdapter().getGroupCount() - 1;
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(settings)), settings);
        settle();
        // Read before logout so its value afterwards can be compared with it.
        String notificationId = prefs.getRecentNotificationId(ctx);
        tap("Logout");
        assertEquals(LoginActivity.class, Phone.current.getClass());
        assertEquals(EMAIL, text(Phone.current, R.id.emailEditText));
        assertNull(prefs.getLoginHeader(ctx));
        assertNull(prefs.getUser(ctx));
        assertEquals(notificationId, prefs.getRecentNotificationId(ctx));
        assertEquals("token-1", prefs.getValue(ctx, "FIREBASE_KEY_ACCESS_TOKEN"));
        assertEquals(404, ApiClient.get().deleteFirebaseToken(header, "Android").execute().code());
    }
}
