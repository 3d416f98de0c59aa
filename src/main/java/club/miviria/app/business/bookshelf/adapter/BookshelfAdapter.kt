/*
 * Binds book entities to bookshelf list rows: cover, name, authors, reading progress and a
 * selection checkbox. A select-mode flag on the adapter rebinds every row when changed. Checkbox
 * changes are written into each entity's isSelect and reported to the registered listener.
 * Position updates change the matching entity and trigger a payload rebind that refreshes only
 * progress.
 */
package club.miviria.app.business.bookshelf.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.net.entity.request.PosEntity
import club.miviria.app.view.widget.ProgressView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import app.common.loadImage
import app.common.setVisible

class BookshelfAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    /**
     * When false, checkboxes are hidden and every row uses the plain background whatever isSelect
     * holds.
     */
    private var mSelectMode: Boolean = false;
    private var mOnBookshelfSelectListen: BookshelfSelectListener? = null


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_booksheif, parent)
    }

    fun setOnSelectListen(l: BookshelfSelectListener) {
        mOnBookshelfSelectListen = l;
    }

    /**
     * A full rebind is used because every visible row's checkbox visibility and background depend
     * on this flag.
     */
    fun setSelectMode(selectMode: Boolean) {
        mSelectMode = selectMode
        notifyDataSetChanged()
    }

    /**
     * Matches the entity's string id against the decimal text of bookId, so 42 matches "42". Every
     * matching row is updated, and the non-empty payload routes the rebind to the payload
     * overload.
     */
    fun updatePosition(bookId: Int, posEntity: PosEntity) {
        items.forEachIndexed { index, bookItemEntity ->
            if (bookItemEntity.id == bookId.toString()) {
                bookItemEntity.pos = posEntity
                notifyItemChanged(index, "123")
            }
        }
    }

    fun bindProgress(
        holder: QuickViewHolder,
        entity: BookItemEntity?
    ) {
        val processText = holder.getView<TextView>(R.id.process_text)
        val progress = holder.getView<ProgressView>(R.id.id_progress)
        // Position is scaled by 100, so 0.42 gives 42f, shown as "42%". A null entity or pos
        // counts as 0 and shows the unread text. Since the test is on the float, 0.004 gives 0.4,
        // which prints "0%".
        val percent = if (entity?.pos != null) entity.pos!!.position * 100f else 0f
        if (percent > 0) {
            processText.text = String.format(context.getString(R.string.process_text), "${percent.toInt()}%")
        } else {
            processText.text = context.getString(R.string.unread)
        }
        progress.setProcess(percent.toInt())
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        entity: BookItemEntity?
    ) {
        val bookImage = holder.getView<ImageView>(R.id.iv_book)
        bookImage.loadImage(entity?.coverUrl)
        holder.setText(R.id.tv_book_name, entity?.name?.name)
        holder.setText(R.id.tv_book_author, context.getString(R.string.book_author, entity?.authorsText()))
        val checkbox = holder.getView<CheckBox>(R.id.checkbox_book)
        val bgLayout = holder.getView<View>(R.id.view_bg)
        // Cleared before setting isChecked so a recycled row's old listener does not fire, write
        // into the previously bound entity or notify the selection listener.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = entity?.isSelect == true

        if (mSelectMode) {
            if (entity?.isSelect == true) {
                bgLayout.setBackgroundResource(R.drawable.shape_comment_bg_select)
            } else {
                bgLayout.setBackgroundResource(R.drawable.shape_comment_bg)
            }
        } else {
            bgLayout.setBackgroundResource(R.drawable.shape_comment_bg)
        }
        checkbox.setVisible(mSelectMode)
        // Updates the entity and its background in place without a rebind.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            entity?.isSelect = isChecked
            mOnBookshelfSelectListen?.onSelectionChanged()
            if (entity?.isSelect == true) {
                bgLayout.setBackgroundResource(R.drawable.shape_comment_bg_select)
            } else {
                bgLayout.setBackgroundResource(R.drawable.shape_comment_bg)
            }
        }
        // 书籍隐藏时显示只读标识
        val isBookHidden = entity?.isHidden ?: false
        holder.getView<View>(R.id.tv_staff_read_only).visibility = if (isBookHidden) View.VISIBLE else View.GONE
        bindProgress(holder, entity)
    }

    /**
     * Partial refresh for payload rebinds such as those from updatePosition; cover, text and
     * checkbox are left untouched.
     */
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?,
        payloads: List<Any>
    ) {
        bindProgress(holder, item)
    }

    interface BookshelfSelectListener {
        fun onSelectionChanged();
    }
}
