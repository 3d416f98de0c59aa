/*
 * Binds cached book entities to list rows, showing cover, name, creation time and formatted file
 * size. Each row shows a checkbox in select mode and a delete icon otherwise. A checkbox tap
 * writes the item's selected flag and reports it through the listener, so the owning list can
 * recount the selection.
 */
package club.miviria.app.business.cache.widget

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.book.BookCacheEntity
import app.callbacks.BooleanCallback
import app.common.loadImage
import app.util5.dp
import club.miviria.app.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.common.hide
import app.common.show

class BookCacheAdapter : BaseQuickAdapter<BookCacheEntity, QuickViewHolder>() {

    /**
     * 多选模式
     */
    var selectMode: Boolean = false
        set(value) {
            field = value
            // Rebinds every row so each one swaps its checkbox or delete icon to match the new
            // mode.
            notifyDataSetChanged()
        }
    var listener: BooleanCallback? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookCacheEntity?) {
        val cb = holder.getView<CheckBox>(R.id.cb_select)
        val name = holder.getView<TextView>(R.id.tv_book_name)
        val cover = holder.getView<ImageView>(R.id.img_book_cover)
        val time = holder.getView<TextView>(R.id.tv_time)
        val size = holder.getView<TextView>(R.id.tv_size)
        val delete = holder.getView<ImageView>(R.id.img_delete)

        name.text = item?.bookName
        cover.loadImage(item?.coverUrl, 2.dp)

        time.text = item?.createTime

        // A null size is shown as zero bytes, and the platform formatter picks the unit.
        size.text = Formatter.formatFileSize(context, (item?.fileSize ?: 0).toLong())

        if (selectMode) {
            cb.show()
            delete.hide()
        } else {
            cb.hide()
            delete.show()
        }
        // The checked state is reset from the item on every bind because recycled rows still show
        // the previous item's state.
        cb.isChecked = item?.selected == true
        // The previous bind's listener is still attached when isChecked is set above. The
        // isPressed check stops that programmatic change from writing to the old item, so only
        // real taps update selected and notify.
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                item?.selected = isChecked
                listener?.onToggle(isChecked)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_book_cache, parent)
    }
}
