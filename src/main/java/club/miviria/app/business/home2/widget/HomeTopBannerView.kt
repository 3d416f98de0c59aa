/*
 * Shows a book carousel: a gallery strip of covers plus a detail area (name, authors, description,
 * cover, background image, labels, favourite state, page indicator and a staff-only marker) for
 * the book currently snapped in the gallery. setData hands the list to the gallery and the
 * indicator, then binds the first book. Each snap calls bindBook, which also stores currentEntity,
 * so the read-now and favourite clicks report that book to the listener. Tapping a gallery item
 * only scrolls to it. All views are looked up once in initView from the constructor, so the layout
 * must be chosen through the XML attribute before inflation.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import club.miviria.app.view.indicator.IndicatorView2
import app.book.listener.BookItemListener
import app.books.util.IndexedViewBinder
import app.common.loadBookCover

/**
 * 首页顶部书籍轮播横幅
 */
class HomeTopBannerView : FrameLayout {

    constructor(context: Context) : this(context, null)

    /**
     * initView runs here, after property initializers, so layoutRes already holds its default and
     * every lateinit view is assigned before any public method can run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Replaced in initView by the styled attribute if one is set; assigning it after construction
     * does not re-inflate anything.
     */
    var layoutRes = R.layout.item_multi_home_banner
    private var listener: BookItemListener? = null

    private lateinit var tvName: TextView
    private lateinit var tvAuthor: TextView
    private lateinit var tvDescription: TextView
    private lateinit var imgBook: ImageView
    private lateinit var imgBg: ImageView
    private lateinit var labelFlowLayout: LabelFlowLayout
    private lateinit var tvReadNow: TextView
    private lateinit var imgFavourite: ImageView
    private lateinit var indicator: IndicatorView2
    private lateinit var tvStaffReadOnly: TextView
    private lateinit var galleryRecyclerView: GalleryRecyclerView2
    /**
     * Book last passed to bindBook; it stays null until the first bind, and clicks made before
     * that pass null to the listener.
     */
    var currentEntity: BookItemEntity? = null

    /**
     * Read-now maps to the listener's secondary click and favourite (below) to its primary click,
     * both carrying currentEntity.
     */
    private fun onReadNowClick(view: View) {
        listener?.onSecondaryClick(currentEntity, view)
    }

    private fun onFavouriteClick(view: View) {
        listener?.onPrimaryClick(currentEntity, view)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Reads index 0 of HomeTopBannerAttr as the layout reference and falls back to the
            // default layout when the attribute is absent.
            val a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeTopBannerAttr)
            layoutRes =
                a.getResourceId(0, R.layout.item_multi_home_banner)
            a.recycle()
        }
        // Inflating with this as root attaches the layout to the FrameLayout, so every
        // findViewById below searches the whole inflated tree.
        val child = LayoutInflater.from(context).inflate(layoutRes, this)
        tvName = child.findViewById(R.id.tv_name)
        tvAuthor = child.findViewById(R.id.tv_author)
        tvDescription = child.findViewById(R.id.tv_description)
        imgBook = child.findViewById(R.id.img_book)
        imgBg = child.findViewById(R.id.img_bg)
        labelFlowLayout = child.findViewById(R.id.flow_layout)
        tvReadNow = child.findViewById(R.id.tv_read_now)
        imgFavourite = child.findViewById(R.id.img_favourite)
        indicator = child.findViewById(R.id.indicator_view)
        tvStaffReadOnly = child.findViewById(R.id.tv_staff_read_only)


        tvReadNow.setOnClickListener(::onReadNowClick)
        imgFavourite.setOnClickListener(::onFavouriteClick)
        galleryRecyclerView = child.findViewById(R.id.gallery_recycler_view)
        galleryRecyclerView.setGalleryScrollListener(object : GalleryRecyclerView2.ItemSnapListener {
            override fun onItemSnapped(item: BookItemEntity, position: Int) {
                bindBook(item, position)
            }
        })
        // An item tap only starts a smooth scroll; the detail area is rebound through the snap
        // listener above, not here.
        galleryRecyclerView.setOnItemClickListener(object : IndexedViewBinder<BookItemEntity> {
            override fun bind(bookItemEntity: BookItemEntity?, position: Int, view: View) {
                galleryRecyclerView.smoothScrollToIndex(position)
            }
        })

    }

    /**
     * position drives the indicator, so it must be the item's index in the list given to setData.
     */
    fun bindBook(item: BookItemEntity, position: Int) {
        tvName.text = item.name?.name
        tvAuthor.text = item.authorsText()
        tvDescription.text = item.description?.name
        imgBook.loadBookCover(item.coverUrl)
        imgBg.loadBookCover(item.coverUrl)

        labelFlowLayout.enableWhiteLabel()
        labelFlowLayout.setData(item.labels)

        imgFavourite.isSelected = item.isOnShelf
        currentEntity = item
        indicator.setCurrentIndex(position)

        tvStaffReadOnly.visibility = if (item.isHidden) VISIBLE else GONE
    }


    /**
     * Only the favourite icon of the book on screen changes; the entity's own isOnShelf is not
     * touched, so a later bindBook of the same book shows item.isOnShelf again.
     */
    fun updateFavourite(bookId: String, add: Boolean) {
        if (currentEntity != null) {
            if (currentEntity?.id == bookId) {
                imgFavourite.isSelected = add
            }
        }
    }

    /**
     * With five books the indicator total becomes 5 and book 0 is bound; null sets the total to 0,
     * and null or empty binds nothing, leaving the previous details visible.
     */
    fun setData(data: List<BookItemEntity>?) {
        galleryRecyclerView.setData(data)
        indicator.setTotalIndex(data?.size ?: 0)
        if (data != null) {
            data.getOrNull(0)?.let {
                bindBook(it, 0)
            }
        }
    }

    fun setOnHomeMultiItemClickListener(listener: BookItemListener) {
        this.listener = listener
    }
}
