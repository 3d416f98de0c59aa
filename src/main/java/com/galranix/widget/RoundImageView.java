/*
 * Rounds the four corners of an image view by rendering its normal drawing into an offscreen
 * bitmap, then erasing, in each corner, the area between the view's edges and a quarter arc. Each
 * corner method builds one closed path and fills it with cornerPaint, whose DST_OUT mode clears
 * those pixels, and draw then copies the finished bitmap onto the real canvas. init must run
 * before draw, since it creates both paints and sets the corner sizes from attributes or screen
 * density.
 */
package com.galranix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galranix.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Corner radius along x in pixels; each arc sits in an oval twice this wide, so unequal width
     * and height give elliptical corners.
     */
    public int cornerWidth = 20;
    public int cornerHeight = 20;
    public Paint cornerPaint, bitmapPaint;

    /**
     * 左下角圆角
     *
     * @param canvas
     */
    public final void drawBottomLeftCorner(Canvas canvas) {
        // The path goes from the arc's left point down to the corner, right to the arc's bottom
        // point, then arcTo sweeps from 90 (bottom) to 180 (left), so the closed shape is only the
        // area outside the rounded edge.
        Path mPath = new Path();
        mPath.moveTo(0, getHeight() - cornerHeight);
        mPath.lineTo(0, getHeight());
        mPath.lineTo(cornerWidth, getHeight());
        mPath.arcTo(new RectF(0, getHeight() - cornerHeight * 2, cornerWidth * 2,
                        getHeight()), 90f, 90f);
        mPath.close();
        canvas.drawPath(mPath, cornerPaint);
    }

    /**
     * 左上角圆角
     *
     * @param canvas
     */
    public final void drawTopLeftCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(0, cornerHeight);
        mPath.lineTo(0, 0);
        mPath.lineTo(cornerWidth, 0);
        // Starting at -90, the top point (cornerWidth, 0), and sweeping -90 counter-clockwise ends
        // at the left point (0, cornerHeight) where moveTo began.
        mPath.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90f, -90f);
        mPath.close();
        canvas.drawPath(mPath, cornerPaint);
    }

    /**
     * 右下角圆角
     *
     * @param canvas
     */
    public final void drawBottomRightCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(getWidth() - cornerWidth, getHeight());
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(getWidth(), getHeight() - cornerHeight);
        mPath.arcTo(new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2,
                        getWidth(), getHeight()), 0, 90f);
        mPath.close();
        canvas.drawPath(mPath, cornerPaint);
    }

    /**
     * 右上角圆角
     *
     * @param canvas
     */
    public final void drawTopRightCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(getWidth(), cornerHeight);
        mPath.lineTo(getWidth(), 0);
        mPath.lineTo(getWidth() - cornerWidth, 0);
        mPath.arcTo(new RectF(getWidth() - cornerWidth * 2, 0,
                        getWidth(), 0 + cornerHeight * 2), -90f, 90f);
        mPath.close();
        canvas.drawPath(mPath, cornerPaint);
    }

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * createBitmap rejects a zero width or height, so drawing relies on a positive laid-out size;
     * the corners are cut after super.draw because DST_OUT can only clear pixels already in the
     * bitmap.
     */
    @Override
    public void draw(Canvas canvas) {
        // 先画到离屏bitmap上，再挖掉四个圆角
        Bitmap bitmap = Bitmap.createBitmap(
                getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasNew = new Canvas(bitmap);
        super.draw(canvasNew);
        //四个圆角
        drawTopLeftCorner(canvasNew);
        drawBottomLeftCorner(canvasNew);
        drawTopRightCorner(canvasNew);
        drawBottomRightCorner(canvasNew);
        // 将bitmap画到canvas上面
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is only used for this one frame. A software canvas copies it at once, so it
        // is freed here; a hardware canvas renders it later, so it is left to the collector.
        if (!canvas.isHardwareAccelerated()) {
            bitmap.recycle();
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // 获取属性值
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // With attributes present, a missing roundWidth or roundHeight falls back to the
            // current value 20 taken as raw pixels, not scaled by density.
            cornerWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_roundWidth, cornerWidth);
            cornerHeight = a.getDimensionPixelSize(R.styleable.RoundImageView_roundHeight, cornerHeight);
            a.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // Without attributes the default 20 is scaled to pixels, e.g. density 3 gives 60; the
            // int cast truncates fractions.
            cornerWidth = (int) (cornerWidth * density);
            cornerHeight = (int) (cornerHeight * density);
        }
        // 一个画笔用来挖掉圆角部分
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque fill
        // wipes the image under each path and the colour itself never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 另一个画笔，用来画遮罩层的bitmap
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }
}
