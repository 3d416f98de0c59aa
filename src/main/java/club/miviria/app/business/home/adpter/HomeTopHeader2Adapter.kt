/*
 * Supplies a single header whose one data item is a whole list of books, shown in a nested
 * two-column grid driven by HomeHot1Adapter. Two optional ViewBinder callbacks receive the tapped
 * book and view: one for the add button inside a grid cell and one for a tap on the cell itself.
 * The callbacks are read at click time, so setting them after binding still takes effect.
 */
package club.miviria.app.business.home.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.util.ViewBinder
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter

class HomeTopHeader2Adapter :BaseSingleItemAdapter<List<BookItemEntity>,HomeTopHeader2Adapter.VH>() {

    private var firstClickListener: ViewBinder<BookItemEntity>? = null
    private var secondClickListener: ViewBinder<BookItemEntity>? = null

    class VH(view: View):RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: VH, data: List<BookItemEntity>?) {
        holder.itemView.apply {

            val rv = findViewById<RecyclerView>(R.id.rv_hot_1)
            // Each bind builds a new grid manager and a new HomeHot1Adapter, and registers the
            // click handlers on that new adapter.
            rv.layoutManager = GridLayoutManager(this@HomeTopHeader2Adapter.context, 2)
            val hotAdapter = HomeHot1Adapter()
            rv.adapter = hotAdapter
            hotAdapter.submitList(data)

            hotAdapter.addOnItemChildClickListener(R.id.iv_add_lib){ _: BaseQuickAdapter<*, *>, view: View, pos: Int ->
                val item = hotAdapter.getItem(pos)
                // The button is disabled before the callback runs, even when no callback is set,
                // so repeat taps on that view do nothing while it stays disabled.
                view.isEnabled = false
                firstClickListener?.bind(item, view)
            }
            hotAdapter.setOnItemClickListener{ _: BaseQuickAdapter<*, *>, view: View, pos: Int ->
                val item = hotAdapter.getItem(pos)
                secondClickListener?.bind(item, view)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false, so the parent's layout params apply while the RecyclerView
        // attaches the view itself.
        val view=LayoutInflater.from(parent.context)
            .inflate(R.layout.head_view_for_home_top2, parent, false)
        return VH(view)
    }

    fun setFirstClickListener(listener: ViewBinder<BookItemEntity>) {
        this.firstClickListener = listener
    }
    fun setSecondClickListener(listener: ViewBinder<BookItemEntity>) {
        this.secondClickListener = listener
    }
}
