/*
 * Draws the image with rounded corners. It renders the normal view into an offscreen bitmap,
 * erases the region outside each corner with a DST_OUT mask paint, and then draws that bitmap onto
 * the real canvas. The top-left corner can be elliptical with separate X and Y radii, the
 * top-right uses a single radius, and both bottom corners share one. Radii come from the
 * RoundImageView styleable when attributes are present; otherwise the 20 top-left defaults are
 * scaled by screen density.
 */
package club.miviria.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import club.miviria.app.R;

public class ImageRadiuView extends AppCompatImageView {

    /**
     * maskPaint erases wherever it draws; bitmapPaint copies the finished offscreen bitmap
     * normally.
     */
    public Paint maskPaint, bitmapPaint;
    /**
     * Pixel values once init has run; the defaults of 20 are treated as dp only when no attributes
     * are passed.
     */
    public int topLeftRadiusX = 20;
    public int topRightRadius = 0;
    public int bottomRadius = 0;
    public int topLeftRadiusY = 20;

    public ImageRadiuView(Context context) {
        super(context);
        init(context, null);
    }

    public ImageRadiuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageRadiuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Each corner path runs along the two edges to the corner point and back along the quarter
     * arc, so closing it encloses only the area outside the rounded corner, which DST_OUT then
     * makes transparent.
     */
    public final void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - bottomRadius);
        path.lineTo(0, getHeight());
        path.lineTo(bottomRadius, getHeight());
        if (bottomRadius > 0) {
            // A 90° sweep starting at 90° traces the bottom-left quarter of a circle whose
            // diameter is 2*bottomRadius.
            path.arcTo(new RectF(0, getHeight() - bottomRadius * 2, bottomRadius * 2, getHeight()), 90, 90);
        }
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, topLeftRadiusY);
        path.lineTo(0, 0);
        path.lineTo(topLeftRadiusX, 0);
        if (topLeftRadiusX > 0) {
            path.arcTo(new RectF(0, 0, topLeftRadiusX * 2, topLeftRadiusY * 2), -90, -90);
        } else {
            // With a zero X radius, an empty oval is used and the path stays made of straight
            // lines.
            path.arcTo(new RectF(0, 0, 0, 0), -90, -90);
        }
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - bottomRadius, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - bottomRadius);
        if (bottomRadius > 0) {
            path.arcTo(new RectF(getWidth() - bottomRadius * 2, getHeight() - bottomRadius * 2, getWidth(), getHeight()), 0, 90);
        }
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    public final void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), topRightRadius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - topRightRadius, 0);
        if (topRightRadius > 0) {
            path.arcTo(new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), 0 + topRightRadius * 2), -90, 90);
        }
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // The image is drawn into a bitmap of its own so that DST_OUT erases only the image's
        // pixels and not what is already on the screen canvas; createBitmap needs width and height
        // greater than zero.
        Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        // Background and image are drawn first, so the corner masks that follow cut into them.
        super.draw(c);
        drawTopLeftCorner(c);
        drawBottomLeftCorner(c);
        drawTopRightCorner(c);
        drawBottomRightCorner(c);
        canvas.drawBitmap(bm, 0, 0, bitmapPaint);
        // The bitmap is used for one frame only; on a software canvas it is released right after
        // drawing, while a hardware display list keeps referencing it, so it is left to the GC there.
        if (!canvas.isHardwareAccelerated()) {
            bm.recycle();
        }
    }

    public final void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Indexes follow the styleable's attribute order: 0 bottom, 1 top-left Y, 2 top-right,
            // 3 top-left X. In this branch the 20 defaults stay raw pixels and are not scaled by
            // density.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView);
            topLeftRadiusX = typedArray.getDimensionPixelSize(3, topLeftRadiusX);
            topLeftRadiusY = typedArray.getDimensionPixelSize(1, topLeftRadiusY);
            topRightRadius = typedArray.getDimensionPixelSize(2, topRightRadius);
            bottomRadius = typedArray.getDimensionPixelSize(0, bottomRadius);
            topLeftRadiusY = typedArray.getDimensionPixelSize(1, topLeftRadiusY);
            typedArray.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            topLeftRadiusX = (int) (topLeftRadiusX * density);
            topLeftRadiusY = (int) (topLeftRadiusY * density);
        }
        maskPaint = new Paint();
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }
}
