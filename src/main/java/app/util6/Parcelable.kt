/*
 * Builds a Parcelable.Creator from a lambda; createFromParcel delegates to it, and newArray, which
 * needs reified T, returns arrays filled with null.
 */
package app.util6

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> createCreator(
        crossinline creator: (Parcel) -> T) =
        object : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel) = creator(source)

            override fun newArray(size: Int) = arrayOfNulls<T>(size)
        }
