/*
 * Creates FCMService through Robolectric and calls its two messaging callbacks directly. A
 * data-only message must post a notification whose tap intent opens MainActivity with the title
 * and message as extras. A new token, sent while a user is signed in, must end with a private key
 * in AppPreferences that equals what the backend returns for that same token.
 */
package com.teldabex.teldabex.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Users;
import testing.Views;

/** Push messages: the messaging service the manifest declares, as the messaging library calls it. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Test
    public void dataMessageShowsANotificationThatOpensTheMessage() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Payment received");
        data.putString("message", "Your wallet was funded");
        // The RemoteMessage is built only from a Bundle with title and message keys, with no
        // notification payload.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification the manager holds, which is the one posted just
        // above.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent reads the Intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Payment received", open.getStringExtra("title"));
        assertEquals("Your wallet was funded", open.getStringExtra("message"));
    }

    @Test
    public void newTokenIsRegisteredWithTheBackend() throws Exception {
        JSONObject user = Users.register("Token Holder");
        // Signing in first gives the service a session to register the token under.
        Users.signIn(user);
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onNewToken("device-token-1");

        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Registration finishes asynchronously, so the loop idles up to 100 times until a key
        // appears. If none comes, the assertion below fails instead of the loop hanging.
        for (int i = 0; i < 100 && prefs.getPrivateKey() == null; i++) Views.idle();
        // the backend hands the same key again only for the token it holds
        JSONObject again = Users.call("PUT", "users/token/device-token-1", user.getString("jwt"), null);
        assertEquals(again.getString("data"), prefs.getPrivateKey());
    }
}
