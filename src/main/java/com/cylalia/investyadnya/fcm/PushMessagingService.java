package com.cylalia.investyadnya.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * A new device token is stored here for HomeActivity to send on its next start. A pushed message
 * arrives here. It tells a running HomeActivity to refresh its badge, and shows a notification
 * whose tap opens HomeActivity with the message's notificationType, userExpPlan, blogURL and
 * freeVideoId, which pick the screen it starts on.
 */
public class PushMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "notifications";
    private static final String[] EXTRAS = {"notificationType", "userExpPlan", "blogURL", "freeVideoId"};

    @Override
    public void onNewToken(String token) {
        // The token is only stored here. The flag tells HomeActivity it still has to be sent.
        SharedPreferenceController.getInstance().setValue(this, "FIREBASE_KEY_ACCESS_TOKEN", token);
        SharedPreferenceController.getInstance().setBooleanValue(this, "FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED", true);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Sent before the notification is built, so a running HomeActivity can update its badge.
        sendBroadcast(new Intent("NOTIFICATION_RECEIVED"));

        Intent intent = new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A key missing from the data payload puts a null extra.
        for (String key : EXTRAS) intent.putExtra(key, message.getData().get(key));
        // A new request code per message keeps FLAG_UPDATE_CURRENT from overwriting the extras of
        // an earlier notification's intent. The cast keeps the low 32 bits of the time.
        int id = (int) System.currentTimeMillis();
        PendingIntent tap = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteMessage.Notification shown = message.getNotification();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating an existing channel again leaves the user's
        // settings for it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        // A data-only message has no notification part, so its title and body are read from the
        // data map.
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(shown != null ? shown.getTitle() : message.getData().get("title"))
                .setContentText(shown != null ? shown.getBody() : message.getData().get("body"))
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
    }
}
