package club.miviria.app.business.book

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the fields of a ReadActivity from the Intent that started it.
 */
class `ReadActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReadActivity
        substitute.bookId = substitute.intent.extras?.getString("key_book_id", substitute.bookId) ?: substitute.bookId
        substitute.version = substitute.intent.extras?.getString("key_version", substitute.version) ?: substitute.version
    }
}
