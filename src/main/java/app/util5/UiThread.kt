package app.util5

import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread: at once when already there, else posted to the main looper.
 */
fun UiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
