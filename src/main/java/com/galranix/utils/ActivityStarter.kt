/*
 * Starts an activity and hands its result to a lambda. A headless HandleFragment is attached to
 * the host activity under TAG and reused on later calls. startActivityForCallback stores the
 * callback in that fragment under a request code and launches from it. The fragment's
 * onActivityResult then finds the callback by that code.
 */
package com.galranix.utils

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityStarter(sourceActivity: FragmentActivity) {
    var activity: FragmentActivity = sourceActivity

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    fun getOrCreateFragment(): HandleFragment? {
        return try {
            var fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as HandleFragment?
            if (fragment == null) {
                fragment = HandleFragment()
                // commitNow attaches the fragment at once, so startActivityForResult can be called
                // on it straight after.
                activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            }
            fragment
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the caller gets null, and startActivityForCallback then neither
            // stores the callback nor starts the activity.
            null
        }
    }

    fun startActivityForCallback(
        intent: Intent,
        callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) {
        var handleFragment = getOrCreateFragment()
        // The request code is the low 16 bits of the callback's hash, from 0 to 65535. For
        // example, hash 0x12345678 gives 0x5678 (22136). A later callback with the same code
        // replaces the earlier one in the map.
        val requestCode = (callback.hashCode() and 0xffff)
        handleFragment?.putCallback(requestCode, callback)

        handleFragment?.startActivityForResult(intent, requestCode)
    }

    class HandleFragment : Fragment() {
        private val callbacks: HashMap<Int, (
            requestCode: Int, resultCode: Int, data: Intent?
        ) -> Unit> = HashMap()

        fun putCallback(
            requestCode: Int, callback: (
                requestCode: Int, resultCode: Int, data: Intent?
            ) -> Unit
        ) {
            callbacks[requestCode] = callback
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Callbacks stay in the map after they are invoked.
            val callback = callbacks[requestCode]
            callback?.invoke(requestCode, resultCode, data)
        }
    }

    companion object {
        const val TAG = "HandleFragment"
    }
}
