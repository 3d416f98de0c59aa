package app.util5

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

object TransitionFactory {
    /** A cross-fade from one drawable to the other; a missing start fades in from transparent. */
    fun createTransition(from: Drawable?, to: Drawable): TransitionDrawable =
        TransitionDrawable(arrayOf(from ?: ColorDrawable(0), to)).apply { isCrossFadeEnabled = true }
}
