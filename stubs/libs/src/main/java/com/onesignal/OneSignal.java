/*
 * Stand-in for the OneSignal push SDK (v4 API), a push service that is not rebuilt here: it keeps
 * what the app hands it, so the app's own code runs.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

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
}
