/*
 * Renders a book's authors as a row of items, one per Author, with every item after the first
 * prefixed by a middle dot so the row reads as a joined list.
 */
package club.miviria.app.business.book.adapter

import android.content.Context
import android.view.ViewGroup
import club.miviria.app.R
import club.miviria.app.net.entity.Author
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class BookAuthAdapter :
    BaseQuickAdapter<Author, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, entry: Author?) {
        // For authors A and B, position 0 shows the bare name "A" and position 1 shows " · B";
        // adapterPosition is the holder's current position in the adapter.
        if (holder.adapterPosition == 0) {
            holder.setText(R.id.tv_author, entry?.name?.name)
        } else {
            holder.setText(R.id.tv_author, " · ${entry?.name?.name}")
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_book_author, parent)
    }

}
