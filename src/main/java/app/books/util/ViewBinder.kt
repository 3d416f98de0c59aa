/*
 * Functional contract that fills a view from a nullable value.
 */
package app.books.util

import android.view.View

/**
 * 视图绑定器
 *
 */
fun interface ViewBinder<T> {

    fun bind(value: T?, view: View)
}
