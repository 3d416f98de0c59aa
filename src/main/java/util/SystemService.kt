/*
 * Looks up a system service through the fragment's context; requireContext throws when the
 * fragment is not attached.
 */
package util

import androidx.fragment.app.Fragment

fun Fragment.systemService(name: String): Any? = requireContext().getSystemService(name)
