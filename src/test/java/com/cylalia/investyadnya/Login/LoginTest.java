/*
 * Checks sign-in through the login screen. A wrong password leaves the app on LoginActivity with
 * no header stored, and empty fields get error messages. A first sign-in stores the Basic
 * authorization header and the user, then shows the profile screen with a welcome.
 */
package com.cylalia.investyadnya.Login;

import android.content.Context;
import android.widget.EditText;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTestCase {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferenceController prefs = SharedPreferenceController.getInstance();

    @Test
    public void wrongPasswordOrEmptyFieldSaysSo() throws Exception {
        assertEquals(LoginActivity.class, login(EMAIL, "Wrong123", null).getClass());
        assertShows("Invalid email or password.");
        // A failed sign-in must store no session header.
        assertNull(prefs.getLoginHeader(ctx));
        // Nothing after the equals sign clears the field, which triggers the empty-password check.
        Phone.touch("passwordEditText=");
        tap("Login");
        assertEquals("Please enter your password.", ((EditText) view(Phone.current, R.id.passwordEditText)).getError().toString());
        Phone.touch("emailEditText=");
        tap("Login");
        assertEquals("Please enter your e-mail.", ((EditText) view(Phone.current, R.id.emailEditText)).getError().toString());
    }

    @Test
    public void firstLoginStoresSessionAndOpensProfileWithWelcome() throws Exception {
        // The "first" extra marks a first sign-in, which leads to the Basic Profile screen with a
        // Welcome message.
        assertEquals(HomeActivity.class, login(EMAIL, PASSWORD, "first").getClass());
        // The header is HTTP Basic: Base64 of email, a colon and the password.
        assertEquals("Basic " + Base64.getEncoder().encodeToString((EMAIL + ":" + PASSWORD).getBytes()),
                prefs.getLoginHeader(ctx).get("Authorization"));
        assertEquals(EMAIL, prefs.getUser(ctx).getEmail());
        assertShows("Basic Profile");
        assertShows("Welcome");
    }
}
