package club.miviria.app.business.home

import com.alibaba.android.arouter.launcher.ARouter

object BookDetailEvent {
    fun navToHomeMoreActivity(url: String, itemId: String, version: String) {
        ARouter.getInstance().build(url).withString("key_url", url).withString("key_item_id", itemId)
            .withString("key_version", version).navigation()
    }

    fun navToDetailActivity(bookId: String?, version: String) {
        ARouter.getInstance().build("/app/BookDetailActivity").withString("key_book_id", bookId)
            .withString("key_version", version).navigation()
    }
}
