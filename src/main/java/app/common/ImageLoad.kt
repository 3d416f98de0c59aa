/*
 * Loads remote images into an ImageView through Glide. When a URL contains cdnHost, a resize path
 * segment is first placed right after the host. loadImage, loadBookCover and loadHeadUrl each
 * build a single Glide request that uses full disk caching and a default drawable for placeholder
 * and error. setUrl posts to loadUrlSized so the view's measured size reaches ImageUrlRewriter,
 * and isActivityGone stops that path once the host Activity is finishing or destroyed.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.galranix.R

const val cdnEnabled = true
const val cdnHost = "https://cdn.example/"
/**
 * Each segment is inserted directly after cdnHost, so cdnHost + "a.jpg" becomes cdnHost +
 * cdnSmallPath + "a.jpg"; the small segment asks for width 200 and the large one for width 1200.
 */
const val cdnSmallPath = "cdn-cgi/image/width=200/"
const val cdnLargePath = "cdn-cgi/image/width=1200/"

/**
 * A null Context or one that is not an Activity, such as the application context, yields false, so
 * only a finishing or destroyed Activity counts as gone.
 */
fun Context?.isActivityGone(): Boolean =
    (this as? Activity)?.run { isFinishing || isDestroyed } == true

fun ImageView.loadImage(url: Any?, radius: Int = 2, requestListener: RequestListener<Drawable>? = null) {

    // Only String models are rewritten; other models and null take the else branch, where a null
    // model shows the fallback drawable. radius is in dp and is truncated to whole pixels by
    // dpToPxInt.
    if (url is String && url.contains(cdnHost)) {
        val url = url.replace(cdnHost, cdnHost + cdnSmallPath)
        Glide.with(context).load(url)
            .transform(RoundedCorners(radius.dpToPxInt()))
            .fallback(R.drawable.icon_book_default)
            .placeholder(R.drawable.icon_book_default)
            .error(R.drawable.icon_book_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(requestListener)
            .into(this)
    } else {
        Glide.with(context).load(url)
            .transform(RoundedCorners(radius.dpToPxInt()))
            .fallback(R.drawable.icon_book_default)
            .placeholder(R.drawable.icon_book_default)
            .error(R.drawable.icon_book_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(requestListener)
            .into(this)
    }
}

fun ImageView.loadBookCover(url: String?, isSmall: Boolean = true) {
    // Only a destroyed Activity stops the load here; a finishing one still proceeds.
    if (this.context is Activity && (this.context as Activity).isDestroyed) return
    this.setBackgroundResource(R.drawable.shape_book_bg)

    var loadUrl = url

    if (loadUrl != null) {
        if (loadUrl.contains(cdnHost)) {
                if (isSmall) {
                    loadUrl = loadUrl.replace(cdnHost, cdnHost + cdnSmallPath)
                } else {
                    loadUrl = loadUrl.replace(cdnHost, cdnHost + cdnLargePath)
                }
        }

        Glide.with(this.context)
            .load(loadUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_book_default)
            .error(R.drawable.icon_book_default)
            .into(this)
    } else {
        // A null url never reaches Glide; the default icon is set directly.
        this.setImageResource(R.drawable.icon_book_default)
    }
}

fun ImageView.loadHeadUrl(url: String?, resId: Int = R.drawable.icon_default_header) {
    if (url == null) {
        setImageResource(resId)
        return
    }
    var loadUrl = url

    if (loadUrl.contains((cdnHost))){
        loadUrl = loadUrl.replace(cdnHost, cdnHost + cdnSmallPath)
    }
    Glide.with(this.context)
        .load(loadUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(resId)
        .error(resId)
        .into(this)
}

fun ImageView.setUrl(url: String?, placeholder: Int = -1) {
    val imageViewUrl = url.orEmpty()
    // post runs after layout so width and height are measured; a null url becomes an empty string,
    // which makes loadUrlSized issue no request.
    post {
        loadUrlSized(imageViewUrl, placeholder)
    }
}

fun ImageView.loadUrlSized(imageViewUrl: String, placeholder: Int) {
    if (context.isActivityGone()) return
    val width = this.width
    val height = this.height
    // Width and height are still 0 if the view has not been measured yet.
    val url = ImageUrlRewriter.rewriteImageUrl(imageViewUrl, width, height)
    if (imageViewUrl.isNotEmpty()) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
            .into(this)
    }
}
