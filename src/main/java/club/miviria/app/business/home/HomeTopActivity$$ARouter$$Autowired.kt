/*
 * Copies the "key_version" extra from the launching intent into HomeTopActivity.version, and keeps
 * the field's current value when there are no extras or no such key.
 */
package club.miviria.app.business.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeTopActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HomeTopActivity
    substitute.version  = substitute.intent.extras?.getString("key_version", substitute.version)?:substitute.version
  }
}
