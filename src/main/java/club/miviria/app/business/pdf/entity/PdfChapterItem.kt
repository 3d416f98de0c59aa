/*
 * Holds one chapter entry (id, name, page index, URL, lock flag and tree depth) and makes it
 * Parcelable so it can be passed between Android components. Every field defaults to an empty
 * string or zero. The parcel constructor reads values in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package club.miviria.app.business.pdf.entity

import android.os.Parcel
import android.os.Parcelable

class PdfChapterItem() : Parcelable {
    var chapterId: String? = ""
    var chapterName: String? = ""
    var pageIndex: Int = 0
    var chapterUrl: String? = ""
    var isLock: Int = 0
    var treeLevel: Int = 0

    constructor(
        chapterId: String? = "",
        chapterName: String? = "",
        pageIndex: Int = 0,
        chapterUrl: String? = "",
        isLock: Int = 0,
        treeLevel: Int = 0
    ) : this() {
        this.chapterId = chapterId
        this.chapterName = chapterName
        this.pageIndex = pageIndex
        this.chapterUrl = chapterUrl
        this.isLock = isLock
        this.treeLevel = treeLevel
    }

    /**
     * The reads must stay in step with writeToParcel: three strings and three ints in matching
     * positions. Reordering either side would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        parcel.writeInt(pageIndex)
        parcel.writeString(chapterUrl)
        parcel.writeInt(isLock)
        parcel.writeInt(treeLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfChapterItem> {
        override fun createFromParcel(parcel: Parcel): PdfChapterItem {
            return PdfChapterItem(parcel)
        }

        /**
         * The array starts filled with nulls; the framework fills its slots afterwards.
         */
        override fun newArray(size: Int): Array<PdfChapterItem?> {
            return arrayOfNulls(size)
        }
    }
}
