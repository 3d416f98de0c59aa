/*
 * Defines a show/hide contract for a loading indicator and implements it as a DialogFragment. The
 * dialog inflates dialog_loading into a transparent, undimmed, untitled window that touches
 * outside cannot cancel. showLoading adds it to the FragmentManager passed at construction, and
 * hide dismisses it.
 */
package com.galranix.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.galranix.R

interface ILoadingView {

    fun showLoading(msg: String = "")
    fun hide()

    class LoadingDialog : DialogFragment, ILoadingView {
         var hostManager : FragmentManager? = null


        // The no-argument constructor lets the framework recreate the fragment, and an instance
        // built this way has no hostManager.
        constructor(): super()

        constructor(fragmentMrg : FragmentManager) : this() {
            this.hostManager = fragmentMrg
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            // The window is styled here because the dialog already exists but has no content view
            // yet, and requestWindowFeature needs that.
            dialog?.apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setCanceledOnTouchOutside(false)
                window?.setDimAmount(0f)
                requestWindowFeature(STYLE_NO_TITLE);
            }

            return LayoutInflater.from(context).inflate(R.layout.dialog_loading, container, false)
        }

        override fun showLoading(msg: String) {
            hostManager?.also {
                // Shown under an empty tag. Does nothing while hostManager is null. show() sets the
                // fragment manager at once while isAdded waits for the transaction to run.
                @Suppress("DEPRECATION")
                if (fragmentManager == null) show(it,"")
            }
        }

        override fun hide() {
            // fragmentManager is set only once showLoading has run, so calling hide before showing
            // does nothing.
            @Suppress("DEPRECATION")
            if (fragmentManager != null) dismiss()
        }
    }
}
