/*
 * Binds each book to an item_hot_picks row showing its cover, name and authors, looking the views
 * up by id on every bind.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.common.loadBookCover

open class HotPicksBookAdapter : BaseQuickAdapter<BookItemEntity, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_hot_picks, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookItemEntity?) {
        val imgCover = holder.getView<ImageView>(R.id.img_book)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        // A null item sets both texts to null and passes a null cover URL to loadBookCover, so a
        // recycled row does not keep the previous book's name or authors.
        tvName.text = item?.name?.name
        tvAuthor.text = item?.authorsText()
        imgCover.loadBookCover(item?.coverUrl)
    }
}
