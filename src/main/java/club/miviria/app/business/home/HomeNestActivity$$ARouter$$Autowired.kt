package club.miviria.app.business.home

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeNestActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as HomeNestActivity
    substitute.version = substitute.intent.extras?.getString("key_version", substitute.version) ?: substitute.version
  }
}
