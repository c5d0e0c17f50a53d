/*
 * Walks through the settings screen's actions on a logged-in home activity: clearing the start
 * preference stored on the server, emptying the cache directory, and opening the financial
 * parameters and change-password screens. The test first stores a remembered choice through the
 * API and writes a file into the cache. Each action therefore has an effect the test can check
 * afterwards.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.ChangePassword.ChangePasswordActivity;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.Setting.assumption.AssumptionFragment;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings ("Others"); its logout is LogoutTest's. */
public class SettingsTest extends AppTestCase {
    @Test
    public void settingsClearPreferenceAndCacheAndOpenParametersAndChangePassword() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        // Sets a remembered start choice through the API directly, so "Clear Preference" has a
        // value to remove.
        ApiClient.get().updateUserRememberChoice(SharedPreferenceController.getInstance().getLoginHeader(home), "stock").execute();
        File cached = new File(home.getCacheDir(), "page.html");
        Files.write(cached.toPath(), "<html/>".getBytes());
        // The home start-up dialogs are closed first, so the taps that follow reach the settings
        // screen.
        closeDialogs();
        home.openOthers();
        settle();

        tap("Clear Preference");
        assertShows("Preferences cleared");
        // A fresh login reads the preferences back from the server; an empty string shows they
        // were cleared there, not only on the device.
        assertEquals("", ApiClient.get().login(EMAIL, PASSWORD).execute().body().getPreferences());
        tap("Clear Cache");
        assertShows("App cache cleared");
        // The file written into getCacheDir must be gone after "Clear Cache".
        assertFalse(cached.exists());
        tap("Financial Parameters");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AssumptionFragment);
        // Returns from the parameters fragment to the settings list before the next tap.
        tap("back");
        tap("Change Password");
        assertEquals(ChangePasswordActivity.class, Phone.current.getClass());
    }
}
