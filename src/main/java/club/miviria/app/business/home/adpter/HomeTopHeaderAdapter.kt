/*
 * Fills the single header view at the top of the home screen with one book: a two-column hot-books
 * grid, the book's cover, name, author line, description and label chips, plus a staff-read-only
 * badge. The adapter holds at most one BookItemEntity, which may be null. onCreateViewHolder
 * inflates the layout, and onBindViewHolder wires every part again on each bind.
 */
package club.miviria.app.business.home.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.galranix.widget.RoundImageView

class HomeTopHeaderAdapter : BaseSingleItemAdapter<BookItemEntity, HomeTopHeaderAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return LayoutInflater.from(parent.context).inflate(R.layout.head_view_for_home_top, parent, false).run {
            VH(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, item: BookItemEntity?) {
        // 第一种
        holder.itemView.findViewById<RecyclerView>(R.id.rv_hot_1).apply {
            // The layout manager and adapter are replaced on every bind, so the grid gets a fresh
            // HomeHot1Adapter each time the header is rebound.
            layoutManager = GridLayoutManager(this@HomeTopHeaderAdapter.context, 2)
            adapter = HomeHot1Adapter()
        }

        holder.itemView.run {
            val bookView = findViewById<RoundImageView>(R.id.iv_book)
            val nameView = findViewById<TextView>(R.id.tv_book_name)
            val authorView = findViewById<TextView>(R.id.tv_book_author)
            val descView = findViewById<TextView>(R.id.tv_book_des)
            val labelList = findViewById<RecyclerView>(R.id.rv_tips).apply {
                val layoutManager = FlexboxLayoutManager(this@HomeTopHeaderAdapter.context).apply {
                    flexDirection = FlexDirection.ROW
                }
                setLayoutManager(layoutManager)
                adapter = NewsLabelAdapter().apply {
                    submitList(item?.labels)
                }
            }
            val staffReadOnlyView = findViewById<TextView>(R.id.tv_staff_read_only)
            // The badge shows only when isHidden is exactly true; a null item or a null flag hides
            // it.
            staffReadOnlyView.visibility = if (item?.isHidden == true) View.VISIBLE else View.GONE
            bookView.loadBookCover(item?.coverUrl)
            nameView.text = item?.name?.name
            // With no author text the format argument falls back to an empty string, so the string
            // resource still renders with a blank author.
            authorView.text = this@HomeTopHeaderAdapter.context.getString(R.string.book_author, item?.authorsText() ?: "")
            descView.text = item?.description?.name
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
