package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.teldabex.app.R;

/**
 * Builds and posts the app's notifications: messages and notices on an alerting channel, the
 * Wi-Fi log's running notice (a service's foreground notification) on a silent one.
 */
public class NotificationHelper {

    private static final String CHANNEL_MESSAGES = "teldabex_messages";
    private static final String CHANNEL_USAGE = "teldabex_usage";
    private static final int FOREGROUND_ID = 153001;

    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_MESSAGES, "Messages",
                    NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_USAGE, "Wi-Fi usage",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * An alerting notification with the title and message; autoCancel removes it once tapped.
     */
    public Notification.Builder buildNotification(String title, String message, boolean autoCancel) {
        return builder(CHANNEL_MESSAGES, title, message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(autoCancel);
    }

    public void showNotification(String title, String message, boolean autoCancel, int id) {
        if (manager != null) {
            manager.notify(id, buildNotification(title, message, autoCancel).build());
        }
    }

    /**
     * Puts the service this helper was made with in the foreground with this notice.
     */
    public void showForegroundNotification(String title, String message) {
        ((Service) context).startForeground(FOREGROUND_ID, silentNotification(title, message));
    }

    /**
     * Replaces the foreground notice's text without sound or vibration.
     */
    public void showSilentNotification(String title, String message) {
        if (manager != null) {
            manager.notify(FOREGROUND_ID, silentNotification(title, message));
        }
    }

    private Notification silentNotification(String title, String message) {
        return builder(CHANNEL_USAGE, title, message)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @SuppressWarnings("deprecation")
    private Notification.Builder builder(String channel, String title, String message) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel)
                : new Notification.Builder(context);
        int icon = context.getApplicationInfo().icon;
        return builder
                .setSmallIcon(icon != 0 ? icon : R.drawable.ic_teldabex_icon_placeholder)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message));
    }
}
