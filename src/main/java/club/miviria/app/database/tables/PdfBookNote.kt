/*
 * A reader's note tied to a book, a page and a character range, with its text, line colour and
 * note content, stored in the pdf_book_note table. It is also Parcelable, so it can travel in a
 * Bundle or Intent. writeToParcel and createFromParcel must keep the same field order, since the
 * fields are written one after another and read back by position into the constructor.
 */
package club.miviria.app.database.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

/**
 * Room generates a key only when time is 0. The timestamp default is therefore stored as the key, so
 * two notes made in the same millisecond collide.
 */
@Keep
@Entity(tableName = "pdf_book_note")
class PdfBookNote(
    @PrimaryKey(autoGenerate = true)
    var time: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "book_id")
    var bookId: String = "",
    @ColumnInfo(name = "book_name")
    var bookName: String = "",
    @ColumnInfo(name = "page_index")
    var pageIndex: Int = 0,
    @ColumnInfo(name = "note_id")
    var noteId: Int = 0,
    @ColumnInfo(name = "chapter_name")
    var chapterName: String = "",
    @ColumnInfo(name = "char_pos_start")
    var charPosStart: Int = 0,
    @ColumnInfo(name = "char_pos_end")
    var charPosEnd: Int = 0,
    @ColumnInfo(name = "book_text")
    var bookText: String = "",
    @ColumnInfo(name = "line_color")
    var lineColor: String = "",
    @ColumnInfo(name = "content")
    var content: String = ""
) : Parcelable {

    /**
     * This is the exact order createFromParcel reads in. A field added to the class must go into
     * both places at the same position, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(bookId)
        parcel.writeString(bookName)
        parcel.writeInt(pageIndex)
        parcel.writeInt(noteId)
        parcel.writeString(chapterName)
        parcel.writeInt(charPosStart)
        parcel.writeInt(charPosEnd)
        parcel.writeString(bookText)
        parcel.writeString(lineColor)
        parcel.writeString(content)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfBookNote> {
        override fun createFromParcel(parcel: Parcel): PdfBookNote {
            // Arguments are positional, matching the constructor order time, bookId, bookName,
            // pageIndex, noteId, chapterName, charPosStart, charPosEnd, bookText, lineColor,
            // content. The !! holds because every String field is non-null when written.
            return PdfBookNote(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Used by the framework when it unparcels arrays of notes. The slots start as null.
         */
        override fun newArray(size: Int): Array<PdfBookNote?> {
            return arrayOfNulls(size)
        }
    }
}
