/*
 * Variant of LatestBookRecyclerView that starts as a three-column plain GridLayoutManager with
 * wider spacing, while keeping the parent's adapter and its shelf and column methods.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.common.dpToPx
import club.miviria.app.view.recyclerview.GridSpaceDecoration

class LatestBookRecyclerView2 : LatestBookRecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?):
            super(context, attributeSet) {

    }

    override fun initView(context: Context, attributeSet: AttributeSet?) {
        layoutManager = GridLayoutManager(context, 3)
        adapter = baseAdapter
        // These spacing values differ from the parent's 12, 12 and 16 dp.
        addItemDecoration(GridSpaceDecoration(3, 16.dpToPx(), 15.dpToPx(), 24.dpToPx()))
    }

}
