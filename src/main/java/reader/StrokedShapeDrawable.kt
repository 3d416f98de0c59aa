/*
 * Draws its shape twice, filled and then outlined, using two paints copied from the drawable's
 * paint at construction. onDraw ignores the paint argument, so changes made to the drawable's
 * paint afterwards do not show.
 */
package reader

class StrokedShapeDrawable(s: android.graphics.drawable.shapes.Shape?, fillColor: Int, strokeColor: Int, strokeWidth: Int) : android.graphics.drawable.ShapeDrawable(s) {
    val fillPaint = android.graphics.Paint(getPaint())
    val strokePaint = android.graphics.Paint(fillPaint)

    init {
        fillPaint.color = fillColor
        strokePaint.style = android.graphics.Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.color = strokeColor
    }

    public override fun onDraw(shape: android.graphics.drawable.shapes.Shape, canvas: android.graphics.Canvas, paint: android.graphics.Paint) {
        shape.draw(canvas, fillPaint)
        // The stroke is drawn second so the outline stays on top of the fill.
        shape.draw(canvas, strokePaint)
    }
}
