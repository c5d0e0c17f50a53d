/*
 * Drives the change-password screen through its UI against the in-process test server. open signs
 * in, closes the start-up dialogs and starts the screen. submit fills the three fields and taps
 * the button. The first test makes each check fail in turn and dismisses each dialog before the
 * next. The second test checks that a success finishes the screen and stores a login header the
 * server accepts.
 */
package com.cylalia.investyadnya.ChangePassword;

import android.app.Activity;
import android.content.Intent;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePasswordTest extends AppTestCase {

    static Activity open(String email, String password) throws Exception {
        login(email, password, null);
        // The home screen opens dialogs at start-up, and they must be closed before another
        // activity is started on top.
        closeDialogs();
        return Phone.start(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
    }

    static void submit(String old, String neu, String confirm) throws Exception {
        // Phone.touch with "field=text" types the text into the field named before the equals
        // sign.
        Phone.touch("oldPasswordHelveticaEditText=" + old);
        Phone.touch("newPasswordHelveticaEditText=" + neu);
        Phone.touch("confirmPasswordHelveticaEditText=" + confirm);
        tap("Change Password");
    }

    @Test
    public void badEntriesAreRefusedAndAWrongOldPasswordReported() throws Exception {
        open(EMAIL, PASSWORD);
        submit("abc", "Newpass1", "Newpass1");
        assertShows("Please enter old password.");
        tap("OK");
        submit(PASSWORD, "abcdefg", "abcdefg");
        assertShows("Password Must Have At Least One Letter, One Digit and Length Should Be Minimum 6 Characters Long");
        tap("OK");
        submit(PASSWORD, "Newpass1", "Newpass2");
        assertShows("Password does not match.");
        tap("OK");
        submit(PASSWORD, PASSWORD, PASSWORD);
        assertShows("This password is the same as your last password.");
        tap("OK");
        submit("Wrong123", "Newpass1", "Newpass1");
        assertShows("-- toast: Your have entered wrong old password.");
        // After the rejected change, the old password must still log in, which proves the server
        // left the account unchanged.
        assertEquals(200, ApiClient.get().login(EMAIL, PASSWORD).execute().code());
    }

    @Test
    public void successStoresTheNewLoginHeader() throws Exception {
        Activity screen = open("ravi@example.com", "Ravi1234");
        submit("Ravi1234", "Ravi5678", "Ravi5678");
        assertShows("-- toast: Your password changed successfully.");
        assertTrue(screen.isFinishing());
        // The stored header must be accepted by the server, so it has to carry the new password,
        // not the old one.
        assertEquals(200, ApiClient.get().getUserProfileCompleteStatus(
                SharedPreferenceController.getInstance().getLoginHeader(screen)).execute().code());
    }
}
