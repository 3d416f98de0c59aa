/*
 * Sets HomeLatestActivity's version and title from the intent extras; a missing or null extra, or
 * no extras, keeps the field's value.
 */
package club.miviria.app.business.home2.homenest

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeLatestActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as HomeLatestActivity

        substitute.version = substitute.intent.extras?.getString("key_version", substitute.version) ?: substitute.version
        substitute.bookTitle = substitute.intent.extras?.getString("key_book_title", substitute.bookTitle) ?: substitute.bookTitle
    }
}
