/*
 * Stand-in for axet android-library's ScreenlockPreference (JitPack only, not served): the
 * the reader's keep-screen-on flag, cleared when the reader leaves the screen.
 */
package com.github.axet.androidlibrary.preferences;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenlockPreference {
    public static void onPause(Activity activity, String key) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onUserInteractionRemove() {
    }
}
