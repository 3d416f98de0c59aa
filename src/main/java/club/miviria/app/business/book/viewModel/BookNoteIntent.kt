package club.miviria.app.business.book.viewModel

import com.zalratec.epic.epub.reflow.entity.NoteDataModel
import com.miviria.baseapp.IUiIntent

/**
 * Book Note Intent
 *
 * 书籍笔记相关的用户意图
 */
sealed class BookNoteIntent : IUiIntent {

    /**
     * 获取书籍笔记
     */
    data class GetBookNote(val bookId: Long) : BookNoteIntent()

    /**
     * 添加书籍笔记
     */
    data class AddBookNote(
        val bookId: Long, 
        val bookNote: NoteDataModel, 
        val isShowToast: Boolean = true
    ) : BookNoteIntent()

    /**
     * 删除笔记
     */
    data class DeleteNote(
        val bookNoteId: Long, 
        val bookId: Long, 
        val type: Int?, 
        val isShowToast: Boolean
    ) : BookNoteIntent()

    /**
     * 更新笔记
     */
    data class UpdateBookNote(
        val noteId: Long, 
        val bookId: Long, 
        val bookNote: NoteDataModel
    ) : BookNoteIntent()
}
