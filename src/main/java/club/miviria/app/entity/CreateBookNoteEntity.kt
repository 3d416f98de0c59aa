/*
 * Pairs a book id with the note model being created.
 */
package club.miviria.app.entity

import com.google.errorprone.annotations.Keep
import com.zalratec.epic.epub.reflow.entity.NoteDataModel

@Keep
data class CreateBookNoteEntity(
    val bookId: Long,
    val note: NoteDataModel
)
