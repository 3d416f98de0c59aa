/*
 * Treats its content as stacked sections whose heights are tracked in tabHeights, and keeps a
 * TabLayout, a title view, a sticky view and a parallax view in step with the scroll. Section 0 is
 * a header with no tab; section i maps to tab i-1, both when a tab click scrolls to a section and
 * when scrolling selects a tab. initTabs must run before any scroll, because onScrollChanged reads
 * tabHeights, tabLayout and stickyView on every change; setTranslationConfig supplies the offset
 * and range those calculations use.
 */
package com.galranix.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SlideScrollView extends NestedScrollView {
	public static String TAG = "SlideScrollView";

	public static final float FADE_OFFSET = 20;

	public interface ScrollAlphaListener {
		void onScrollAlphaChanged(int alpha);   //渐变透明度

		void onTitleAlphaChanged(int alpha);        //最小化后透明度
	}

	public final Point displaySize;
	public TabLayout tabLayout;
	public TextView titleView;

	public View stickyView;
	public View translatedView;
	public int scrollOffset;
	public float totalScrollRange;
	public int position = 0;
	public int screenHeight;

	public ArrayList<View> tabViews = new ArrayList<>();
	public ArrayList<Integer> tabHeights = new ArrayList<>();
	public ScrollAlphaListener alphaListener;

	public SlideScrollView(Context context) {
		this(context, null);
	}

	public SlideScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		displaySize = new Point();
		wm.getDefaultDisplay().getSize(displaySize);
		screenHeight = displaySize.y;
	}

	/**
	 * A stored -1 means the height is still tracked and 0 means setTabHeightPending froze it; a
	 * measured height of 0 is skipped so a view not yet laid out never overwrites the entry.
	 */
	private void updateTabHeight(int index) {
		int currentHeight = tabViews.get(index).getHeight();
		if (tabHeights.get(index) != 0 && currentHeight != 0) {
			tabHeights.set(index, currentHeight);
		}
	}

	private void onTabClicked(int position, View v) {
		setPosition(position + 1);
	}

	private void setTabLayoutAlpha(int scrollY) {
		Integer currentHeight = tabHeights.get(0) - scrollOffset;
		String h = scrollY + "";
		// With d = currentHeight - scrollY: d of 20 or more hides the tabs and shows the title; d
		// between 10 and 20 fades the tabs in, e.g. d = 15 gives (20 - 15) / 10 = 0.5; d of 10 or
		// less keeps the tabs opaque and fades the title by d / 10.
		if (currentHeight - scrollY < FADE_OFFSET) {
			if (currentHeight - scrollY > 10) {
				tabLayout.setAlpha((FADE_OFFSET - (currentHeight - scrollY)) / (FADE_OFFSET - 10));
				titleView.setVisibility(VISIBLE);
				titleView.setAlpha(1f);
			} else {
				tabLayout.setAlpha(1f);
				titleView.setAlpha((currentHeight - scrollY) / 10f);
				titleView.setVisibility(VISIBLE);
			}
		} else {
			tabLayout.setAlpha(0f);
			titleView.setAlpha(1f);
			titleView.setVisibility(VISIBLE);
		}
	}

	public final float dpToPx(int dp, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		return ((float) dp) * density + 0.5f;
	}

	/**
	 * Compares the scroll, shifted by scrollOffset, with running sums of section heights: heights
	 * 500 and 800, offset 100 and scrollY 450 give y = 550, past 500 but under 1300, so 1 is
	 * returned. A scroll past every section returns 0.
	 */
	public final int findTabForScroll(final int scrollY) {
		int y = scrollY;
		y += scrollOffset;
		int compareHeight = 0;
		for (int i = 0; i < tabHeights.size(); i++) {
			compareHeight = 0;
			for (int j = 0; j <= i; j++) {
				compareHeight += tabHeights.get(j);
			}
			if (y < compareHeight) {
				if (i == 0) {
					setTabLayoutAlpha(scrollY);
				} else {
					tabLayout.setAlpha(1f);
					titleView.setVisibility(GONE);
				}
				return i;
			}
		}
		return 0;
	}

	public final void updateStickyVisibility(final int y) {
		float stickHeight;
		stickHeight = dpToPx(103, getContext());
		// The sticky view is shown once y exceeds the first section's height minus the screen
		// height plus 103 dp; this method never hides it.
		if ((tabHeights.get(0) - screenHeight) < y - stickHeight) {
			stickyView.setVisibility(VISIBLE);
		}
	}

	public final void dispatchScrollAlpha(int y) {
		// Alpha grows linearly over totalScrollRange without clamping: range 400 and y 200 give
		// 127, and y past the range gives values over 255.
		float alpha = ((float) y / (float) totalScrollRange) * 255;
		if (alphaListener != null) {
			alphaListener.onScrollAlphaChanged((int) alpha);
		}
	}

	public final void dispatchTitleAlpha(int y) {
		// Needs at least two sections, as the fade range is the second section's height less
		// scrollOffset.
		float alpha = ((float) y / (float) (tabHeights.get(1) - scrollOffset)) * 255.0f;
		if (alphaListener != null) {
			alphaListener.onTitleAlphaChanged((int) alpha);
		}
	}

	public int getPosition() {
		return position;
	}

	public final void bindListeners() {
		// Track the height of the tabs
		for (int i = 0; i < tabViews.size(); i++) {
			final int index = i;
			tabViews.get(i).getViewTreeObserver().addOnGlobalLayoutListener(() -> updateTabHeight(index));
		}

		// Bind tab click listeners too
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			final int index = i;
			tabLayout.getTabAt(i).view.setOnClickListener(v -> onTabClicked(index, v));
		}
	}

	public final void scrollToCurrentPosition() {
		scrollToTabTop(position);
	}

	public final void scrollToTabTop(int index) {
		int y = 0;
		for (int i = 0; i < index; i++) {
			y += tabHeights.get(i);
		}
		// Sums the heights before index and subtracts scrollOffset, the inverse of the shift in
		// findTabForScroll, so the section's top stops scrollOffset pixels below the view's top.
		scrollTo(0, y - scrollOffset);
	}

	public void initTabs(ArrayList<View> tabViews, TabLayout tabLayout, TextView titleView, View stickyView) {
		this.tabViews = tabViews;
		this.titleView = titleView;
		this.stickyView = stickyView;

		for (View v : tabViews) {
			tabHeights.add(-1);
		}
		this.tabLayout = tabLayout;
		bindListeners();
	}

	public void setTabHeightPending(boolean need, int index) {
		if (!need) {
			// index + 1 skips the header section, matching the tab-to-section mapping.
			tabHeights.set(index + 1, 0);
		} else {
			tabHeights.set(index + 1, -1);
		}
	}

	/**
	 * Set the view translated on scroll and the values used for the scroll position and alpha calculations
	 *
	 * @param translatedView   The view translated by half of the scroll amount
	 * @param scrollOffset     Offset subtracted from the tab positions
	 * @param totalScrollRange Scroll distance over which the scroll alpha goes from 0 to 255
	 */
	public void setTranslationConfig(View translatedView, int scrollOffset, float totalScrollRange) {
		this.translatedView = translatedView;
		this.scrollOffset = scrollOffset;
		this.totalScrollRange = totalScrollRange;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (translatedView != null && t != oldt) {
			// Moves the view by half the scroll for a parallax effect; integer division drops the
			// remainder, so t = 7 gives 3.
			translatedView.setTranslationY(t / 2);
		}
		int tmpPosition = findTabForScroll(t);
		// position still holds the previous section here, so a tab is selected only on a change
		// and only for sections 1 to the tab count.
		if (tmpPosition != position && tmpPosition > 0 && tmpPosition <= tabLayout.getTabCount()) {
			// Set the newly selected position
			tabLayout.getTabAt(tmpPosition - 1).select();
		}
		dispatchScrollAlpha(t);
		updateStickyVisibility(t);
		dispatchTitleAlpha(t);
		position = tmpPosition;
	}

	public void setOnScrollAlphaChangeListen(ScrollAlphaListener listener) {
		alphaListener = listener;
	}

	public void setPosition(int newPosition) {
		position = newPosition;
		scrollToCurrentPosition();
	}
}
