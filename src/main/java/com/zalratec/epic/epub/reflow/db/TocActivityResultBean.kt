/*
 * Carries a chapter id and three integer positions between Android components as a Parcelable,
 * written and read back in the same field order.
 */
package com.zalratec.epic.epub.reflow.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TocActivityResultBean(
    var chapterId: String,
    var index:Int,
    var chapterPos:Int,
    var pageIndex:Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since a parcel is read back in
     * sequence without field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeInt(index)
        parcel.writeInt(chapterPos)
        parcel.writeInt(pageIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TocActivityResultBean> = object : Parcelable.Creator<TocActivityResultBean> {
            override fun createFromParcel(parcel: Parcel): TocActivityResultBean {
                return TocActivityResultBean(
                    parcel.readString()!!,
                    parcel.readInt(),parcel.readInt(),parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<TocActivityResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
