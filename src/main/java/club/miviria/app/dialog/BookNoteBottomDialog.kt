/*
 * Bottom sheet where a note on a book passage is written and its highlight color picked, then
 * reported to a NoteActionListener as an add, edit or delete. setupView finds the views and wires
 * their listeners. bindNote then loads a note into them, so it must run after setupView; until
 * then the view fields are null and nothing is shown. The bound NoteDataModel is changed in place:
 * the color group writes its tag into it, and Save writes the trimmed text before passing it on.
 */
package club.miviria.app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.get

import club.miviria.app.R

import com.blankj.utilcode.util.KeyboardUtils
import com.zalratec.epic.epub.reflow.entity.NoteDataModel

import app.ui.dialog.NoteActionListener

class BookNoteBottomDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.EditBottomSheetDialog) {

    private var listener: NoteActionListener? = null
    /**
     * A null id makes Save report a new note, and any other value reports an edit.
     */
    private var noteId: Long? = null

    private var note: NoteDataModel? = null

    private var tvDelete: TextView? = null
    private var tvSave: TextView? = null
    private var edtNote: EditText? = null
    private var lineColorGroup: RadioGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_book_note
    }

    override fun setupView() {
        super.setupView()
        edtNote = findViewById(R.id.edt_note)
        tvDelete = findViewById(R.id.tv_delete)
        tvSave = findViewById(R.id.tv_save)
        lineColorGroup = findViewById(R.id.radio_line_color)
        edtNote?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvSave?.let {
                    // Save is enabled only when the trimmed text is non-empty, so input of just
                    // spaces keeps it disabled.
                    it.isEnabled = edtNote?.text.toString().trim().isNullOrEmpty().not()
                }
            }
        })
        tvDelete?.setOnClickListener {
            dismiss()
            listener?.onNoteRemove(note)
        }
        tvSave?.setOnClickListener {
            dismiss()
            // Both branches store the trimmed text, and noteId alone picks onNoteAdd or
            // onNoteEdit.
            if (noteId == null) {
                note?.let {
                    it.noteContent = edtNote?.text.toString().trim()
                }
                listener?.onNoteAdd(noteId, note)
            } else {
                note?.let {
                    it.noteContent = edtNote?.text.toString().trim()
                }
                listener?.onNoteEdit(noteId, note)
            }
        }
        lineColorGroup?.setOnCheckedChangeListener { group, checkedId ->
            val home = group.findViewById<View>(checkedId) as RadioButton
            if (home.isChecked) {
                note?.let {
                    it.highlightColor = home.tag as String
                }
            }
        }
        edtNote?.let {
            KeyboardUtils.showSoftInput(it)
        }
    }

    fun setListener(listener: NoteActionListener) {
        this.listener = listener
    }

    fun bindNote(itemId: Long?, itemNote: NoteDataModel?) {
        this.noteId = itemId
        // The note is stored before the loop below, so the check the loop triggers lets the group
        // listener write into this note.
        this.note = itemNote
        itemNote?.let {
            edtNote?.setText(it.noteContent)
        }
        lineColorGroup?.let {
            for (i in 0 until it.childCount) {
                val childView = it[i]
                val tagValue = childView.tag as String?
                val note = itemNote
                // When a button's tag matches the note's color, that button is checked and the
                // method returns, skipping the fallback.
                if (tagValue == note?.highlightColor) {
                    if (childView is RadioButton) {
                        childView.isChecked = true
                        return
                    }
                }
            }
            // no child matched the note's color: fall back to the first option
            it[0].let {
                if (it is RadioButton) {
                    it.isChecked = true
                }
            }
        }
    }
}
