/*
 * Contract for filling a view from a nullable value and its index.
 */
package app.books.util

import android.view.View

/**
 * 视图绑定器
 *
 */
interface IndexedViewBinder<T> {

    fun bind(value: T?, index: Int, view: View)
}
