package manager

import android.app.Activity
import java.util.Stack

/**
 * The activities that registered themselves, in the order they did.
 */
class AppManager private constructor() {
    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }

    private val activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.removeAll { it.isFinishing || it.isDestroyed }
        activities.add(activity)
    }
}
