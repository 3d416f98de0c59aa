/*
 * Builds the home screen as one RecyclerView adapter that shows sixteen kinds of rows, each drawn
 * by its own delegate registered under a numeric view type. For each position the view type comes
 * from the row item's itemType. The matching delegate inflates its layout, finds its custom
 * widgets and feeds them either a BookListEntity's books or a HomeItemTitleEntity's title fields.
 * Every click from rows and nested lists ends in one shared BookItemListener held by the adapter:
 * favourite taps go to onPrimaryClick, read-now taps to onSecondaryClick, book taps to
 * onDetailClick and "view more" taps to onSubmit. Each forwarding path reads that listener when
 * the click happens, so setOnBookItemListener may be called before or after rows are bound.
 */
package club.miviria.app.business.home2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.book.listener.BookItemListener
import app.books.util.ViewBinder
import app.item.ItemTyped
import club.miviria.app.R
import club.miviria.app.business.home2.widget.FullWidthBookRecyclerView
import club.miviria.app.business.home2.widget.FullWidthBookRecyclerView2
import club.miviria.app.business.home2.widget.FullWidthReadBookRecyclerView
import club.miviria.app.business.home2.widget.FullWidthReadBookRecyclerView2
import club.miviria.app.business.home2.widget.HomeTopBannerView
import club.miviria.app.business.home2.widget.HotPicksBookRankRecyclerView
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView2
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView3
import club.miviria.app.business.home2.widget.HotPicksBookTopView
import club.miviria.app.business.home2.widget.HotPicksBookView
import club.miviria.app.business.home2.widget.LatestBookRecyclerView
import club.miviria.app.business.home2.widget.LatestBookRecyclerView2
import club.miviria.app.entity.BookListEntity
import club.miviria.app.entity.HomeItemTitleEntity
import club.miviria.app.net.entity.BookItemEntity
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.common.setVisible
import app.common.show

/**
 * Each delegate's onBind first checks the item's entity type and does nothing for any other type,
 * so a row item must carry both the right itemType and the right entity class.
 */
class HomeIndexAdapter(list: List<ItemTyped>): BaseMultiItemAdapter<ItemTyped>(list) {

    /**
     * Receives every click forwarded from this adapter. It stays null until setOnBookItemListener
     * is called, and while it is null each forwarding call is skipped by the safe call.
     */
    private var clickListener: BookItemListener? = null

    /**
     * One instance of each delegate lives as long as the adapter. They are public vals and are
     * tied to view type numbers in init.
     */
    val titleMoreItem = TitleMoreItemAdapter()
    val titleMore2Item = TitleMore2ItemAdapter()
    val homeBannerItem = HomeBannerItemAdapter()
    val homeBannerPadItem = HomeBannerPadItemAdapter()
    val hotPicksItem = HotPicksItemAdapter()
    val latestListItem = LatestListItemAdapter()
    val latestListPadItem = LatestListPadItemAdapter()
    val subscriptionRankItem = SubscriptionRankItemAdapter()
    val referenceRankItem = ReferenceRankItemAdapter()
    val hotPicksListItem = HotPicksListItemAdapter()
    val fullWidthListItem = FullWidthListItemAdapter()
    val fullWidthList2Item = FullWidthList2ItemAdapter()
    val fullWidthReadItem = FullWidthReadItemAdapter()
    val hotPicksPadItem = HotPicksPadItemAdapter()
    val padReferenceRank1Item = PadReferenceRank1ItemAdapter()
    val padReferenceRank2Item = PadReferenceRank2ItemAdapter()


