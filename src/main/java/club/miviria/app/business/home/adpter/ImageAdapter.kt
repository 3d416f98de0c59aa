/*
 * Renders each BookItemEntity as one banner page and reports add-to-shelf and start-reading taps.
 * A page shows the cover, name, author, HTML description, label chips and a staff-read-only badge.
 * The banner library owns the list, creates pages through onCreateHolder and fills them through
 * onBindView, while ImageHolder keeps each page's views. Each tap hands the entity and its bind
 * position to a listener set through setOnAddLibListener or setOnReadBookListener.
 */
package club.miviria.app.business.home.adpter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(datas: List<BookItemEntity>?) :
    BannerAdapter<BookItemEntity, ImageAdapter.ImageHolder>(datas) {
    /**
     * Both listeners are optional and are read when a tap happens, so a tap before a listener is
     * set only updates local state.
     */
    private var addLibListener: OnAddLibListener? = null
    private var readBookListener: OnReadBookListener? = null

    /**
     * Read-only access to the backing list mDatas that the banner binds its pages from.
     */
    val dataList: List<BookItemEntity>?
        get() = mDatas

    override fun onBindView(
        holder: ImageHolder,
        entity: BookItemEntity?,
        position: Int,
        size: Int
    ) {
        holder.bannerView.loadBookCover(entity?.coverUrl, false)
        holder.bookView.loadBookCover(entity?.coverUrl)
        with(holder) {
            authorView.text = "${entity?.authorsText()} 著"
            nameView.text = entity?.name?.name
            // The description is parsed as HTML; a missing description becomes an empty string.
            descView.text = Html.fromHtml(entity?.description?.name ?: "")
            // Add-to-shelf stays enabled unless isOnShelf is exactly true, so a null flag counts
            // as not on the shelf.
            addLibView.isEnabled = entity?.isOnShelf != true
            labelList.apply {
                val layoutManager = FlexboxLayoutManager(holder.itemView.context).apply {
                    flexDirection = FlexDirection.ROW
                }
                setLayoutManager(layoutManager)
                adapter = BannerLabelAdapter().apply {
                    submitList(entity?.labels)
                }
            }
            addLibView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Further clicks are blocked for 350 ms after a tap to drop double taps, and
                    // the delayed post on the same view restores them.
                    v.isClickable = false
                    // The entity is marked on shelf before the listener is notified, so a later
                    // rebind of this page keeps the button disabled even if the listener does
                    // nothing.
                    entity?.isOnShelf = true
                    addLibView.isEnabled = false
                    addLibListener?.onAddLib(entity, position)
                    v.postDelayed({ v.isClickable = true }, 350)
                }
            })
            startReadButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isClickable = false
                    readBookListener?.onReadBook(entity, position)
                    v.postDelayed({ v.isClickable = true }, 350)
                }
            })
            staffReadOnlyView.visibility =
                if (entity?.isHidden == true) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_banner,
            parent,
            false
        ).run {
            // Pages are forced to MATCH_PARENT in both directions so each one fills the banner.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ImageHolder(this)
        }
    }

    fun setOnAddLibListener(listener: OnAddLibListener) {
        this.addLibListener = listener
    }

    fun setOnReadBookListener(listener: OnReadBookListener) {
        this.readBookListener = listener
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerView: ImageView
        var bookView: ImageView
        var addLibView: ImageView
        var nameView: TextView
        var authorView: TextView
        var descView: TextView
        var startReadButton: View
        var labelList: RecyclerView
        var staffReadOnlyView: TextView

        /**
         * View lookups run once per holder, so onBindView reuses these references instead of
         * searching the view tree on every bind.
         */
        init {
            bannerView = itemView.findViewById(R.id.iv_banner)
            bookView = itemView.findViewById(R.id.iv_book)
            addLibView = itemView.findViewById(R.id.iv_add_lib)
            nameView = itemView.findViewById(R.id.tv_book_name)
            authorView = itemView.findViewById(R.id.tv_book_author)
            descView = itemView.findViewById(R.id.tv_book_des)
            startReadButton = itemView.findViewById(R.id.bt_start_read)
            labelList = itemView.findViewById(R.id.rv_label)
            staffReadOnlyView = itemView.findViewById(R.id.tv_staff_read_only)
        }
    }

    interface OnAddLibListener {
        fun onAddLib(any: BookItemEntity?, position: Int)
    }

    interface OnReadBookListener {
        fun onReadBook(any: BookItemEntity?, position: Int)
    }

}
