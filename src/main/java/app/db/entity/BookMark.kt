/*
 * Room entity for the book_mark table; each row stores a chapter index plus two Double positions,
 * with sid generated by Room when left at zero.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_mark")
class BookMark(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "sid")
        var bookmarkId: Int = 0,

        @ColumnInfo(name = "book_id")
        var bookId: Int?,

        @ColumnInfo(name = "chapter_index")
        var chapterIndex: Int?,

        @ColumnInfo(name = "in_chapter")
        var inChapter: Double?,

        @ColumnInfo(name = "created_date")
        var createdDate: String?,

        @ColumnInfo(name = "page_position_in_book")
        var pagePositionInBook: Double?
)
