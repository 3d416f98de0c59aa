/*
 * Fills BookDetailActivity's bookId and version from its launching intent's extras under the keys
 * "key_book_id" and "key_version". Each field keeps its current value when the intent has no
 * extras bundle or lacks that key.
 */
package club.miviria.app.business.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the target class name plus "$$ARouter$$Autowired"
class `BookDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BookDetailActivity
    // getString's default argument is the field itself, so a missing key leaves the field's value
    // unchanged.
    substitute.bookId = if (substitute.intent.extras == null) substitute.bookId else 
        (substitute.intent.extras!!.getString("key_book_id", substitute.bookId))
    substitute.version = if (substitute.intent.extras == null) substitute.version else 
        (substitute.intent.extras!!.getString("key_version", substitute.version))
  }
}
