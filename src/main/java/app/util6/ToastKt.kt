/*
 * Helpers that show a Toast from a Context, View, framework Fragment or androidx Fragment, each in
 * a short and a long variant, by string resource or by text. Every non-Context helper finds a
 * Context and hands off to the matching Context function, which builds and shows the Toast at
 * once.
 */
package app.util6

import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * The framework Fragment's activity is passed on unchecked, so these calls need the fragment to be
 * attached.
 */
fun Fragment.showFragmentToast(resId: Int) = activity.showToast(resId)
fun Fragment.showFragmentToastText(text: CharSequence) = activity.showToastText(text)
fun Context.showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
fun Context.showToastText(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun View.showViewToast(resId: Int) = context.showToast(resId)
fun View.showViewToastText(text: CharSequence) = context.showToastText(text)
/**
 * The !! throws NullPointerException when the androidx fragment has no activity, for example
 * before attach or after detach.
 */
fun androidx.fragment.app.Fragment.showAndroidxFragmentToast(resId: Int) = activity!!.showToast(resId)
fun androidx.fragment.app.Fragment.showAndroidxFragmentToastText(text: CharSequence) = activity!!.showToastText(text)

fun Fragment.showLongFragmentToast(resId: Int) = activity.showLongToast(resId)
fun Fragment.showLongFragmentToastText(text: CharSequence) = activity.showLongToastText(text)
/**
 * Same as showToast but with LENGTH_LONG; the View and Fragment long variants below all end up
 * here or in showLongToastText.
 */
fun Context.showLongToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
fun Context.showLongToastText(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
fun View.showLongViewToast(resId: Int) = context.showLongToast(resId)
fun View.showLongViewToastText(text: CharSequence) = context.showLongToastText(text)
fun androidx.fragment.app.Fragment.showLongAndroidxFragmentToast(resId: Int) = activity!!.showLongToast(resId)
fun androidx.fragment.app.Fragment.showLongAndroidxFragmentToastText(text: CharSequence) = activity!!.showLongToastText(text)
