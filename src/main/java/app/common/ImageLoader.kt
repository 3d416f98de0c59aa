/*
 * Adapts Glide to the PictureSelector ImageEngine, so the picker's images load through Glide with
 * the caller's Context. Grid cells are resized and center-cropped, and getInstance lazily builds
 * the single instance that PictureSelectHelper passes to the picker.
 */
package app.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galranix.R
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine

class ImageLoader : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView,
    ) {
        // A fixed 200x200 target keeps grid thumbnails small whatever the source size, and
        // centerCrop fills the square cell.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ps_ic_placeholder))
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(): ImageLoader? {
            // The outer check skips locking once the instance exists, and the inner check stops
            // two threads that both saw null from each creating one.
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
