/*
 * Binds one book card in a horizontally paged home section: its name, its author line, its
 * description and its cover. Its labels are shown in a nested list whose rows wrap, and the card
 * also sets the add button's state and a staff-only marker. Click handling is wired from outside,
 * by whoever registers listeners on this adapter.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class HomePageHorAdapter : BaseQuickAdapter<BookItemEntity,QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_page_hor, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookItemEntity?
    ) {
        // With a null item these texts are set from null values, and the author string is still
        // formatted.
        holder.setText(R.id.tv_book_name, item?.name?.name)
            .setText(R.id.tv_book_author,
                context.getString(R.string.book_author,item?.authorsText()))
            .setText(R.id.tv_book_des, item?.description?.name)
        holder.getView<ImageView>(R.id.iv_book)
            .loadBookCover(item?.coverUrl)
        //设置resc
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_tips)
        // Each bind creates a new layout manager and a new NewsLabelAdapter, which replace the
        // ones a recycled card held for its previous book.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        recyclerView.layoutManager = flexboxLayoutManager
        val adapter = NewsLabelAdapter()
        recyclerView.adapter = adapter
        adapter.submitList(item?.labels)

        //判断添加
        holder.getView<ImageView>(R.id.iv_add_lib).isEnabled = item?.isOnShelf != true
        //员工可读
        holder.getView<View>(R.id.tv_staff_read_only).visibility =
            if(item!=null&&item.isHidden) View.VISIBLE
        else View.GONE


    }
}
