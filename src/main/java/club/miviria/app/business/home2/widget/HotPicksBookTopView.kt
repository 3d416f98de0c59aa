/*
 * Fills a larger hot-picks book card. Each constructor runs initViews, which inflates
 * item_hot_picks_top into this FrameLayout and keeps its child views in the lateinit fields, so
 * bind can be called after that. bind copies one BookItemEntity onto those views. Beyond the
 * fields of the compact card, it writes the trimmed description, hands the labels to the
 * LabelFlowLayout and shows isOnShelf as the favourite icon's selected state. Whether the rank
 * badge shows depends on both rankVisible and the rank passed in.
 */
package club.miviria.app.business.home2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import club.miviria.app.R
import app.common.loadBookCover
import club.miviria.app.net.entity.BookItemEntity

/**
 * 好书速荐
 */
class HotPicksBookTopView : FrameLayout {
    lateinit var bookImage: ImageView //图书
    lateinit var staffReadOnlyView: TextView
    lateinit var nameView: TextView
    lateinit var authorView: TextView
    lateinit var descriptionView: TextView
    lateinit var rankImage: ImageView
    lateinit var favouriteImage: ImageView
    lateinit var flowLayout: LabelFlowLayout

    /**
     * Read on every bind, so a change takes effect only when the card is next bound.
     */
    var rankVisible = true

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_hot_picks_top, this)
        nameView = contentView.findViewById(R.id.tv_name)
        authorView = contentView.findViewById(R.id.tv_author)
        bookImage = contentView.findViewById(R.id.img_book)
        staffReadOnlyView = contentView.findViewById(R.id.tv_staff_read_only)
        descriptionView = contentView.findViewById(R.id.tv_description)
        flowLayout = contentView.findViewById(R.id.flow_layout)
        rankImage = contentView.findViewById(R.id.img_rank)
        favouriteImage = contentView.findViewById(R.id.img_favourite)
    }

    /**
     * rank counts from 1; HotPicksMoreAdapter passes position + 1.
     */
    fun bind(rank: Int, book: BookItemEntity) {
        nameView.text = book.name?.name
        authorView.text = book.authorsText().trim()
        bookImage.loadBookCover(book.coverUrl)
        // Both branches are set because the card can be bound again for another book, which clears
        // a tag left by the previous one.
        staffReadOnlyView.visibility = if (book.isHidden) VISIBLE else GONE
        descriptionView.text = book.description?.name?.trim()
        flowLayout.setData(book.labels)
        app.common.show(rankImage)
        // The favourite drawable follows the selected state, so a shelf change shows only after a
        // rebind, as updateShelfState triggers.
        favouriteImage.isSelected = book.isOnShelf
        if (rankVisible) {
            app.common.show(rankImage)
        } else {
            app.common.hide(rankImage)
        }
        // This runs after the visibility step, so rank 6 hides the badge even when rankVisible is
        // true, while rank 3 with rankVisible false sets the image but the badge stays hidden.
        when (rank) {
            1 -> rankImage.setImageResource(R.drawable.ic_svg_no_1)
            2 -> rankImage.setImageResource(R.drawable.ic_svg_no_2)
            3 -> rankImage.setImageResource(R.drawable.ic_svg_no_3)
            4 -> rankImage.setImageResource(R.drawable.ic_svg_no_4)
            5 -> rankImage.setImageResource(R.drawable.ic_svg_no_5)
            else -> {
                app.common.hide(rankImage)
            }
        }
    }
}
