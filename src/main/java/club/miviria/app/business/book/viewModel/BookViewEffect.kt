/*
 * Defines the closed set of one-off results for the book screen: signals to refresh or clear
 * bookmark and note lists, the loaded lists themselves, the loading flag, a code-and-message
 * toast, and a dialog dismissal.
 */
package club.miviria.app.business.book.viewModel

import com.zalratec.epic.epub.reflow.entity.NoteItemDataModel

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch; the object cases
 * carry no data.
 */
sealed class BookViewEffect {

    /**
     * 刷新书签列表
     */
    object RefreshBookmarks : BookViewEffect()

    /**
     * 刷新书籍笔记列表
     */
    object RefreshBookNotes : BookViewEffect()

    /**
     * 清空笔记数据
     */
    object ClearNotes : BookViewEffect()

    /**
     * 获取到书签列表
     */
    data class GetBookmarkList(
        val list: List<NoteItemDataModel>
    ) : BookViewEffect()

    /**
     * 获取到书籍笔记列表
     */
    data class GetBookNoteList(
        val list: List<NoteItemDataModel>
    ) : BookViewEffect()

    /**
     * 显示加载对话框
     */
    data class ShowLoading(
        val isShow: Boolean
    ) : BookViewEffect()

    /**
     * 显示提示信息
     */
    data class ShowToast(
        val code: Int,
        val message: String?
    ) : BookViewEffect()

    /**
     * 关闭对话框
     */
    object DismissDialog : BookViewEffect()
}
