/*
 * Lets a catch block discard its throwable explicitly; the call does nothing.
 */
package app.books.util

inline fun Throwable.ignore() = Unit
