/*
 * Reading position as a chapter id, chapter location and float position; Parcelable and
 * Serializable so it can be passed whole.
 */
package club.miviria.app.net.entity.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class PosEntity(
    var chapterId: String? = null,
    var chapterLocation: Int?,
    var position: Float,
) : Parcelable, Serializable
