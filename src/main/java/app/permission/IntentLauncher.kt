/*
 * Abstracts where intents are started from and which context, possibly null, is available for
 * that.
 */
package app.permission

import android.content.Context
import android.content.Intent

interface IntentLauncher {
    fun launch(intent: Intent)

    fun getContext(): Context?
}
