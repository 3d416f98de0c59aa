/*
 * Parcelable arguments for opening a book: its id, file path, url, version and saved position.
 */
package club.miviria.app.entity

import android.os.Parcelable

import androidx.annotation.Keep

import club.miviria.app.net.entity.request.PosEntity

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BookReadingParam(
    val id: Int,
    var filePath: String,
    var url: String?,
    val bookName: String? = null,
    val author: String? = null,
    val isOnShelf: Boolean = false,
    val version: String,
    val pos: PosEntity?
) : Parcelable {

    /**
     * Takes the last url segment and drops its final extension, so "dir/book.v2.epub" gives
     * "book.v2", while a null or empty url gives an empty string.
     */
    fun getIdentify(): String {
        return if (url.isNullOrEmpty()) "" else url!!.substringAfterLast("/").substringBeforeLast(".")
    }
}
