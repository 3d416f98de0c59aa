/*
 * Stand-in for the OneSignal push SDK (v4 API), a push service that is not rebuilt here: it keeps
 * what the app hands it, so the app's own code runs.
 */
package com.onesignal;

public class OneSignal {
    private static String language;

    public static void setLanguage(String language) {
        OneSignal.language = language;
    }

    public static String getLanguage() {
        return language;
    }
}
