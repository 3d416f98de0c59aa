/*
 * A ViewPager subclass that overrides nothing, so paging works as in ViewPager.
 */
package com.zalratec.epic.fixed.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class WebViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
