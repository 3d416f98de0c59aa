/*
 * Stand-in for axet android-library's RotatePreferenceCompat (JitPack only, not served): applies
 * the screen-rotation setting (the preference under key: "true" follows the sensor, else locked).
 */
package com.github.axet.androidlibrary.preferences;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

public class RotatePreferenceCompat {
    public static void onCreate(Activity activity, String key) {
        onResume(activity, key);
    }

    public static void onResume(Activity activity, String key) {
        boolean rotate = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, true);
        activity.setRequestedOrientation(rotate ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void onDestroy(Activity activity) {
    }
}
