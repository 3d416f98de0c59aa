/*
 * Horizontal carousel of book covers that scrolls itself. setData copies books into a list shared
 * with GalleryAdapter, refreshes the adapter and restarts a timer whose ticks call scrollToNext.
 * drawChild scales each child by how far its left edge sits from the centered slot and switches
 * its border and cover overlays. When scrolling stops, the snap helper's target gives an adapter
 * position, which is stored in currentPosition and wrapped onto the list for ItemSnapListener.
 * That stored position is the base for the offsets smoothScrollToIndex computes.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity
import kotlin.math.abs
import app.books.util.CountDownHelper
import app.books.util.IndexedViewBinder

@Suppress("unused")
class GalleryRecyclerView : RecyclerView {

    var intervalDistance = 0
        private set
    /**
     * Receives the snapped book and its list index, already reduced from the adapter position.
     */
    fun interface ItemSnapListener {
        fun onItemSnapped(item: BookItemEntity, index: Int)
    }
    private var galleryScrollListener: ItemSnapListener? = null
    /**
     * Raw adapter position of the last snapped item. It changes only when scrolling goes idle, so
     * during a scroll it still holds the previous item.
     */
    private var currentPosition: Int = 0

    private val list = ArrayList<BookItemEntity>()

    @LayoutRes
    private var layoutRes: Int = R.layout.item_picture
    /**
     * Built on first access, which is the adapter assignment in init after layoutRes has been
     * read, so a custom item layout takes effect.
     */
    private val galleryAdapter: GalleryAdapter by lazy {
        GalleryAdapter(layoutRes, list)
    }
    private val countDownTimer: CountDownHelper by lazy { CountDownHelper() }
    private val minScale = 0.5f

    constructor(context: Context) : super(context) {
        this.init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.init(context, attrs)
    }

    // Scales each item by its distance from the center and switches the border/cover overlays.
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val mCover: View? = child.findViewById(R.id.view_cover)
        val mBorder: View? = child.findViewById(R.id.view_border)
        val padding =
            child.paddingLeft + child.paddingRight + 0 * 2
        val contentWidth = child.width - padding
        val contentHeight = child.height - child.paddingTop - child.paddingBottom

        // No scaling when the child is at least as wide as this view, because mCenterX would then
        // be zero or negative.
        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime)
        }

        // Left edge that a content-wide item has when centered, e.g. a view width of 1000 and
        // content width of 400 give 300.
        val mCenterX = (width - contentWidth) / 2

        val childLeft = child.left
        // Equals 1 at the centered slot and drops by the share of mCenterX that the child is off
        // it: with mCenterX 300, left 360 gives 0.8 and left 700 gives below zero.
        val alpha = 1 - 1 * 1.0f * abs(childLeft - mCenterX) / mCenterX
        // Rises toward 1 as the child nears the center from either side: with width 1000 and
        // content 400, left 300 gives 0.5 + 700/1400 = 1.0, and left 700 gives 0.5 + 300/1400 ≈
        // 0.71.
        var scale = if (childLeft <= mCenterX) {
            minScale + 2 * (1 - minScale) * (childLeft + contentWidth) / (width + contentWidth)
        } else {
            minScale + 2 * (1 - minScale) * (width - childLeft) / (width + contentWidth)
        }
        // Any scale under 0.9 becomes 0.8, so side items share one size and only a child near the
        // center is drawn between 0.9 and full size; the 0.71 above becomes 0.8.
        if (scale < 0.9) {
            scale = 0.8f
        }
        // Bottom-center pivot, so scaled items shrink toward their base line and stay horizontally
        // centered.
        child.pivotX = (contentWidth / 2).toFloat()
        child.pivotY = contentHeight.toFloat()
        child.scaleX = scale
        child.scaleY = scale
        mBorder?.alpha = alpha
        mCover?.alpha = 1 - alpha


        // The overlays switch all at once: the border shows and the cover hides only while alpha
        // is at least 0.8, that is, within a fifth of mCenterX (60 px when it is 300) of the
        // centered slot.
        if (alpha < 0.8) {
            mBorder?.alpha = 0f
            mCover?.alpha = 1f
        } else {
            mBorder?.alpha = 1f
            mCover?.alpha = 0f
        }

        return super.drawChild(canvas, child, drawingTime)
    }


    fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // Index 0 of GalleryAttr is read as the item layout, falling back to item_picture;
            // without attributes the default stays.
            val ta: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GalleryAttr)
            layoutRes =
                ta.getResourceId(0, R.layout.item_picture)
            ta.recycle()
        }

        val mLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        layoutManager = mLayoutManager
        adapter = galleryAdapter
        addItemDecoration(RecyclerItemCenterDecoration())
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(this)
        //RecyclerView滚动监听
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    //找到当前滑动的内容
                    val view = helper.findSnapView(mLayoutManager)
                    if (view != null) {
                        val pos = mLayoutManager.getPosition(view)
                        //回调接口
                        if (galleryScrollListener != null && list.isNotEmpty()) {
                            // Wraps the adapter position onto the list, e.g. position 12 with five
                            // books gives index 2. The callback is skipped when no listener is set
                            // or the list is empty.
                            val index = pos % list.size
                            galleryScrollListener!!.onItemSnapped(list[index], index)
                        }
                        currentPosition = pos
                    }
                }
            }
        })
    }

    /**
     * smooth scroll to the position immediately.
     */
    fun smoothScrollToIndex(index: Int) {
        if (index == currentPosition) {
            return
        }

        getChildAt(0)?.let {
            // Moves 1.2 first-child widths per step of difference; nothing moves when no child is
            // laid out. currentPosition is updated later by the idle listener, not here.
            smoothScrollBy((it.width.toDouble() * (index - currentPosition) * 1.2).toInt(), 0)
        }
    }

    /**
     * smooth scroll to next immediately
     */
    fun scrollToNext() {
        // Steps one ahead until currentPosition reaches the last list index, then targets 0. With
        // five books, from position 4 the offset is -4 × 1.2 widths, scrolling back toward the
        // start.
        if (currentPosition < list.size.dec()) {
            smoothScrollToIndex(currentPosition.inc())
        } else {
            smoothScrollToIndex(0)
        }
    }

    fun restartCountdown() {
        // Cancelled before being configured again; each tick, at the 4000 ms interval given, calls
        // scrollToNext.
        countDownTimer.cancel()
        countDownTimer.setMillisInFuture(99999999999)
            .setInterval(4000)
            .setOnTick { scrollToNext() }
            .setOnFinish { }
            .start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops automatic scrolling once the view leaves the window.
        countDownTimer.cancel()
    }

    fun setData(data: List<BookItemEntity>?) {
        // A null argument is ignored and keeps the current items and timer. An empty list clears
        // the carousel, because the adapter then reports zero items.
        data?.let {
            list.clear()
            list.addAll(data)
            // Needed because the adapter reads this same list object; the whole set is redrawn.
            galleryAdapter.notifyDataSetChanged()
            restartCountdown()
        }
    }

    /**
     * 滚动监听
     */
    fun setGalleryScrollListener(listener: ItemSnapListener?) {
        this.galleryScrollListener = listener
    }

    fun setOnItemClickListener(listener: IndexedViewBinder<BookItemEntity>) {
        galleryAdapter.setItemClickListener(listener)
    }
}
