package com.cylalia.investyadnya;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylalia.investyadnya.Login.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import standin.StandInServer;
import standin.host.Phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on the host as the phone stand-in does: the stand-in backend in-process, the app's base-URL
 * setting pointed at it, the manifest's content providers created before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String EMAIL = "demo@example.com";
    protected static final String PASSWORD = "Demo1234";
    /**
     * One server per test class, so the tests in a class share its accounts and any password
     * change.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before any test of the class starts the app, so every request goes to this server.
        System.setProperty(Phone.BASE_URL_SETTING, server.baseUrl());
        Phone.print = false;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void bootDevice() throws Exception {
        // Drops the previous test's screen so nothing carries over.
        Phone.current = null;
        Phone.bootProviders();
    }

    /** Runs what the app posted last (ButterKnife re-enables clicks that way), as the phone's looper would. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run (main looper, network replies, started activities) until the screen is still. */
    protected static Activity settle() throws Exception {
        return Phone.settle(Duration.ofSeconds(15));
    }

    /** Signs in through the login screen, as a user does; returns the activity the app opens next. */
    protected static Activity login(String email, String password, String firstTime) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // Without firstTime the intent has no "firsttime" extra at all.
        if (firstTime != null) intent.putExtra("firsttime", firstTime);
        Phone.start(intent);
        // A "fieldId=text" touch fills that field; a plain label, as a few lines below, presses
        // the view showing it.
        Phone.touch("emailEditText=" + email);
        Phone.touch("passwordEditText=" + password);
        Phone.touch("Login");
        return settle();
    }

    /** The visible texts of the current screen, its dialog and latest toast. */
    protected static String screen() {
        return Phone.screen();
    }

    protected static void assertShows(String text) {
        assertTrue("screen should show \"" + text + "\":\n" + screen(), screen().contains(text));
    }

    protected static void tap(String text) throws Exception {
        assertTrue("nothing to tap: " + text + "\n" + screen(), Phone.touch(text));
        settle();
    }

    protected static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Closes every showing dialog until none is left (the home screen's start-up dialogs open one another). */
    protected static void closeDialogs() throws Exception {
        // Settles after each pass, since closing one dialog can open the next; stops after a pass
        // that finds none showing.
        for (boolean open = true; open; settle()) {
            open = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) { d.dismiss(); open = true; }
        }
    }

    /**
     * The URL of the last file the app gave DownloadManager, then the status the stand-in server answers
     * for its path after "/rest/" with the request's headers (0 for a URL outside "/rest/").
     */
    protected static String lastDownload() throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // The latest request; this throws when the app has made no download.
        ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(dm.getRequestCount() - 1));
        String url = r.getUri().toString();
        int status = 0;
        if (url.contains("/rest/")) {
            // 6 is the length of "/rest/": ".../rest/report/1.pdf" asks the server for its base
            // URL plus "report/1.pdf".
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + url.substring(url.indexOf("/rest/") + 6)).openConnection();
            // The app's request headers go along, so a file behind the login header answers as it
            // would for the app.
            r.getRequestHeaders().forEach(h -> c.setRequestProperty(h.first, h.second));
            status = c.getResponseCode();
            c.disconnect();
        }
        return url + " " + status;
    }
}
