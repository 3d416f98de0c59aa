/*
 * Fills item_bookmark rows from NoteItemDataModel entries and picks the icon, delete label and
 * note line by note type: 0 is a bookmark and 1 is a note, while any other type gets only the
 * excerpt, note text and date. The excerpt is set raw first. A posted callback then passes it to
 * the companion helper, which needs the measured line count and layout to quote the excerpt and
 * cut it to three lines.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import club.miviria.app.R

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

import app.books.util.DateUtils
import app.common.hide
import app.common.show

class BookmarkAdapter : BaseQuickAdapter<NoteItemDataModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoteItemDataModel?) {
        val tvContent = holder.getView<TextView>(R.id.tv_book_text)
        val tvNote = holder.getView<TextView>(R.id.tv_book_note)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val imgType = holder.getView<ImageView>(R.id.img_type)
        tvContent.text = item?.note?.bookContent.orEmpty()
        // Posted so lineCount and layout describe the raw text after it has been measured; read at
        // once, they are not yet set for the new text.
        tvContent.post {
            if (!item?.note?.bookContent.isNullOrEmpty()) {
                setQuotedBookText(tvContent, item)
            }
        }
        tvNote.text = item?.note?.noteContent
        // updatedAt is multiplied by 1000 before formatting, so 1700000000 is passed as
        // 1700000000000; a missing timestamp passes null.
        tvDate.text = DateUtils.instance.formatDate(item?.note?.updatedAt?.toLong()?.times(1000))

        // The tint is cleared because a recycled holder may still carry a highlight tint from a
        // note row.
        if (item?.note?.type == 0) {
            imgType.setImageResource(R.drawable.ic_svg_bookmark_green)
            imgType.clearColorFilter()
            tvDelete.setText(R.string.remove)
            tvNote.hide()

            // With no excerpt the page is shown instead, so pageIndex 12 gives "P12"; the posted
            // quoting skips this row because it checks bookContent, not the shown text.
            if (item.note?.bookContent.isNullOrEmpty()) {
                tvContent.text = "P" + item.note?.pageIndex
            }
        } else if (item?.note?.type == 1) {
            imgType.setImageResource(R.drawable.ic_svg_note_24)
            tvDelete.setText(R.string.delete_txt)

            // The note line is shown only when it has text, and both branches are set because
            // holders are reused.
            if (item.note.noteContent.isEmpty()) {
                tvNote.hide()
            } else {
                tvNote.show()
            }

            // Tints the icon with the note's colour string, such as "#FFCC00"; any exception from
            // parsing is caught and ignored.
            try {
                imgType.setColorFilter(Color.parseColor(item.note?.highlightColor))
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_bookmark, parent)
    }

    companion object {
        // Quotes the excerpt; past three lines it is cut and ended with an ellipsis.
        fun setQuotedBookText(tvBookText: TextView, model: NoteItemDataModel?) {
            // A text of three lines or fewer is taken again from the model, trimmed and wrapped in
            // curly quotes.
            val lineCount = tvBookText.lineCount
            if (lineCount <= 3) {
                tvBookText.text = "“${model?.note?.bookContent.toString().trim()}”"
            } else {
                // getLineEnd(2) gives the character offset after the third line. If more than four
                // characters follow it, four are dropped to make room for the ellipsis: lineEnd 90
                // in a 200-character text keeps 86 characters.
                val lineEnd = tvBookText.layout.getLineEnd(2)
                val textShow = if (lineEnd < tvBookText.text.toString().length - 4) {
                    tvBookText.text.toString().substring(0, lineEnd - 4)
                } else {
                    tvBookText.text.toString().substring(0, lineEnd)
                }
                // A trailing newline is removed so that the ellipsis and closing quote stay on the
                // last shown line.
                tvBookText.text = "“${
                    if (textShow.endsWith("\n")) {
                        textShow.substring(0, textShow.length - 1)
                    } else {
                        textShow
                    }
                }...”"
            }
        }
    }
}
