/*
 * Holds a reading position for a book: a Readium Locator plus a book id, convertible to and from
 * JSON with Jackson and passable through an Android Parcel. The created time is stored in the
 * second base-constructor slot as a decimal string, which writeToParcel reads back through type.
 * Because of this, the secondary constructors, the parcel write and the parcel read must all keep
 * the same field order.
 */
package com.zalratec.epic.fixed.model.locators

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.databind.ObjectMapper
import helper.JsonMapperProvider
import java.io.Serializable
import org.readium.r2.shared.publication.Locator

/**
 * ReadLocator 阅读单元
 */


@JsonPropertyOrder("bookId", "href", "created", "locations")
@JsonIgnoreProperties(
    ignoreUnknown = true
)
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

    constructor(bookId: String, href: String, created: Long, title: String, locations: Locations, text: Text?) : super(href, created.toString(), title, locations, text) {
        this.bookId = bookId
    }

    /**
     * Reads fields in the order writeToParcel writes them: bookId, href, created, title,
     * locations, text. A null bookId, href or title throws.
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
        fun fromJson(json: String?): ReadLocator? {
            var locator: ReadLocator? =null
            try {
              locator =  JsonMapperProvider.getMapper().reader().forType(ReadLocator::class.java).readValue<ReadLocator>(json)
            } catch (e: Exception) {
            }
            return locator
        }
    }


    /**
     * Uses a fresh mapper that leaves null fields out; any serialization error yields null.
     */
    fun toJson(): String? {
        var json: String? = null
        try {
            val mapper = ObjectMapper()
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
            json = mapper.writeValueAsString(this)
        } catch (e: Exception) {
        }
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(href)
        // type holds created as text, so toLong turns it back into the long the parcel constructor
        // reads; a non-numeric type throws here.
        parcel.writeLong(type.toLong())
        parcel.writeString(title)
        parcel.writeSerializable(locations)
        parcel.writeSerializable(text)
    }

}
