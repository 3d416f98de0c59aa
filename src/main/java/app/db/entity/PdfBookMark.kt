/*
 * Room entity for pdf_book_mark rows, Serializable so a whole bookmark can be passed as one
 * object.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "pdf_book_mark")
class PdfBookMark (

    @PrimaryKey(autoGenerate = true)
    var time: Long =System.currentTimeMillis(),

    @ColumnInfo(name = "id")
    var id: String? ="",

    @ColumnInfo(name = "book_id")
    var bookId: String? ="",

    @ColumnInfo(name = "book_url")
    var bookUrl: String? ="",

    @ColumnInfo(name = "book_name")
    var bookName: String? ="",

    @ColumnInfo(name = "page_index")
    var pageIndex:Int=0,

    @ColumnInfo(name = "chapter_name")
    var chapterName: String? ="",

    @ColumnInfo(name = "text")
    var text: String? =""

    ): Serializable
