/*
 * Handles Firebase Cloud Messaging callbacks. A data message is turned into a high-priority
 * notification that opens MainActivity with the message's title and text as extras. A new
 * registration token is handed to TokenRegistrar and then logged.
 */
package com.teldabex.teldabex.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldabex.teldabex.ui.home.MainActivity;

import util.Logger;
import app.util.NotificationHelper;
import app.util.TokenRegistrar;

public class FCMService extends FirebaseMessagingService {

    public void onTokenRefreshed(String refreshedToken) {
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a data payload are ignored; a missing "title" or "message" key yields
        // null, which is passed on unchanged.
        if (remoteMessage.getData().size() > 0) {
            String message = remoteMessage.getData().get("message");
            String title = remoteMessage.getData().get("title");
            showNotification(title, message);
        }
    }

    /**
     * Shows a notification that opens the main screen when tapped.
     */
    private void showNotification(String title, String message) {
        Intent messageIntent = new Intent(this, MainActivity.class);
        messageIntent.putExtra("title", title);
        messageIntent.putExtra("message", message);
        // With the fixed request code 0, FLAG_UPDATE_CURRENT makes each new message overwrite the
        // extras of the existing pending intent instead of creating another; newer Android
        // releases require an explicit mutability flag such as FLAG_IMMUTABLE.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // If MainActivity is already in the task, the activities above it are cleared instead of
        // another copy being stacked on top.
        messageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, messageIntent, flags);

        Notification.Builder builder = new NotificationHelper(this)
                .buildNotification(title, message, false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed id 153002 makes each new message replace the previous notification rather
            // than adding another.
            notificationManager.notify(153002, builder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        // Registration runs before onTokenRefreshed and before the token is logged.
        TokenRegistrar.create(this).resetAndRegister(token);
        onTokenRefreshed(token);
        Logger.d("Refreshed token: " + token);
    }
}
