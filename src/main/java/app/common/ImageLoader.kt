package app.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galranix.R
import gd.f_2

/**
 * Single shared instance from getInstance; holds no state, so every load goes straight through
 * Glide with the caller's context.
 */
class ImageLoader : f_2 {
    override fun a(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun d(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun e(
        context: Context,
        url: String,
        imageView: ImageView,
    ) {
        // Decodes at a fixed 200x200 pixels whatever the view's size.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .g()
            .d(s7.i().x0(R.drawable.ps_ic_placeholder))
            .into(imageView)
    }

    override fun f(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun b(context: Context?) {
    }

    override fun c(context: Context?) {
    }

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(): ImageLoader? {
            // The outer check avoids locking once created; the inner one stops two threads that
            // both saw null from each creating an instance.
            if (instance == null) {
                synchronized(ImageLoader::class.java) {
                    if (instance == null) {
                        instance = ImageLoader()
                    }
                }
            }
            return instance
        }
    }
}
