/*
 * Same hot-picks screen under another route, also calling scrollToTop after view setup.
 */
package club.miviria.app.business.home2.hometop

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/HomeTop3Activity")
class HomeTop3Activity : HomeTop2Activity() {
    override fun initView() {
        super.initView()
        scrollToTop()
    }
}
