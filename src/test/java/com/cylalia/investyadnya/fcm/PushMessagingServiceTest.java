/*
 * Covers push handling by the manifest's messaging service. A received message is broadcast as
 * NOTIFICATION_RECEIVED and posted as a notification. Starting the notification's intent opens the
 * home screen with the fragment for the message type. A token received before sign-in is
 * registered once the home screen starts.
 */
package com.cylalia.investyadnya.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.ModelPortfolio.ModelPortfolioFragment;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushMessagingServiceTest extends AppTestCase {
    @Test
    public void pushIsAnnouncedAndItsNotificationOpensTheScreenOfItsType() throws Exception {
        login(EMAIL, PASSWORD, null);
        Application app = RuntimeEnvironment.getApplication();
        // handleIntent with the RECEIVE action delivers a data message the way the platform does;
        // the extras become the message data.
        service().handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Portfolio rebalanced")
                .putExtra("notificationType", "ModelPortfolio").putExtra("blogURL", "https://portal.example/model-portfolio-articles/q3"));

        assertEquals("NOTIFICATION_RECEIVED", shadowOf(app).getBroadcastIntents().get(0).getAction());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Portfolio rebalanced", shadowOf(shown).getContentTitle());
        // Starts the intent saved in the notification's PendingIntent, as tapping the notification
        // would.
        Phone.start(shadowOf(shown.contentIntent).getSavedIntent());
        settle();
        // The ModelPortfolio type must put a ModelPortfolioFragment in the frame, carrying the
        // blog URL from the message.
        ModelPortfolioFragment screen = (ModelPortfolioFragment) ((HomeActivity) Phone.current).getSupportFragmentManager().findFragmentById(R.id.frame);
        assertEquals("https://portal.example/model-portfolio-articles/q3", screen.blogURL);
    }

    @Test
    public void newTokenIsRegisteredOnTheNextHomeStart() throws Exception {
        service().onNewToken("device-1");
        login(EMAIL, PASSWORD, null);
        Map<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(RuntimeEnvironment.getApplication());
        // A 200 when deleting the Android token is taken as proof that the home screen registered
        // the token.
        assertEquals(200, ApiClient.get().deleteFirebaseToken(header, "Android").execute().code());
    }

    /** The messaging service the manifest declares, as the platform creates it. */
    private static FirebaseMessagingService service() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class is looked up through the manifest's MESSAGING_EVENT service, so the test
        // follows whatever service the manifest declares.
        ResolveInfo declared = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        return Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
    }
}
