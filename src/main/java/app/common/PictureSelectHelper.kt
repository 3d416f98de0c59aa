/*
 * Starts PictureSelector image-only gallery flows from an Activity, with the shared ImageLoader as
 * image engine, and hands the chosen LocalMedia to the caller's listener.
 */
package app.common

import android.app.Activity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PictureSelectHelper {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance get() = this

    fun openAlbum(activity: Activity?, listener: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoader.getInstance())
            .forResult(listener)
    }

    /**
     * Same chain as openAlbum, with selection capped at one item.
     */
    fun openCamera(activity: Activity?, listener: OnResultCallbackListener<LocalMedia>) {
        // Both flows pass the shared ImageLoader singleton.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoader.getInstance())
            .setMaxSelectNum(1)
            .forResult(listener)
    }

    fun previewResults(
        activity: Activity?,
        photoResult: List<LocalMedia>,
        listener: OnResultCallbackListener<LocalMedia>,
        position: Int
    ) {
    }
}
