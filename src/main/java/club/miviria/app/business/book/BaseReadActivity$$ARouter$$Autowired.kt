package club.miviria.app.business.book

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the fields of a BaseReadActivity (any reader) from the Intent that started it.
 */
class `BaseReadActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BaseReadActivity
        substitute.bookData = substitute.intent.getParcelableExtra("key_book_data")
    }
}
