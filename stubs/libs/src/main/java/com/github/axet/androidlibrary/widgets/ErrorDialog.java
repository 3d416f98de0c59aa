/*
 * Stand-in for axet android-library's ErrorDialog (JitPack only, not served): shows an error's
 * message in a dialog; Post does it from a worker thread.
 */
package com.github.axet.androidlibrary.widgets;

import android.app.Activity;
import android.app.AlertDialog;

public class ErrorDialog {
    public static void Error(Activity activity, Throwable e) {
        String msg = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
        new AlertDialog.Builder(activity).setTitle("Error").setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void Post(Activity activity, Throwable e) {
        activity.runOnUiThread(() -> Error(activity, e));
    }
}
