/*
 * Room entity for one row of the book_download table; every column but the key is nullable, and
 * Room assigns downloadId on insert while it stays zero.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_download")
class BookDownload(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "sid")
        var downloadId: Int = 0,

        @ColumnInfo(name = "book_id")
        var bookId: String?,

        @ColumnInfo(name = "book_name")
        var bookName: String?,

        @ColumnInfo(name = "book_url")
        var bookUrl: String?,

        @ColumnInfo(name = "file_path")
        var filePath: String?

)
