package app.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalratec.epic.epub.reflow.db.Book2

@Dao
interface BookRecordDao {

    @Query("SELECT * FROM bookRecords WHERE bookId = :bookId")
    fun getBook(bookId: String): Book2?
}
