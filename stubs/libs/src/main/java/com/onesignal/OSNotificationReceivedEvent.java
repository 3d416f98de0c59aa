/*
 * Stand-in for OneSignal's received-notification event (v4 API, see OneSignal): the extension gets it,
 * and what it completes with is shown (null shows nothing), built as the SDK builds it.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class OSNotificationReceivedEvent {
    static final String CHANNEL_ID = "fcm_fallback_notification_channel";

    private final Context context;
    private final OSNotification notification;

    OSNotificationReceivedEvent(Context context, OSNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Each call here posts the notification again, and nothing shows if it is never called;
     * OneSignal ignores a second call and shows the original after a timeout.
     */
    public void complete(OSNotification shown) {
        if (shown == null) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(shown.getTitle())
                .setContentText(shown.getBody())
                .setAutoCancel(true);
        if (shown instanceof OSMutableNotification && ((OSMutableNotification) shown).getExtender() != null) {
            builder = ((OSMutableNotification) shown).getExtender().extend(builder);
        }
        manager.notify(shown.getAndroidNotificationId(), builder.build());
    }

    @Override
    public String toString() {
        return "OSNotificationReceivedEvent{notificationId=" + notification.getNotificationId() + "}";
    }
}
