/*
 * Shows a bottom-anchored dialog with a title, name, scrollable description and head image for
 * either an author or a publisher. The two factory methods store the entity and the title in the
 * fragment arguments under different keys. bindViews reads both keys back and fills the views from
 * whichever entity is present, and each entity type has its own placeholder image. The cancel
 * button dismisses the dialog and stays unclickable for 350 ms afterwards.
 */
package club.miviria.app.business.book.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.dpToPx
import app.common.loadHeadUrl
import club.miviria.app.R
import club.miviria.app.base.BaseDialogFragment
import club.miviria.app.net.entity.AuthorEntity
import club.miviria.app.net.entity.PublisherEntity

class AuthorDetailDialog : BaseDialogFragment() {


    companion object {
        /**
         * Stores the author under "data", the key that bindViews checks for the author branch.
         */
        fun newAuthorInstance(
            author: AuthorEntity,
            title: String
        ): AuthorDetailDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", author)
            bundle.putString("title", title)
            val fragment = AuthorDetailDialog()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stores the publisher under "publisherEntity", so bindViews takes the publisher branch
         * and uses the company placeholder image.
         */
        fun newPublisherInstance(
            publisherEntity: PublisherEntity,
            title: String
        ): AuthorDetailDialog {
            val bundle = Bundle()
            bundle.putSerializable("publisherEntity", publisherEntity)
            bundle.putString("title", title)
            val fragment = AuthorDetailDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_author_detail

    override fun getGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    /**
     * Portrait adds 45 dp above the content only, while landscape indents the content by 100 dp on
     * each side instead.
     */
    override fun getContentPadding(): Rect {
        return if (isPortrait()) {
            Rect(0, 45.dpToPx(), 0, 0)
        } else {
            Rect(100.dpToPx(), 0, 100.dpToPx(), 0)
        }
    }

    override fun initListeners() {

        // When contentView is null, no listener is set and the cancel button does nothing.
        contentView?.let {
            it.findViewById<View>(R.id.bt_cancel)?.let { view ->
                view.setOnClickListener(DismissClickListener(view, 350, this))
            }
        }
    }

    override fun bindViews(view: View?) {
        // Each factory sets only one of the two entity keys, so the cast for the other key yields
        // null.
        val data = arguments?.getSerializable("data") as AuthorEntity?
        val publisherEntity = arguments?.getSerializable("publisherEntity") as PublisherEntity?
        val title = arguments?.getString("title")

        val name = view?.findViewById<TextView>(R.id.tv_name)
        val detail = view?.findViewById<TextView>(R.id.tv_detail)
        val head = view?.findViewById<ImageView?>(R.id.iv_head)
        val titleView = view?.findViewById<TextView?>(R.id.tv_title)

        detail?.apply {
            // The movement method lets a long description scroll within the text view's bounds.
            movementMethod = ScrollingMovementMethod.getInstance()
        }

        // Without a title argument, the title view keeps whatever text the layout gives it.
        if (title != null && titleView != null) {
            titleView.text = title
        }

        // The author name and description are nullable, so a missing value sets null text instead
        // of keeping the layout text.
        if (data != null) {
            name?.text = data.name?.name
            detail?.text = data.description?.name
            head?.loadHeadUrl(data.profileImage, R.drawable.icon_default_header)
        }

        // This branch runs after the author branch, so its values win if both entities were
        // present.
        if (publisherEntity != null) {
            name?.text = publisherEntity.name.name
            detail?.text = publisherEntity.description.name
            head?.loadHeadUrl(publisherEntity.logoImage, R.drawable.icon_default_header_company)
        }
    }

    override fun initData() {
    }

    /**
     * Makes the button unclickable before dismissing and restores it after the delay, so a second
     * tap within that window does not call dismiss again.
     */
    private class DismissClickListener(
        private val target: View,
        private val delay: Long,
        private val dialog: AuthorDetailDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            target.isClickable = false

            dialog.dismiss()

            target.postDelayed(EnableClickRunnable(target), delay)
        }
    }


    /**
     * Posted with the delay from the click listener, it makes the button tappable again.
     */
    private class EnableClickRunnable(private val target: View) : Runnable {

        override fun run() {
            target.isClickable = true
        }
    }


}
