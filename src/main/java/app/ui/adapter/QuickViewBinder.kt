package app.ui.adapter

import android.content.Context
import android.view.View

/**
 * Holds an item view of a BindingAdapter (kept in the view's tag) and the position it shows.
 */
class QuickViewBinder(val context: Context, private val view: View, var position: Int) {
    init {
        view.tag = this
    }

    fun getView(): View = view

    fun updatePosition(position: Int) {
        this.position = position
    }
}
