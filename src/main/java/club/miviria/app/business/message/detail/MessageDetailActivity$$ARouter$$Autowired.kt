/*
 * Sets MessageDetailActivity.notificationEntity from the Serializable extra key_message_entity
 * during ARouter injection. The field is always assigned, so a missing extra replaces any earlier
 * value with null.
 */
package club.miviria.app.business.message.detail

import club.miviria.app.net.entity.NotificationEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MessageDetailActivity
    // A missing extra yields null; an extra of another type throws ClassCastException here.
    substitute.notificationEntity =
        substitute.getIntent().getSerializableExtra("key_message_entity") as NotificationEntity?
  }
}