    /**
     * Each number here must equal the itemType carried by the row items the delegate should draw.
     * A row whose itemType is not registered below has no delegate to create or bind it.
     */
    init {
        // Types 0 and 9 both bind HomeItemTitleEntity and differ only in layout. Types 1 and 20
        // are the banner, with 20 using the pad portrait layout.
        addItemType(0, titleMoreItem)
        addItemType(9, titleMore2Item)
        addItemType(1, homeBannerItem)
        addItemType(20, homeBannerPadItem)

        addItemType(2, hotPicksItem)
        addItemType(7, latestListItem)
        addItemType(5, subscriptionRankItem)
        addItemType(4, referenceRankItem)
        addItemType(6, hotPicksListItem)
        addItemType(8, fullWidthListItem)
        addItemType(13, fullWidthList2Item)
        addItemType(3, fullWidthReadItem)

        // Types 10, 14, 19 and 11 use pad portrait layouts. Of these, 10 and 19 split one book
        // list across several widgets.
        addItemType(10, hotPicksPadItem)
        addItemType(14, padReferenceRank1Item)
        addItemType(19, padReferenceRank2Item)
        addItemType(11, latestListPadItem)

        // The type is looked up in the current data list each time, so reordering or replacing
        // items changes which delegate draws a row. Example: with items typed [1, 0, 2], position
        // 2 resolves to type 2 and is drawn by hotPicksItem.
        onItemViewType {
                position, list ->
            itemTypeOf(position, list)
        }
    }


