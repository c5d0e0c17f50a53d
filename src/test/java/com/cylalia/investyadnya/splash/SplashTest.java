/*
 * Tests the splash start-up with a stored login. Splash refreshes the user and config and goes
 * home, clears the session when the stored credentials no longer work, and still moves on when the
 * config call fails. Each test logs in first to store a session and then changes that stored
 * state. It launches again through Phone.launch and checks the activity settle returns and what
 * the preferences hold.
 */
package com.cylalia.investyadnya.splash;

import android.content.Context;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.slider.SliderActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.HashMap;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SplashTest extends AppTestCase {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferenceController prefs = SharedPreferenceController.getInstance();

    @Test
    public void storedLoginRefreshesProfileAndConfigThenGoesHome() throws Exception {
        login(EMAIL, PASSWORD, null);
        // Replaces the stored user with an empty model, so the email read afterwards must come
        // from the profile refresh.
        prefs.storeUser(ctx, new UserModel());
        // as the push-token service leaves them
        prefs.setValue(ctx, "FIREBASE_KEY_ACCESS_TOKEN", "token-1");
        // With both the token and the updated flag set, the refreshed config is expected to carry
        // this token.
        prefs.setBooleanValue(ctx, "FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED", true);
        Phone.launch();
        assertEquals(HomeActivity.class, settle().getClass());
        assertEquals(EMAIL, prefs.getUser(ctx).getEmail());
        assertEquals("token-1", prefs.getConfig(ctx).getFirebaseToken());
        // After the refresh, the stored old version code must equal the current version code.
        assertEquals(prefs.getConfig(ctx).getVersionCode(), prefs.getConfig(ctx).getOldVersionCode());
    }

    @Test
    public void expiredLoginClearsSessionKeepingOldEmail() throws Exception {
        login(EMAIL, PASSWORD, null);
        HashMap<String, String> header = prefs.getLoginHeader(ctx);
        // A Basic header is Base64 of "email:password"; the changed password makes the stored
        // login fail on the server.
        header.put("Authorization", "Basic " + Base64.getEncoder().encodeToString((EMAIL + ":Changed1").getBytes()));
        prefs.storeLoginHeader(ctx, header);
        Phone.launch();
        assertEquals(SliderActivity.class, settle().getClass());
        assertNull(prefs.getLoginHeader(ctx));
        assertNull(prefs.getUser(ctx));
        // The header and user are cleared, but the email is kept under OLD_EMAIL.
        assertEquals(EMAIL, prefs.getValue(ctx, "OLD_EMAIL"));
    }

    @Test
    public void otherConfigStatusStillMovesOn() throws Exception {
        login(EMAIL, PASSWORD, null);
        // Only the next getConfig call answers 503; splash must still open home and show the text
        // for that status.
        server.failNext("getConfig", 503);
        Phone.launch();
        assertEquals(HomeActivity.class, settle().getClass());
        assertShows("The service is unavailable");
    }
}
