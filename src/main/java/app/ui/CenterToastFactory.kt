/*
 * Builds a short-duration toast centred on screen, showing a custom inflated layout and created
 * with the application context.
 */
package app.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import club.miviria.app.R
import club.miviria.app.SjrcApp

/**
 * As a () -> Toast function it can be passed directly to lazy as the initializer.
 */
class CenterToastFactory : () -> Toast {
    override fun invoke(): Toast {
        val app = SjrcApp.AppContextHolder
        val toast = Toast(app.getContext())
        val inflate = LayoutInflater.from(app.getContext()).inflate(R.layout.layout_toast2, null)
        toast.view = inflate
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER,0,0)
        return toast
    }
}
