/*
 * Makes the view clickable again once its posted delay runs out.
 */
package club.miviria.app.business.book

import android.view.View

class PreviousPageEnableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
