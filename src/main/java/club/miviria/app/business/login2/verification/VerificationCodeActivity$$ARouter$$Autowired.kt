package club.miviria.app.business.login2.verification

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields from the intent extras, as ARouter's processor writes it; a missing
 * key keeps the field's value.
 */
class `VerificationCodeActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as VerificationCodeActivity
        val extras = substitute.intent.extras ?: return
        substitute.loginTicket = extras.getString("key_login_ticket", substitute.loginTicket)
        substitute.loginEmail = extras.getString("key_login_email", substitute.loginEmail)
        substitute.codeSendType = extras.getInt("key_code_send_type", substitute.codeSendType)
    }
}
