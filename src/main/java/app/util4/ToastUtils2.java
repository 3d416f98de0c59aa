/*
 * Shows short toasts on the UI thread and drops a repeat of the same text within MIN_INTERVAL_MS.
 */
package app.util4;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import club.miviria.app.SjrcApp;
import com.blankj.utilcode.util.ThreadUtils;

public class ToastUtils2 {

    public static long lastToastTime;
    public static final long MIN_INTERVAL_MS = 1000L;
    public static String lastMessage;

    public static void show2(Context context, final String message) {
        // isWithinThrottle runs first and moves lastToastTime only once the window has passed, so
        // a different message inside the window shows without restarting it: "A" at 0 ms shows,
        // "A" at 500 is dropped, "B" at 600 shows, and "B" at 1200 shows and resets the time.
        if (isWithinThrottle() && TextUtils.equals(message, lastMessage)) return;
        Context ctx = SjrcApp.AppContextHolder.getContext();
        if (ctx == null) ctx = context.getApplicationContext();
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
            lastMessage = message;
        } else {
            // Off the main thread, lastMessage changes only when the posted task runs.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Context ctx = SjrcApp.AppContextHolder.getContext();
                    if (ctx == null) ctx = context.getApplicationContext();
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                    setLastMessage(message);
                }
            });
        }
    }

    public static boolean isWithinThrottle() {
        long now = System.currentTimeMillis();
        if (now - lastToastTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastToastTime = now;
        return false;
    }

    public static String setLastMessage(String lastMessage1) {
        lastMessage = lastMessage1;
        return lastMessage;
    }


}
