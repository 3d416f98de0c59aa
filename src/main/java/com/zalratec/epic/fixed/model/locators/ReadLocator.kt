package com.zalratec.epic.fixed.model.locators

import android.os.Parcel
import android.os.Parcelable
import helper.JsonMapperProvider
import java.io.Serializable
import m8.b0
import m8.s
import m8.u
import org.readium.r2.shared.publication.Locator
import y8.t_2

/**
 * ReadLocator 阅读单元
 */


@b0("bookId", "href", "created", "locations")
@s(
    ignoreUnknown = true
)
/**
 * A Locator that also carries the book id, and that can travel by Parcel, Java serialization and
 * JSON.
 */
open class ReadLocator : Locator, Parcelable, Serializable {
    //书籍id
    var bookId: String = ""


    constructor() : this("", "", 0L, Locations())

    constructor(
        bookId: String,
        href: String,
        created: Long,
        locations: Locations
    ) : this(bookId, href, created, "", locations, null)

    /**
     * The created time is handed to Locator as a decimal string.
     */
    constructor(bookId: String, href: String, created: Long, title: String, locations: Locations, text: Text?) : super(href, created.toString(), title, locations, text) {
        this.bookId = bookId
    }

    /**
     * Reads, in order: bookId, href, created, title, Locations, Text. A null in any of the first
     * four strings fails here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readSerializable() as Locations,
        parcel.readSerializable() as Text?
    ) {
    }

    companion object {
        @JvmField
        val TAG: String = ReadLocator::class.java.simpleName
        /**
         * JvmField exposes CREATOR as the static field Android looks up when it unparcels.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadLocator> {
            override fun createFromParcel(parcel: Parcel): ReadLocator {
                return ReadLocator(parcel)
            }

            override fun newArray(size: Int): Array<ReadLocator?> {
                return arrayOfNulls(size)
            }
        }


        @JvmStatic
        fun fromJson(s1: String?): ReadLocator? {
            var s: ReadLocator? =null
            try {
              s =  JsonMapperProvider.getMapper().S2().w0( ReadLocator::class.java).a1(s1) as ReadLocator?
            } catch (e: Exception) {
            }
            return s
        }
    }


    /**
     * Returns null if serialization throws; a new mapper is built on each call.
     */
    fun toJson(): String? {
        var json: String? = null
        try {
            val mapper = t_2()
            mapper.V3(u.a.NON_NULL)
            json = mapper.n4(this)
        } catch (e: Exception) {
        }
        return json
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
