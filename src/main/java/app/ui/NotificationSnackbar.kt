/*
 * Shows a long-duration Snackbar whose content is a custom inflated layout on a transparent
 * background. Tapping that layout opens the message detail screen with the notification passed
 * along.
 */
package app.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import club.miviria.app.R
import club.miviria.app.net.entity.NotificationEntity

import com.google.android.material.snackbar.Snackbar

import com.alibaba.android.arouter.launcher.ARouter

/**
 *  desc   : 显示可点击打开消息详情的 Snackbar
 */
object NotificationSnackbar {
    fun showSnackbar(view: View, t: NotificationEntity) {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view

        // Only when the anchor view's params are LinearLayout params are they copied and centred;
        // otherwise the Snackbar keeps its default placement.
        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            val snackbarParams = LinearLayout.LayoutParams(layoutParams)
            snackbarParams.gravity = Gravity.CENTER
            snackbarLayout.layoutParams = snackbarParams
        }

        val inflate = LayoutInflater.from(snackbarLayout.context).inflate(R.layout.layout_toast_time_used_up, null)

        (snackbarLayout as? ViewGroup)?.addView(inflate)
        inflate.setOnClickListener { v -> onMessageClick(t, v) }
        // A transparent background leaves only the inflated layout visible.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        snackbar.show()
    }

    /**
     * Routes through ARouter, passing the entity as a Serializable under key_message_entity.
     */
    private fun onMessageClick(t: NotificationEntity, view: View){
       ARouter.getInstance().build("/app/MessageDetailActivity")
            .withSerializable("key_message_entity", t)
            .navigation()
    }
}
