/*
 * Inflates one layout per row and passes each row's QuickViewBinder and its item to bindAction,
 * starting from an empty list.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class BindingAdapter<T>(
    ctx: Context,
    val layout: Int,
    val bindAction: (QuickViewBinder, T) -> Unit
) : ArrayListAdapter<T>(ctx, mutableListOf<T>()) {

    override fun createView(position: Int, parent: ViewGroup): View {
        val view = inflater.inflate(layout, parent, false)
        return QuickViewBinder(context, view, position).getView()
    }

    override fun bindView(position: Int, view: View) {
        // The cast expects the row's tag to hold a QuickViewBinder; a recycled row's position is
        // updated before bindAction runs.
        val viewBinder = view.tag as QuickViewBinder
        viewBinder.updatePosition(position)
        bindAction.invoke(viewBinder, getItem(position))
    }
    
}
