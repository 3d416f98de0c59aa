/*
 * Replaces a view's background with a TransitionDrawable that TransitionFactory builds from the
 * current background and a new color or drawable. The drawable is returned so the caller can start
 * the transition, and setBackground is the single place where the background is assigned.
 */
package app.util5

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt

object ViewBackgrounds {
    fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun transitionToColor(view: View, @ColorInt toColor: Int): TransitionDrawable {
        // When the view has no background, its solidColor becomes the starting color.
        val from = view.background ?: ColorDrawable(view.solidColor)
        val td = TransitionFactory.createTransition(from, ColorDrawable(toColor))
        setBackground(view, td)
        return td
    }

    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    fun transitionToDrawable(view: View, toDrawable: Drawable): TransitionDrawable {
        // Unlike transitionToColor, this passes a null background on unchanged.
        val from = view.background
        val td = TransitionFactory.createTransition(from, toDrawable)
        setBackground(view, td)
        return td
    }

}
