/*
 * A NestedScrollView that reports its vertical scroll offset to one listener as a fraction of
 * tabHeight, capped at 1. tabHeight is read in dp from the custom_tab_scrollview tab_height
 * attribute, or is 45 when that attribute is missing. It is converted to pixels once, at
 * construction.
 */
package com.galranix.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.galranix.R

import app.util5.DensityUtils

class CustomTabScrollView : NestedScrollView {
    private var listen: ScrollStatusListener? = null
    /**
     * Defaults to 45 dp when the view is built without attrs.
     */
    private var tabHeight = 0

    constructor(context: Context) : super(context, null) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initAttributes(context, attrs)
    }

    /**
     * 初始化属性
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.custom_tab_scrollview
            )
            // getInteger reads the attribute as a plain dp count. The typed array has to be
            // recycled once it has been read.
            tabHeight =
                DensityUtils.dpToPx(typedArray.getInteger(R.styleable.custom_tab_scrollview_tab_height, 45))
            typedArray.recycle()
        } ?: run {
            tabHeight = DensityUtils.dpToPx(45)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new scroll Y in pixels. For example, with tabHeight 135 px, t 54 gives 0.4,
        // while t 270 gives 2 and is reported as 1. Only the upper bound is capped.
        val percentage = t.toFloat() / tabHeight
        listen?.also {
            if (percentage > 1) {
                it.onProgress(1f)
            } else {
                it.onProgress(percentage)
            }
        }
    }

    /**
     * 设置状态监听
     */
    fun setOnScrollStatusListen(onScrollStatusListen: ScrollStatusListener) {
        // Only one listener is held, and setting another replaces it.
        this.listen = onScrollStatusListen
    }

    interface ScrollStatusListener {
        /**
         * 滑动过程中
         */
        fun onProgress(progress: Float)

        fun onEdgeReached(isEdge: Boolean)
    }
}
