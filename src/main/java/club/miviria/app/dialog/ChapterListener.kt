/*
 * Callbacks for choosing a chapter, optionally at an index, and for creating or updating notes.
 */
package club.miviria.app.dialog

import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

interface ChapterListener {
    fun onChapterSelect(chapterId: String, index: Int? = null)
    fun onNoteCreate(noteItem: NoteItemDataModel?)
    fun onNoteUpdate(noteItem: NoteItemDataModel?)
}
