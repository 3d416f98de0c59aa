/*
 * Shows BookCatalogueEntity items by plugging CatalogueAdapter into the shared base list view,
 * with no other setup of its own.
 */
package club.miviria.app.business.book.widget

import android.content.Context
import android.util.AttributeSet

import club.miviria.app.entity.BookCatalogueEntity
import club.miviria.app.view.recyclerview.BaseRecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class CatalogueRecyclerView : BaseRecyclerView<BookCatalogueEntity> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createAdapter(): BaseQuickAdapter<BookCatalogueEntity, QuickViewHolder> {
        return CatalogueAdapter()
    }
}
