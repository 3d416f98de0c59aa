/*
 * A read-book list that starts as a two-column grid; its initView skips super.initView, so the
 * parent's 12dp row spacing is never added, and sets the grid, baseAdapter and 16dp, 16dp and 24dp
 * spacing itself.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.util5.DensityUtils
import club.miviria.app.view.recyclerview.GridSpaceDecoration

class FullWidthReadBookRecyclerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FullWidthReadBookRecyclerView(context, attrs) {
    override fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = baseAdapter
        addItemDecoration(
            GridSpaceDecoration(2, DensityUtils.dp(16), DensityUtils.dp(16), DensityUtils.dp(24))
        )
    }


}
