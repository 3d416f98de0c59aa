package club.miviria.app.business.home

import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeMoreActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as HomeMoreActivity
    val extras = substitute.intent.extras ?: return
    substitute.version = extras.getString("key_version", substitute.version)
    substitute.url = extras.getString("key_url", substitute.url)
    substitute.itemId = extras.getString("key_item_id", substitute.itemId)
  }
}
