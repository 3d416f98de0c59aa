/*
 * Copies version, title, description and image URL from the intent extras into HomeMore3Activity;
 * an extra that is absent or null, or a missing extras bundle, keeps the field's current value.
 */
package club.miviria.app.business.home2.homemore

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeMore3Activity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        // Injecting any other class throws ClassCastException here.
        val substitute = target as HomeMore3Activity

        substitute.version = substitute.intent.extras?.getString("key_version", substitute.version) ?: substitute.version
        substitute.bookTitle = substitute.intent.extras?.getString("key_book_title", substitute.bookTitle) ?: substitute.bookTitle
        substitute.bookDescription = substitute.intent.extras?.getString("key_book_description", substitute.bookDescription) ?: substitute.bookDescription
        substitute.bookImageUrl = substitute.intent.extras?.getString("key_book_image_url", substitute.bookImageUrl) ?: substitute.bookImageUrl
    }
}
