package app.ui.dialog

import com.zalratec.epic.epub.reflow.entity.NoteDataModel

/**
 * Callbacks for adding, removing and editing a NoteDataModel; add and edit also pass a nullable
 * id.
 */
interface NoteActionListener {

    fun onNoteAdd(id:Long?, model:NoteDataModel?)
    fun onNoteRemove(model:NoteDataModel?)
    fun onNoteEdit(id:Long?, model:NoteDataModel?)
}
