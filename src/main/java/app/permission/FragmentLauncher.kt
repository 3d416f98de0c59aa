/*
 * Starts intents through a fragment held by a weak reference, so keeping a launcher does not keep
 * the fragment alive. Once the fragment is collected, launch does nothing.
 */
package app.permission

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

internal class FragmentLauncher(fragment: Fragment) : IntentLauncher {
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    override fun launch(intent: Intent) {
        fragmentRef.get()?.startActivity(intent)
    }

    override fun getContext(): Context? {
        // Null if the fragment was collected or is not attached.
        return fragmentRef.get()?.context
    }
}
