/*
 * Compact hot-picks book card showing the cover, name, authors, a staff-only tag and a rank badge.
 * Each constructor inflates item_multi_hot_book into the view and looks up the child views, after
 * which bind can be called repeatedly to reuse the card for other books. Unlike
 * HotPicksBookTopView it trims no text and shows no description, labels or shelf state.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.common.loadBookCover
import club.miviria.app.R
import club.miviria.app.net.entity.BookItemEntity

/**
 * 好书速荐
 */
class HotPicksBookView : FrameLayout {
    lateinit var bookImage: ImageView //图书
    lateinit var staffReadOnlyView: TextView
    lateinit var nameView: TextView
    lateinit var authorView: TextView
    lateinit var rankImage: ImageView

    /**
     * bind reads this each time, so set it before binding for it to take effect.
     */
    var rankVisible = true

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_multi_hot_book, this)
        nameView = contentView.findViewById(R.id.tv_name)
        authorView = contentView.findViewById(R.id.tv_author)
        rankImage = contentView.findViewById(R.id.img_rank)
        bookImage = contentView.findViewById(R.id.img_book)
        staffReadOnlyView = contentView.findViewById(R.id.tv_staff_read_only)
    }

    /**
     * Ranks 1 to 5 set a badge image, shown when rankVisible is true; any other rank hides it.
     */
    fun bind(rank: Int, book: BookItemEntity) {
        nameView.text = book.name?.name
        // Unlike the top card, the author text is not trimmed.
        authorView.text = book.authorsText()
        bookImage.loadBookCover(book.coverUrl)
        // GONE rather than INVISIBLE, so a card without the tag takes no space for it; resetting
        // it here clears a tag left by an earlier book.
        staffReadOnlyView.visibility = if (book.isHidden) VISIBLE else GONE
        if (rankVisible) {
            app.common.show(rankImage)
        } else {
            app.common.hide(rankImage)
        }
        // Example: rank 2 picks ic_svg_no_2, and rank 0 or 6 falls to the else branch.
        when (rank) {
            1 -> rankImage.setImageResource(R.drawable.ic_svg_no_1)
            2 -> rankImage.setImageResource(R.drawable.ic_svg_no_2)
            3 -> rankImage.setImageResource(R.drawable.ic_svg_no_3)
            4 -> rankImage.setImageResource(R.drawable.ic_svg_no_4)
            5 -> rankImage.setImageResource(R.drawable.ic_svg_no_5)
            else -> app.common.hide(rankImage)
        }
    }
}
