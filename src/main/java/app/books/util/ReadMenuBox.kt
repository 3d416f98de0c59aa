/*
 * Builds the reading screen's popup menu: a SkyBox bubble holding an inflated menu layout on a
 * rounded background. The box is added to a ConstraintLayout and sized 184 by 88 dp. createMenuBox
 * has to add the box to its parent before sizing it, because constrainSize reads the view's parent
 * and id.
 */
package app.books.util

import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.common.dpToPx
import club.miviria.app.R
import club.miviria.app.business.book.ReadActivity
import com.blankj.utilcode.util.ColorUtils
import com.seltevo.skyak.SkyBox
import reader.StrokedShapeDrawable

fun createRoundBackground(radius: Int, dsColor: Int, csColor: Int): StrokedShapeDrawable {
    val outerR = radius.toFloat()
    // The eight values give the x and y radius of each of the four corners, all equal. The null
    // inset leaves no inner hole.
    val outerRadii = floatArrayOf(outerR, outerR, outerR, outerR, outerR, outerR, outerR, outerR)
    val roundRectShape = RoundRectShape(outerRadii, null, null)
    val shapeDrawable = StrokedShapeDrawable(roundRectShape, csColor, dsColor, 1)
    return shapeDrawable
}

fun ReadActivity.createMenuBox(view: ConstraintLayout): SkyBox {
    val box = SkyBox(this)
    box.id = R.id.menubox
    box.setBoxColor(
        ColorUtils.getColor(
            R.color.text_comment_90
        )
    )
    box.setArrowDirection(true)
    box.setArrowHeight(dpToPx(15))

    // attachToRoot is false, so the parent only supplies layout params. The content is then placed
    // inside the box's contentView and fills it.
    val content = LayoutInflater.from(this).inflate(
        R.layout.menubox_sky_book,
        view, false
    ) as ConstraintLayout

    content.background = createRoundBackground(
        dpToPx(15),
        ColorUtils.getColor(
            R.color.text_comment_90
        ),
        ColorUtils.getColor(
            R.color.text_comment_90
        )
    )
    content.layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    box.contentView.addView(content)
    view.addView(box)

    val width = dpToPx(184)
    val height = dpToPx(88)
    constrainSize(box, width, height)
    return box
}

fun constrainSize(view: View, width: Int, height: Int) {
    val cset = ConstraintSet()
    // Cloning copies the parent's current constraints, so applyTo changes only this view's size
    // and keeps the rules of the other children.
    cset.clone(view.parent as ConstraintLayout)
    cset.constrainWidth(view.id, width)
    cset.constrainHeight(view.id, height)
    cset.applyTo(view.parent as ConstraintLayout)
}
