/*
 * Shows toasts in two ways. Error and success toasts are built fresh on each call and placed at
 * the bottom, 16 dp up. Plain messages instead reuse one centred toast, which CenterToastFactory
 * creates on first use. Every show method ignores null or empty messages.
 */
package app.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import club.miviria.app.R
import club.miviria.app.SjrcApp

import app.common.dpToPx

import app.util5.UiThread

/**
 *  desc   : Toast 工具，居中的 Toast 可重复使用
 */
object ToastHelper {
    /**
     * Returns the object itself, so calls through instance reach the same shared toast.
     */
    val instance get() = this


    // 首次使用时才创建
    private val lazyToast by lazy(CenterToastFactory())

    fun getToast(): Toast {
        return lazyToast
    }

    fun showErrorToast(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        val app = SjrcApp.AppContextHolder
        val toast = Toast(app.getContext())
        val inflate = LayoutInflater.from(app.getContext()).inflate(R.layout.layout_toast_error, null)
        inflate.findViewById<TextView>(com.galranix.R.id.tv_content).apply {
            text = message
        }
        toast.view = inflate
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(16))
        toast.show()
    }

    fun showSuccessToast(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        val app = SjrcApp.AppContextHolder
        val toast = Toast(app.getContext())
        val inflate = LayoutInflater.from(app.getContext()).inflate(R.layout.layout_toast_success, null)
        inflate.findViewById<TextView>(com.galranix.R.id.tv_content).apply {
            text = message
        }
        toast.view = inflate
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(16))
        toast.show()
    }

    fun showToast(message: String?){
        if (message.isNullOrEmpty()) {
            return
        }
        // Rewrites the text in the shared toast's view before showing it; if the view or
        // tv_content is missing, the previous text stays and the toast still shows.
        getToast().view?.findViewById<TextView>(com.galranix.R.id.tv_content)?.text = message
        getToast().show()
    }

    /**
     * Runs showToast inside a UiThread block.
     */
    fun showToastOnUiThread(message: String?){
        UiThread {
            showToast(message)
        }
    }

}
