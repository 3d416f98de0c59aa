/*
 * Pager that measures itself as a square whose side is the display width, read once when the view
 * is constructed.
 */
package com.galranix.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

public class SlideViewPager extends ViewPager {
    public Point displaySize;

    public SlideViewPager(Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager's own measuring still runs before its size is replaced, e.g. a 1080 px wide
        // display gives 1080 by 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(displaySize.x, displaySize.x);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displaySize = new Point();
        wm.getDefaultDisplay().getSize(displaySize);
    }
}