    /**
     * Gives every delegate the same holder shape: the layout is inflated without a parent, then
     * forced to full width and content height.
     */
    fun createItemHolder(context: Context, @LayoutRes layoutId: Int): ItemVH {
        val view = View.inflate(context, layoutId, null)
        // Inflating with a null root drops the layout params of the XML root, so they are set
        // here. Without this line the row would take the layout manager's default params instead.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ItemVH(view)
    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one on their next click,
     * because every path looks it up through the adapter.
     */
    fun setOnBookItemListener(clickListener: BookItemListener) {
        this.clickListener = clickListener
    }

    /**
     * Plain holder around the inflated row; getRootView returns the same view as itemView.
     */
    class ItemVH(view: View): RecyclerView.ViewHolder(view) {
        private val rootView = view
        fun getRootView() = rootView
    }

    /**
     * Draws the type 0 section header, with a title and an optional "view more" link.
     */
    inner class TitleMoreItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_title_more)
        }

        /**
         * The title resource is applied first and a non-empty title string then overrides it. For
         * example, titleRes set with title "New" shows "New", while titleRes set with an empty
         * title keeps the resource text.
         */
        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is HomeItemTitleEntity) {
                val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)
                val moreView = holder.itemView.findViewById<TextView>(R.id.tv_view_more)

                if (data.titleRes > 0 && titleView != null) {
                    titleView.setText(data.titleRes)
                }
                if (data.title != null && data.title.length > 0 && titleView != null) {
                    titleView.setText(data.title)
                }


                // The old click handler is cleared on every bind because holders are recycled.
                // Without this, a header with no pageUrl could keep the link of a header bound
                // earlier in the same holder.
                if (moreView != null) {
                    moreView.setVisible(data.showViewMore)
                    moreView.setOnClickListener(null)
                }
                // A click is wired only when pageUrl is non-empty, so a visible link with an empty
                // pageUrl does nothing when tapped.
                if (data.pageUrl != null &&  data.pageUrl.length > 0 && moreView != null) {
                    // The title is read from the view at click time, so it is whichever of
                    // titleRes or title was shown. The section's list, description and image URL
                    // are passed along with pageUrl.
                    moreView.setOnClickListener {
                        view ->

                        clickListener?.onSubmit(titleView?.text.toString(), data.pageUrl, data.list,
                        data.description, data.imageUrl, view)
                    }
                }

            }
        }

    }

    /**
     * Same binding as the type 0 header, but inflated from the second title layout for type 9.
     */
    inner class TitleMore2ItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_title_more2)
        }

        /**
         * Follows the type 0 rules: resource first, a non-empty string wins, the handler is
         * cleared each bind, and a click is wired only with a non-empty pageUrl.
         */
        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is HomeItemTitleEntity) {
                val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)
                val moreView = holder.itemView.findViewById<TextView>(R.id.tv_view_more)

                if (data.titleRes > 0 && titleView != null) {
                    titleView.setText(data.titleRes)
                }
                if (data.title != null && data.title.length > 0 && titleView != null) {
                    titleView.setText(data.title)
                }


                if (moreView != null) {
                    moreView.setVisible(data.showViewMore)
                    moreView.setOnClickListener(null)
                }
                if (data.pageUrl != null &&  data.pageUrl.length > 0 && moreView != null) {
                    moreView.setOnClickListener {
                            view ->

                        clickListener?.onSubmit(titleView?.text.toString(), data.pageUrl, data.list,
                            data.description, data.imageUrl, view)
                    }
                }

            }
        }

    }

    /**
     * Type 1 banner row. Besides the full bind, it has a partial update that only refreshes
     * favourite state.
     */
    inner class HomeBannerItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
           return createItemHolder(context, R.layout.item_multi_home_banner_view)
        }

        /**
         * A new HomeBannerClickListener is created on each bind. It holds the adapter rather than
         * the listener, so a listener set later still applies.
         */
        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val bannerView: HomeTopBannerView = holder.itemView.findViewById(R.id.home_banner_view)
                bannerView.setData(data.list)
                bannerView.setOnHomeMultiItemClickListener(HomeBannerClickListener(this@HomeIndexAdapter))
            }
        }

        /**
         * Payload bind for partial updates. Each String payload is treated as a book id, and only
         * matching books in this row have their favourite state pushed to the banner; the banner
         * data is not set again.
         */
        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?, payloads: List<Any>) {

            if (data is BookListEntity) {
                val bannerView: HomeTopBannerView = holder.itemView.findViewById(R.id.home_banner_view)
                // Non-String payloads are ignored. A null book list leaves the banner untouched.
                for (p in payloads) {
                    if (p is String) {
                        data.list?.forEach {
                            // A payload that matches no book id changes nothing. If two books in
                            // the list share that id, updateFavourite is called once for each.
                            if (it.id == p) {
                                bannerView.updateFavourite(it.id, it.isOnShelf)
                            }
                        }

                    }
                }
            }
        }


    }

    /**
     * Type 20 banner in the pad portrait layout. Unlike type 1, it overrides only the full bind.
     */
    inner class HomeBannerPadItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_home_banner_view_pad_portrait)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val bannerView: HomeTopBannerView = holder.itemView.findViewById(R.id.home_banner_view)
                bannerView.setData(data.list)
                // Uses its own forwarding class, HomeBannerPadClickListener, which routes the same
                // three clicks to the adapter's listener.
                bannerView.setOnHomeMultiItemClickListener(HomeBannerPadClickListener(this@HomeIndexAdapter))

            }
        }

    }

    /**
     * Type 2 shows only the first book of the list, in a top view ranked 1, with its own read-now,
     * favourite and detail clicks.
     */
    inner class HotPicksItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_hot_picks)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                // These lookups are typed non-null, so a layout missing book_top_view, tv_read_now
                // or img_favourite fails here with a null error.
                val topBookView: HotPicksBookTopView = holder.itemView.findViewById(R.id.book_top_view)
                val readNowView: TextView = topBookView.findViewById(R.id.tv_read_now)
                val favouriteView: ImageView = topBookView.findViewById(R.id.img_favourite)


                data.list?.let {
                    list ->
                    if (list.isNotEmpty()) {
                        // Books after index 0 are not shown by this row.
                        val book = list[0]
                        topBookView.bind(1, book)
                        // Each handler captures this book and is replaced on every bind, so a
                        // recycled holder always acts on the current first book.
                        readNowView.setOnClickListener {
                            view ->
                            onReadNowClick(book, this@HomeIndexAdapter, view)
                        }
                        favouriteView.setOnClickListener {
                            view ->
                            onFavouriteClick(book, this@HomeIndexAdapter, view)
                        }
                        topBookView.setOnClickListener {
                            view ->
                            onItemClick(this@HomeIndexAdapter, book, view)
                        }
                    }
                }

            }
        }

    }

    /**
     * Type 10 pad row. Every view lookup is nullable, so any widget missing from the layout is
     * simply skipped.
     */
    inner class HotPicksPadItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_pad_portrait_hot_picks)
        }

        // The first three books fill the top views, the next two the book views, the rest go to the list.
        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val topBookView1: HotPicksBookTopView? = holder.itemView.findViewById(R.id.book_top_view1)
                val topBookView2: HotPicksBookTopView? = holder.itemView.findViewById(R.id.book_top_view2)
                val topBookView3: HotPicksBookTopView? = holder.itemView.findViewById(R.id.book_top_view3)

                val bookView1: HotPicksBookView? = holder.itemView.findViewById(R.id.hot_picks_book_view1)
                val bookView2: HotPicksBookView? = holder.itemView.findViewById(R.id.hot_picks_book_view2)

                val recyclerView: HotPicksBookRecyclerView2? = holder.itemView.findViewById(R.id.hot_picks_recycler_view)
                // The nested list's click handler is attached before the books are checked, so it
                // is set whatever the list size.
                recyclerView?.setOnItemClickListener(HotPicksPadClickListener(this@HomeIndexAdapter))

                // Each size check below is independent. For example, a list of 2 books binds top
                // views 1 and 2 only, and gives no new data to the third top view, the two book
                // views or the nested list.
                data.list?.let { list ->
                    if (list.size > 0) {
                        val book = list[0]
                        // The rank number passed to bind is the book's index plus one, running 1
                        // to 5 across the top views and book views.
                        topBookView1?.bind(1, book)
                        val readNowView = topBookView1?.findViewById<TextView>(R.id.tv_read_now)
                        val favouriteView = topBookView1?.findViewById<ImageView>(R.id.img_favourite)

                        // In each top view, read-now calls onSecondaryClick, the favourite icon
                        // calls onPrimaryClick and the whole view calls onDetailClick, all
                        // directly on the adapter's listener.
                        readNowView?.let {
                            view ->
                            view.setOnClickListener {
                                view ->
                                clickListener?.onSecondaryClick(book, view)
                            }
                        }

                        favouriteView?.let {
                            view ->
                            view.setOnClickListener {
                                view ->
                                clickListener?.onPrimaryClick(book, view)
                            }
                        }

                        topBookView1?.setOnClickListener {
                            view ->
                            clickListener?.onDetailClick(book, view)
                        }


                    }
                    // Second book, rank 2, wired the same way as the first.
                    if (list.size > 1) {
                        val book = list[1]
                        topBookView2?.bind(2, book)
                        val readNowView = topBookView2?.findViewById<TextView>(R.id.tv_read_now)
                        val favouriteView = topBookView2?.findViewById<ImageView>(R.id.img_favourite)

                        readNowView?.let {
                            view ->
                            view.setOnClickListener {
                                    view ->
                                clickListener?.onSecondaryClick(book, view)
                            }
                        }

                        favouriteView?.let {
                            view ->
                            view.setOnClickListener {
                                    view ->
                                clickListener?.onPrimaryClick(book, view)
                            }
                        }

                        topBookView2?.setOnClickListener {
                            view ->
                            clickListener?.onDetailClick(book, view)
                        }

                    }
                    // Third book, rank 3, wired the same way as the first.
                    if (list.size > 2) {
                        val book = list[2]
                        topBookView3?.bind(3, book)
                        val readNowView = topBookView3?.findViewById<TextView>(R.id.tv_read_now)
                        val favouriteView = topBookView3?.findViewById<ImageView>(R.id.img_favourite)

                        readNowView?.let {
                                view ->
                            view.setOnClickListener {
                                    view ->
                                clickListener?.onSecondaryClick(book, view)
                            }
                        }

                        favouriteView?.let {
                                view ->
                            view.setOnClickListener {
                                    view ->
                                clickListener?.onPrimaryClick(book, view)
                            }
                        }

                        topBookView3?.setOnClickListener {
                            view ->
                            clickListener?.onDetailClick(book, view)
                        }

                    }
                    // Book view 1 is shown only when a fourth book exists. It has detail clicks
                    // only, with no read-now or favourite.
                    if (list.size > 3) {
                        val book = list[3]
                        bookView1?.show()
                        bookView1?.bind(4, book)
                        bookView1?.setOnClickListener {
                            view ->
                            clickListener?.onDetailClick(book, view)
                        }
                    }
                    // Book view 2 is shown only when a fifth book exists, with detail clicks only.
                    if (list.size > 4) {
                        val book = list[4]
                        bookView2?.show()
                        bookView2?.bind(5, book)
                        bookView2?.setOnClickListener {
                            view ->
                            clickListener?.onDetailClick(book, view)
                        }
                    }

                    // The remaining books start at index 5. For 8 books, the nested list gets
                    // indices 5 to 7, that is 3 books.
                    if (list.size > 5) {
                        // subList is a view over data.list, not a copy.
                        val books = list.subList(5, list.size)
                        recyclerView?.setData(books)
                    }


                }




            }
        }

    }



    /**
     * Type 7 passes the whole list to a LatestBookRecyclerView. A tap on a book goes to
     * onDetailClick through LatestListClickListener.
     */
    inner class LatestListItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_latest_list)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val latestUpdateRecyclerView = holder.itemView.findViewById<LatestBookRecyclerView>(R.id.recycler_view)
                latestUpdateRecyclerView?.setData(data.list)
                // A fresh forwarding object is attached on every bind. It holds only the adapter,
                // so no per-row state is kept in it.
                latestUpdateRecyclerView?.setOnItemClickListener(LatestListClickListener(this@HomeIndexAdapter))
            }
        }

    }


    /**
     * Type 11 pad variant of the latest list, using LatestBookRecyclerView2 and its own forwarding
     * class.
     */
    inner class LatestListPadItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_pad_portrait_latest_list)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val latestUpdateRecyclerView = holder.itemView.findViewById<LatestBookRecyclerView2>(R.id.recycler_view)
                latestUpdateRecyclerView?.setData(data.list)
                latestUpdateRecyclerView?.setOnItemClickListener(LatestListPadClickListener(this@HomeIndexAdapter))
            }
        }

    }

    /**
     * Type 5 ranking row that sends book taps to onDetailClick.
     */
    inner class SubscriptionRankItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_rank2_subscription)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                // The lookup is typed non-null, so a layout without a HotPicksBookRankRecyclerView
                // under recycler_view fails here instead of being skipped.
                val rankView: HotPicksBookRankRecyclerView = holder.itemView.findViewById(R.id.recycler_view)
                rankView.setData(data.list)

                rankView.setOnItemClickListener(SubscriptionRankClickListener(this@HomeIndexAdapter))

            }
        }

    }

    /**
     * Type 4 ranking row, drawn with a LatestBookRecyclerView found under latest_recycler_view,
     * with detail clicks only.
     */
    inner class ReferenceRankItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_rank2_refrence)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                // Typed non-null like the type 5 row, so this view must be present in the layout.
                val rankView: LatestBookRecyclerView = holder.itemView.findViewById(R.id.latest_recycler_view)
                rankView.setData(data.list)
                rankView.setOnItemClickListener(ReferenceRankClickListener(this@HomeIndexAdapter))

            }
        }

    }

    /**
     * Type 6 shows the whole list in a HotPicksBookRecyclerView, with detail clicks only.
     */
    inner class HotPicksListItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_rank3)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                // Typed non-null, so hot_picks_recycler_view must exist in item_multi_rank3.
                val rankView: HotPicksBookRecyclerView = holder.itemView.findViewById(R.id.hot_picks_recycler_view)
                rankView.setData(data.list)
                rankView.setOnItemClickListener(HotPicksListClickListener(this@HomeIndexAdapter))

            }
        }

    }



    /**
     * Types 8 and 13 both bind a full-width list with detail clicks only. They differ in layout
     * and widget class.
     */
    inner class FullWidthListItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_full_width_list)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val fullWidthListView  = holder.itemView.findViewById<FullWidthBookRecyclerView>(R.id.recycler_view)

                fullWidthListView?.setData(data.list)
                fullWidthListView?.setOnItemClickListener(FullWidthListClickListener(this@HomeIndexAdapter))
            }
        }

    }

    /**
     * Type 13: the same binding as type 8, using FullWidthBookRecyclerView2.
     */
    inner class FullWidthList2ItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_full_width_list2)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val fullWidthListView  = holder.itemView.findViewById<FullWidthBookRecyclerView2>(R.id.recycler_view)

                fullWidthListView?.setData(data.list)

                fullWidthListView?.setOnItemClickListener(FullWidthList2ClickListener(this@HomeIndexAdapter))
            }
        }

    }

    /**
     * Type 3 list, where each book also has read-now and favourite buttons besides the tap on the
     * item.
     */
    inner class FullWidthReadItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_rank1)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val fullWidthReadView = holder.itemView.findViewById<FullWidthReadBookRecyclerView?>(R.id.full_width_read_recycler_view)
                fullWidthReadView?.setData(data.list)

                fullWidthReadView?.setOnItemClickListener(FullWidthReadClickListener(this@HomeIndexAdapter))

                // Child clicks are routed by view id: tv_read_now goes to onSecondaryClick and
                // img_favourite to onPrimaryClick, matching the top views of the hot picks rows.
                fullWidthReadView?.setOnItemChildClickListener(R.id.tv_read_now, FullWidthReadNowListener(this@HomeIndexAdapter))
                fullWidthReadView?.setOnItemChildClickListener(R.id.img_favourite, FullWidthReadFavouriteListener(this@HomeIndexAdapter))
            }
        }

    }

    /**
     * Type 14 pad ranking with the same three click routes as type 3, using
     * FullWidthReadBookRecyclerView2.
     */
    inner class PadReferenceRank1ItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_pad_refrence_portrait_rank1)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val fullWidthReadView = holder.itemView.findViewById<FullWidthReadBookRecyclerView2?>(R.id.full_width_read_recycler_view)
                fullWidthReadView?.setData(data.list)

                fullWidthReadView?.setOnItemClickListener(PadRank1ClickListener(this@HomeIndexAdapter))

                // The order of these two registrations differs from type 3. Each one is keyed by
                // its own view id, so the routing is the same.
                fullWidthReadView?.setOnItemChildClickListener(R.id.img_favourite, PadRank1FavouriteListener(this@HomeIndexAdapter))
                fullWidthReadView?.setOnItemChildClickListener(R.id.tv_read_now, PadRank1ReadNowListener(this@HomeIndexAdapter))

            }
        }

    }

    /**
     * Type 19 pad row that splits the books between a rank list and a second list. Both use detail
     * clicks only.
     */
    inner class PadReferenceRank2ItemAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemTyped, ItemVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            return createItemHolder(context, R.layout.item_multi_pad_refrence_portrait_rank2)
        }

        override fun onBind(holder: ItemVH, position: Int, data: ItemTyped?) {
            if (data is BookListEntity) {
                val rankView = holder.itemView.findViewById<HotPicksBookRankRecyclerView>(R.id.hot_picks_book_rank_recycler_view)
                val recyclerView3 = holder.itemView.findViewById<HotPicksBookRecyclerView3>(R.id.hot_picks_book_recycler_view3)

                // Rank numbers are hidden in this row's rank list.
                rankView?.setRankVisible(false)
                rankView?.setOnItemClickListener(PadRank2ClickListener(this@HomeIndexAdapter))

                // Handlers are attached before the data check, so they are set even when the list
                // is null.
                recyclerView3?.setOnItemClickListener(PadRank2ItemListener(this@HomeIndexAdapter))

                // The first four books go to the rank list, the rest to the second list.
                data.list?.let { list ->
                    var listSubs = if (list.size > 4) list.subList(0, 4) else list
                    // For 6 books, the rank list gets indices 0 to 3 and the second list gets
                    // indices 4 and 5. For 3 books, the rank list gets all three and the second
                    // list gets no data.
                    rankView?.setData(listSubs)

                    if (list.size > 4) {
                        recyclerView3?.setData(list.subList(4, list.size))
                    }
                }


            }
        }

    }


    /**
     * 我点击了收藏
     */
    private fun onFavouriteClick(book: BookItemEntity, adapter: HomeIndexAdapter, view: View) {

        // Called only from the type 2 row, with this adapter as the adapter argument. Does nothing
        // while no listener is set.
        adapter.clickListener?.onPrimaryClick(book, view)
    }

    /**
     * 我点击了立即阅读
     */
    private fun onReadNowClick(book: BookItemEntity, adapter: HomeIndexAdapter, view: View) {

        // Called only from the type 2 row's read-now view, and skipped while no listener is set.
        adapter.clickListener?.onSecondaryClick(book, view)
    }

    /**
     * Detail tap of the type 2 top view. Forwards to onDetailClick when a listener is set.
     */
    private fun onItemClick(adapter: HomeIndexAdapter, book: BookItemEntity, view: View) {
        adapter.clickListener?.onDetailClick(book, view)
    }



    /**
     * Holds the view type lookup, which uses only its arguments and no adapter state.
     */
    companion object {
        // A negative position falls back to the first item's type; an empty list yields 0.
        private fun itemTypeOf(pos: Int, list: List<ItemTyped>): Int {

            // Example: for items typed [1, 0, 2], pos 2 gives 2 and pos -1 gives 1.
            val listSize = list.size
            if (listSize > 0) {
                if (pos < 0) {
                    return list[0].itemType
                }
                return list[pos].itemType
            }
            // 0 is the type registered for titleMoreItem, so an empty list resolves to the header
            // delegate.
            return 0
        }
    }

    /**
     * Banner callbacks for type 20. Detail, read-now and favourite clicks go to the adapter's
     * listener, and onSubmit from the banner is not forwarded.
     */
    class HomeBannerPadClickListener(private val adapter: HomeIndexAdapter): BookItemListener {
        override fun onSubmit(
            title: String,
            pageUrl: String,
            list: List<BookItemEntity>?,
            description: String?,
            imageUrl: String?,
            view: View
        ) {

        }

        override fun onDetailClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }

        override fun onSecondaryClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onSecondaryClick(entity, view)
        }

        override fun onPrimaryClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onPrimaryClick(entity, view)
        }
    }

    /**
     * Behaves as HomeBannerPadClickListener does, for the type 1 banner. onSubmit is not forwarded
     * here either.
     */
    class HomeBannerClickListener(private val adapter: HomeIndexAdapter): BookItemListener {
        override fun onSubmit(
            title: String,
            pageUrl: String,
            list: List<BookItemEntity>?,
            description: String?,
            imageUrl: String?,
            view: View
        ) {

        }

        override fun onDetailClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }

        override fun onSecondaryClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onSecondaryClick(entity, view)
        }

        override fun onPrimaryClick(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onPrimaryClick(entity, view)
        }
    }


    /**
     * This and the classes below adapt ViewBinder's bind to one listener method. Each holds the
     * adapter and reads its private clickListener, which a nested class may access. This one
     * handles item taps in the type 5 rank list.
     */
    class SubscriptionRankClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 4 ranking row, sent to onDetailClick.
     */
    class ReferenceRankClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 6 list, sent to onDetailClick.
     */
    class HotPicksListClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 8 full-width list.
     */
    class FullWidthListClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 13 full-width list.
     */
    class FullWidthList2ClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Whole-item taps in the type 3 list. Its buttons use FullWidthReadNowListener and
     * FullWidthReadFavouriteListener.
     */
    class FullWidthReadClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 7 latest list.
     */
    class LatestListClickListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 11 pad latest list.
     */
    class LatestListPadClickListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 10 nested list, which holds the books from index 5 on.
     */
    class HotPicksPadClickListener(private val adapter: HomeIndexAdapter): ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Whole-item taps in the type 14 pad ranking.
     */
    class PadRank1ClickListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Bound to tv_read_now in type 14 rows, so read-now there maps to onSecondaryClick.
     */
    class PadRank1ReadNowListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onSecondaryClick(entity, view)
        }
    }

    /**
     * Bound to img_favourite in type 14 rows, so favourite there maps to onPrimaryClick.
     */
    class PadRank1FavouriteListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onPrimaryClick(entity, view)
        }
    }

    /**
     * Bound to tv_read_now in type 3 rows and sent to onSecondaryClick.
     */
    class FullWidthReadNowListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onSecondaryClick(entity, view)
        }
    }

    /**
     * Bound to img_favourite in type 3 rows and sent to onPrimaryClick.
     */
    class FullWidthReadFavouriteListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onPrimaryClick(entity, view)
        }
    }

    /**
     * Item taps in the type 19 rank list, which holds at most the first four books.
     */
    class PadRank2ClickListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

    /**
     * Item taps in the type 19 second list, which holds the books after the first four.
     */
    class PadRank2ItemListener(private val adapter: HomeIndexAdapter) : ViewBinder<BookItemEntity> {
        override fun bind(entity: BookItemEntity?, view: View) {
            adapter.clickListener?.onDetailClick(entity, view)
        }
    }

}
