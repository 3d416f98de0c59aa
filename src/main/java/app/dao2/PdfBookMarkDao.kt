package app.dao2

import androidx.room.Dao

/**
 * The DAO of pdf_book_mark; nothing queries it yet.
 */
@Dao
interface PdfBookMarkDao
