/*
 * Reads key_version into HomeTop2Activity.version; when that extra or all extras are missing, the
 * current value stays.
 */
package club.miviria.app.business.home2.hometop

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeTop2Activity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as HomeTop2Activity

        substitute.version = substitute.intent.extras?.getString("key_version", substitute.version) ?: substitute.version
    }
}
