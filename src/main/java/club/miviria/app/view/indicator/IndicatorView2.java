/*
 * Draws a horizontal page indicator where the selected item is a wide pill and every other item is
 * a small dot. All sizes and colors are fixed in dp at construction; only indicatorType is read
 * from attributes. Measuring and drawing share helpers for the run length: one selected width,
 * plus (n-1) unselected widths, plus (n-1) gaps. indicatorType 1 changes only measurement, because
 * onDraw handles type 0 alone. The count and selection setters behave as in the other indicator.
 */
package club.miviria.app.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import club.miviria.app.R;

import com.blankj.utilcode.util.SizeUtils;

public class IndicatorView2 extends View {
  public Paint            paint;
  public int              indicatorType        = 0;
  public int totalIndex = 1;
  /**
   * dp2px converts to pixels when the fields are initialized, before the constructor body runs.
   */
  public int              spacing              = SizeUtils.dp2px(8f);
  public int selectedWidth     = SizeUtils.dp2px(24f);
  public int              unselectedWidth      = SizeUtils.dp2px(4f);
  public int              selectedHeight       = SizeUtils.dp2px(2f);
  public int              unselectedDiameter   = SizeUtils.dp2px(4f);
  public int              currentIndex;
  public int              currentOffset;
  public int              centerCoord;
  public Bitmap           selectedBitmap;
  public Bitmap           unselectedBitmap;
  public int              selectedColor        = Color.parseColor("#ffffff");
  public int              unselectedColor      = Color.parseColor("#99ffffff");

  public IndicatorView2(Context context) {
    this(context, null);
  }

  public IndicatorView2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomViewAttr,
      defStyleAttr, 0);
    indicatorType = typedArray.getInt(0, indicatorType);
    typedArray.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  private void relayout() {
    requestLayout();
  }

  private int getMaxHeight() {
    // Cross-axis size for the horizontal layout: the larger of pill height and dot diameter, so
    // 2dp against 4dp gives 4dp.
    return Math.max(selectedHeight, unselectedDiameter);
  }

  private int getMaxWidth() {
    return Math.max(selectedWidth, unselectedWidth);
  }

  private int getTotalHeight() {
    // Counts the selected item as selectedHeight long and each other item as one dot diameter
    // along a vertical run.
    return selectedHeight + (totalIndex - 1) * unselectedDiameter;
  }

  private int getTotalWidth() {
    // For example, 5 items give 24dp + 4*4dp = 40dp, and measureWidth adds 4*8dp of spacing for
    // 72dp of content.
    return selectedWidth + (totalIndex - 1) * unselectedWidth;
  }

  public final int measureHeight(int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int result = 0;
    switch (indicatorType) {
      case 0:
        result = getMaxHeight() + getPaddingBottom() + getPaddingTop();
        break;
      case 1:
        result = getTotalHeight()
          + ((totalIndex - 1) * spacing)
          + getPaddingBottom()
          + getPaddingTop();
        break;
      default:
        break;
    }
    switch (heightMode) {
      case MeasureSpec.EXACTLY: {
        result = Math.max(result, height);
        break;
      }
      case MeasureSpec.UNSPECIFIED: {
        break;
      }
      case MeasureSpec.AT_MOST: {
        result = Math.min(result, height);
        break;
      }
    }
    return result;
  }

  public final int measureWidth(int widthMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int result = 0;
    switch (indicatorType) {
      case 0:
        result = getTotalWidth()
          + ((totalIndex - 1) * spacing)
          + getPaddingLeft()
          + getPaddingRight();
        break;
      case 1:
        result = getMaxWidth() + getPaddingLeft() + getPaddingRight();
        break;
      default:
        break;
    }
    switch (widthMode) {
      case MeasureSpec.EXACTLY: {
        result = Math.max(result, width);
        break;
      }
      case MeasureSpec.UNSPECIFIED: {
        break;
      }
      case MeasureSpec.AT_MOST: {
        result = Math.min(result, width);
        break;
      }
    }
    return result;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  /**
   * Get the number of items.
   */
  public int getTotalIndex() {
    return totalIndex;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    switch (indicatorType) {
      case 0:
        centerCoord = getWidth() / 2;
        currentOffset = centerCoord
            - ((getTotalWidth()) + ((totalIndex - 1) * spacing)) / 2;
        for (int i = 0; i < totalIndex; i++) {
          if (i == currentIndex) {
            int color = selectedColor;
            paint.setColor(color);
            // Centres the pill vertically within the tallest item; with a 2dp pill and 4dp dots,
            // it starts 1dp down, and integer division can drop half pixels.
            RectF rectF = new RectF(currentOffset, (getMaxHeight() - selectedHeight) / 2, currentOffset + selectedWidth, (getMaxHeight() - selectedHeight) / 2 + selectedHeight);
            currentOffset += selectedWidth + spacing;
            canvas.drawRoundRect(rectF, selectedHeight, selectedHeight, paint);
          } else {
            int color = unselectedColor;
            paint.setColor(color);
            // The dot's centre sits half a diameter past the current offset, and the step uses
            // unselectedWidth, which equals the diameter by default at 4dp.
            canvas.drawCircle(currentOffset + unselectedDiameter / 2, getMaxHeight() / 2, unselectedDiameter / 2, paint);
            currentOffset += unselectedWidth + spacing;
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = measureWidth(widthMeasureSpec);
    int height = measureHeight(heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  /**
   * Set the currently selected item.
   */
  public void setCurrentIndex(int index) {
    if (currentIndex == index) {
      return;
    }
    currentIndex = index;
    requestLayout();
    invalidate();
  }

  public void setTotalIndex(int index) {
    if (totalIndex == index) {
      return;
    }
    if (index < 1) {
      return;
    }
    if (index < totalIndex) {
      // When the count shrinks, a selection equal to the new count is moved back to the last item.
      if (currentIndex == index) {
        currentIndex = index - 1;
      }
    }
    totalIndex = index;
    // Relayout is posted, so re-measuring happens on a later turn of the UI thread.
    post(() -> relayout());
  }
}
