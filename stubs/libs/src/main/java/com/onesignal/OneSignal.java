/*
 * Stand-in for the OneSignal push SDK (v4 API), a push service that is not rebuilt here: it keeps
 * what the app hands it, so the app's own code runs.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class OneSignal {
    private static String language;
    private static String playerId;

    /** The device's player id: made once per install, as the push service assigns one. */
    public static void initWithContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("onesignal_stand_in", Context.MODE_PRIVATE);
        playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
    }

    /** Null until initWithContext, as before the push service has registered the device. */
    public static OSDeviceState getDeviceState() {
        return playerId == null ? null : new OSDeviceState(playerId);
    }

    public static void setLanguage(String language) {
        OneSignal.language = language;
    }

    public static String getLanguage() {
        return language;
    }

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.v("OneSignal", level + ": " + message);
    }

    /** The extension the app names in its manifest meta-data com.onesignal.NotificationServiceExtension. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    /**
     * A push arriving on the device, delivered as the SDK delivers it: the class named in the manifest
     * meta-data is created by reflection (it must be public, with a public no-argument constructor) and
     * gets the event; with no extension the notification is shown as it came.
     */
    public static void receiveNotification(Context context, OSNotification notification) throws ReflectiveOperationException {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Bundle meta = info.metaData;
        String name = meta == null ? null : meta.getString("com.onesignal.NotificationServiceExtension");
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(context, notification);
        if (name == null) {
            event.complete(notification);
            return;
        }
        OSRemoteNotificationReceivedHandler handler = (OSRemoteNotificationReceivedHandler) Class.forName(name).getConstructor().newInstance();
        handler.remoteNotificationReceived(context, event);
    }
}
