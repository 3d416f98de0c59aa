/*
 * Fills MagazineActivity's bookCode from the launching intent's "key_book_code" int extra, looking
 * up the router's SerializationService on each injection.
 */
package club.miviria.app.business.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MagazineActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MagazineActivity
        // Passing the current bookCode as the default leaves it unchanged when the extra is
        // absent.
        substitute.bookCode = substitute.intent.getIntExtra("key_book_code", substitute.bookCode)
    }
}
