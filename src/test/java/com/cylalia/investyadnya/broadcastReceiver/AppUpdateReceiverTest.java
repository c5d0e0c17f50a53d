/*
 * Sends the package-replaced broadcast and checks that the receiver empties the app's cache
 * folder. The file sits in a subfolder, so the check also covers recursive deletion.
 */
package com.cylalia.investyadnya.broadcastReceiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateReceiverTest {
    @Test
    public void replacingTheAppClearsItsCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getCacheDir(), "webview/page.html");
        page.getParentFile().mkdirs();
        page.createNewFile();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // Broadcasts are delivered on the main looper, so it must run before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.exists());
    }
}
