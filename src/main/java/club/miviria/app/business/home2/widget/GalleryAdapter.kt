/*
 * Shows book covers in a row that wraps around. A non-empty list reports Int.MAX_VALUE items, and
 * each adapter position is mapped onto the list by modulo, so with five books positions 0, 5 and
 * 10 show the same cover. The owner shares this list by reference and must call a notify method
 * after changing it.
 */
package club.miviria.app.business.home2.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import app.common.loadBookCover
import app.books.util.IndexedViewBinder

class GalleryAdapter(
    @param:LayoutRes private val layoutId: Int,
    var list: ArrayList<BookItemEntity>
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout given as layoutId must contain R.id.img_book, or assigning the lookup to this
         * non-null property throws when the holder is created.
         */
        val cover: ImageView = itemView.findViewById(R.id.img_book)
    }

    private var itemClickListener: IndexedViewBinder<BookItemEntity>? = null

    fun setItemClickListener(listener: IndexedViewBinder<BookItemEntity>) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Effectively endless count for a non-empty list: onBindViewHolder wraps every position onto the list, so the
        // row can keep scrolling forward.
        return if (list.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = list[position % list.size]
        holder.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding still applies. It gets
            // the raw adapter position, not the wrapped list index.
            itemClickListener?.bind(book, position, holder.itemView)
        }
        holder.cover.loadBookCover(book.coverUrl)
    }
}
