package com.seltevo.skyak

import android.content.Context
import com.skytree.epub.BookInformation
import java.io.File

/**
 * The installed books and the reader setting. They are kept for the life of the process; a book's
 * code is its place in the list, counted from 1.
 */
class SkyDatabase(context: Context) {
    private val books = ArrayList<BookInformation>()
    private val setting = SkySetting()

    fun fetchSetting(): SkySetting? = setting

    fun fetchBooks(sortType: Int, keyword: String?): ArrayList<BookInformation> =
        ArrayList(books.filter { keyword.isNullOrEmpty() || it.title.contains(keyword, true) })

    fun findBookByPath(path: String?): BookInformation? =
        books.find { File(it.baseDirectory, it.fileName).absolutePath == path }

    fun insertBook(book: BookInformation) {
        book.bookCode = books.size + 1
        books.add(book)
    }
}
