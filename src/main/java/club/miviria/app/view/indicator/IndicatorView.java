/*
 * Draws a row or column of page-indicator items, one of them highlighted. indicatorType 0 lays the
 * items out horizontally and 1 vertically. Measuring and drawing use the same count, item size and
 * spacing, and drawing centres the run along its main axis. An item is drawn as a bitmap when both
 * the selected and unselected drawables are set, and otherwise as a rounded rectangle in the
 * selected or unselected color. setTotalIndex changes the count and schedules a relayout;
 * setCurrentIndex changes the highlight and redraws.
 */
package club.miviria.app.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import club.miviria.app.R;

public class IndicatorView extends View {
  public Paint paint;
  /**
   * 0 is horizontal and 1 is vertical; any other value draws nothing and measures as zero before
   * the spec mode is applied.
   */
  public int    indicatorType        = 0;
  public int    itemWidth            = 40;
  public int    itemHeight           = 5;
  public int    spacing              = 10;
  /**
   * Never below 1, because setTotalIndex ignores smaller values.
   */
  public int    totalIndex           = 1;
  public int    currentIndex;
  /**
   * Scratch values that each draw pass rewrites.
   */
  public int    currentOffset;
  public int    centerCoord;
  public Bitmap selectedBitmap;
  public Bitmap unselectedBitmap;
  public int    selectedColor;
  public int    unselectedColor;

  public IndicatorView(Context context) {
    this(context, null);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomViewAttr,
      defStyleAttr, 0);
    indicatorType = typedArray.getInt(0, indicatorType);
    // Dimensions are read as floats and truncated to whole pixels.
    itemHeight = (int)typedArray.getDimension(1, itemHeight);
    itemWidth = (int)typedArray.getDimension(3, itemWidth);
    spacing = (int)typedArray.getDimension(2, spacing);
    // The cast expects bitmap drawables; the bitmaps are used only when both are present.
    BitmapDrawable selected = (BitmapDrawable)typedArray.getDrawable(5);
    if (null != selected) {
      selectedBitmap = selected.getBitmap();
    }
    BitmapDrawable unSelected = (BitmapDrawable)typedArray.getDrawable(7);
    if (null != unSelected) {
      unselectedBitmap = unSelected.getBitmap();
    }
    selectedColor = typedArray.getColor(4, Color.LTGRAY);
    unselectedColor = typedArray.getColor(6, Color.WHITE);
    typedArray.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  private void relayout() {
    requestLayout();
  }

  public final int measureHeight(int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int result = 0;
    switch (indicatorType) {
      case 0:
        result = itemHeight + getPaddingBottom() + getPaddingTop();
        break;
      case 1:
        // For example, 3 items of height 5 with spacing 10 give 3*5+2*10=35, plus top and bottom
        // padding.
        result = (totalIndex * itemHeight)
            + ((totalIndex - 1) * spacing)
            + getPaddingBottom()
            + getPaddingTop();
        break;
      default:
        break;
    }
    switch (heightMode) {
      case MeasureSpec.EXACTLY: {
        // EXACTLY takes the larger of the content size and the spec size, AT_MOST takes the
        // smaller, and UNSPECIFIED keeps the content size.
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
        result = (totalIndex * itemWidth)
            + ((totalIndex - 1) * spacing)
            + getPaddingLeft()
            + getPaddingRight();
        break;
      case 1:
        result = itemWidth + getPaddingLeft() + getPaddingRight();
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
        // Starts half the run's length left of centre; for example, width 300 with 3 items of 40
        // and spacing 10 gives a run of 140, so the first item starts at x=80.
        currentOffset = centerCoord
            - ((totalIndex * itemWidth) + ((totalIndex - 1) * spacing)) / 2;
        for (int i = 0; i < totalIndex; i++) {
          if (null != selectedBitmap && null != unselectedBitmap) {
            Bitmap bitmap = i == currentIndex ? selectedBitmap : unselectedBitmap;
            // The bitmap is drawn at its own size at y=0; itemWidth and spacing still set the step
            // to the next item.
            canvas.drawBitmap(bitmap, currentOffset, 0, paint);
          } else {
            int color = i == currentIndex ? selectedColor : unselectedColor;
            paint.setColor(color);
            RectF rectF = new RectF(currentOffset, 0, currentOffset + itemWidth, itemHeight);
            // A corner radius equal to itemHeight gives each bar fully rounded ends.
            canvas.drawRoundRect(rectF, itemHeight, itemHeight, paint);
          }
          currentOffset += itemWidth + spacing;
        }
        break;
      case 1:
        centerCoord = getHeight() / 2;
        currentOffset = centerCoord
            - ((totalIndex * itemHeight) + ((totalIndex - 1) * spacing)) / 2;
        for (int i = 0; i < totalIndex; i++) {
          if (null != selectedBitmap && null != unselectedBitmap) {
            Bitmap bitmap = i == currentIndex ? selectedBitmap : unselectedBitmap;
            canvas.drawBitmap(bitmap, 0, currentOffset, paint);
          } else {
            int color = (i == currentIndex) ? selectedColor : unselectedColor;
            paint.setColor(color);
            RectF rectF = new RectF(0, currentOffset, itemWidth, currentOffset + itemHeight);
            canvas.drawRoundRect(rectF, itemWidth, itemWidth, paint);
          }
          currentOffset += itemHeight + spacing;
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
    // The index is stored as given; if no item matches it, none is highlighted.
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
    // When the count shrinks, a selection equal to the new count, which is one past the last item,
    // is moved back to the last item.
    if (index < totalIndex) {
      if (currentIndex == index) {
        currentIndex = index - 1;
      }
    }
    totalIndex = index;
    // Relayout is posted, so re-measuring happens on a later turn of the UI thread.
    post(() -> relayout());
  }
}
