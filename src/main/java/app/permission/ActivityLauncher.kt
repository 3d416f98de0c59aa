/*
 * Starts intents from an activity held through a weak reference. Once the activity is collected,
 * launch does nothing and getContext returns null.
 */
package app.permission

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

internal class ActivityLauncher(activity: AppCompatActivity) : IntentLauncher {
    private val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)

    override fun launch(intent: Intent) {
        activityRef.get()?.startActivity(intent)
    }

    override fun getContext(): Context? {
        return activityRef.get()
    }
}
