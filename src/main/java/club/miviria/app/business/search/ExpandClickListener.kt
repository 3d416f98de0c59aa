package club.miviria.app.business.search

import android.view.View

/**
 * A click runs onAccept once; the view takes no further clicks until delayMillis have passed.
 */
abstract class ExpandClickListener(private val view: View, private val delayMillis: Long) : View.OnClickListener {

    abstract fun onAccept()

    override fun onClick(v: View?) {
        view.isClickable = false
        onAccept()
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
