/*
 * Sets CreateNewPasswordActivity.loginTicket from the launching intent's "key_login_ticket" string
 * extra when inject is called; with no extras or no such key, the field keeps its current value.
 */
package club.miviria.app.business.login2.newpassword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateNewPasswordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any object other than this
        // activity.
        val substitute = target as CreateNewPasswordActivity

        substitute.loginTicket =
            substitute.intent.extras?.getString("key_login_ticket", substitute.loginTicket)
                ?: substitute.loginTicket

    }
}
