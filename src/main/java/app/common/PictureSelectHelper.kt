package app.common

import android.app.Activity
import com.luck.picture.lib.entity.LocalMedia
import dd.o
import ed.i
import jd.c0_2

object PictureSelectHelper {

    fun openAlbum(activity: Activity?, listener: c0_2<LocalMedia>) {
        o.a(activity)
            .i(i.c())
            .d(listener)
    }

    fun openCamera(activity: Activity?, listener: c0_2<LocalMedia>) {
        // Only the camera flow passes the shared ImageLoader singleton; openAlbum passes no
        // loader.
        o.a(activity)
            .j(i.c())
            .n0(ImageLoader.getInstance())
            .t0(1)
            .e(listener)
    }

    fun previewResults(
        activity: Activity?,
        photoResult: List<LocalMedia>,
        listener: c0_2<LocalMedia>,
        position: Int
    ) {
    }
}
