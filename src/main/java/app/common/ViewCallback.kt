/*
 * Callback interface through which an implementer receives a ready View.
 */
package app.common

import android.view.View

interface ViewCallback {
  fun onViewReady(view: View)
}
