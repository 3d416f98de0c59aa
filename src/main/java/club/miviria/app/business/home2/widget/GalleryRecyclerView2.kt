/*
 * Self-scrolling carousel of book covers built like GalleryRecyclerView but meant to scroll both
 * ways without end. setData fills the shared list, jumps a hundred list-lengths into the adapter's
 * endless range and restarts the timer. Each tick moves one child width forward, and the idle
 * scroll listener stores the snapped adapter position and wraps it onto the list for
 * ItemSnapListener. drawChild scales children and switches their border and cover overlays by
 * distance from the centered slot.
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

class GalleryRecyclerView2 : RecyclerView {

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
     * Raw adapter position of the last snapped item, updated only when scrolling goes idle; after
     * setData it can be hundreds of positions in.
     */
    private var currentPosition: Int = 0

    private val list = ArrayList<BookItemEntity>()

    @LayoutRes
    private var layoutRes: Int = R.layout.item_picture
    /**
     * First accessed in init after layoutRes is read, so a custom item layout is the one passed
     * in.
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

        // Skips scaling when the child is at least as wide as this view, since mCenterX would be
        // zero or negative.
        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime)
        }

        val mCenterX = (width - contentWidth) / 2

        val childLeft = child.left
        // Equals 1 at the centered slot (left = mCenterX) and falls linearly: with mCenterX 300,
        // left 360 gives 0.8.
        val alpha = 1 - 1 * 1.0f * abs(childLeft - mCenterX) / mCenterX
        // With width 1000 and content 400, a centered child (left 300) gets 0.5 + 700/1400 = 1.0,
        // and a neighbor at left 700 gets about 0.71.
        var scale = if (childLeft <= mCenterX) {
            minScale + 2 * (1 - minScale) * (childLeft + contentWidth) / (width + contentWidth)
        } else {
            minScale + 2 * (1 - minScale) * (width - childLeft) / (width + contentWidth)
        }
        // Scales under 0.9 are raised to 0.8, so every side item has the same size; 0.71 becomes
        // 0.8.
        if (scale < 0.9) {
            scale = 0.8f
        }
        child.pivotX = (contentWidth / 2).toFloat()
        // Pivot at the bottom center keeps scaled items on a common base line.
        child.pivotY = contentHeight.toFloat()
        child.scaleX = scale
        child.scaleY = scale
        mBorder?.alpha = alpha
        mCover?.alpha = 1 - alpha


        // The border shows and the cover hides only while alpha is at least 0.8, within a fifth of
        // mCenterX from the center slot.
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
            // Index 0 of GalleryAttr gives the item layout, defaulting to item_picture.
            val ta: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GalleryAttr)
            layoutRes =
                ta.getResourceId(0, R.layout.item_picture)
            ta.recycle()
        }

        val mLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        layoutManager = mLayoutManager
        adapter = galleryAdapter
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
                        // Wraps the adapter position onto the list, e.g. position 503 with five
                        // books gives index 3.
                        val index = pos % list.size
                        val book = list[index]
                        //回调接口
                        galleryScrollListener?.onItemSnapped(book, index)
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
            // Offsets by exactly one first-child width per step; nothing happens if no child is
            // laid out.
            smoothScrollBy((it.width.toDouble() * (index - currentPosition)).toInt(), 0)
        }
    }

    /**
     * smooth scroll to next immediately
     */
    fun scrollToNext() {
        // Always steps forward without wrapping, since the adapter reports an endless count and
        // maps every position back onto the list.
        smoothScrollToIndex(currentPosition.inc())
    }

    fun restartCountdown() {
        countDownTimer.cancel()
        // Cancelled first, then set to call scrollToNext on each tick at the 4000 ms interval
        // given.
        countDownTimer.setMillisInFuture(99999999999)
            .setInterval(4000)
            .setOnTick { scrollToNext() }
            .setOnFinish { }
            .start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Automatic scrolling stops once the view is detached.
        countDownTimer.cancel()
    }

    fun setData(data: List<BookItemEntity>?) {
        // A null argument leaves the items and timer unchanged.
        data?.let {
            list.clear()
            list.addAll(data)
            // The adapter reads this same list object, so it must be told the contents changed.
            galleryAdapter.notifyDataSetChanged()
            // start deep inside the endless list so it can be scrolled both ways
            scrollToPosition(data.size * 100)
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
