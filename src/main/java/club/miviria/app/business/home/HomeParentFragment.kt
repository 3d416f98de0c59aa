/*
 * Hosts the home screen's content by placing one of two lazily built HomeIndexFragment instances,
 * created with "SUBSCRIPTION" or "REFERENCE", into fl_fragment. initData picks the starting
 * instance from the session's subscription type. initView shows the fl_type switcher only for
 * subscription-reference sessions, and its radio group swaps between the same two instances.
 */
package club.miviria.app.business.home

import android.widget.FrameLayout
import android.widget.RadioGroup
import app.account.UserSession
import app.common.hide
import app.common.show
import app.common.showChildFragment
import club.miviria.app.R
import club.miviria.app.base2.CommonBaseFragment
import club.miviria.app.business.home2.HomeIndexFragment

class HomeParentFragment : CommonBaseFragment(R.layout.fragment_home_parent) {
    val flType by lazy { requireView().findViewById<FrameLayout>(R.id.fl_type) }
    val rgSjrc by lazy { requireView().findViewById<RadioGroup>(R.id.rg_sjrc) }
    /**
     * Lazy, so each fragment is built on first use and that same instance is passed to
     * showChildFragment on every later switch.
     */
    val subscriptionFragment by lazy {
        HomeIndexFragment("SUBSCRIPTION")
    }
    val referenceFragment by lazy {
        HomeIndexFragment("REFERENCE")
    }

    override fun initData() {
        val type = UserSession.instance.getSubscriptionType()
        // A type matching none of the three cases shows no child fragment here; the combined type
        // starts on the subscription instance.
        when (type) {
            "SUBSCRIPTION" -> {
                showChildFragment(R.id.fl_fragment, subscriptionFragment)
            }

            "REFERENCE" -> {
                showChildFragment(R.id.fl_fragment, referenceFragment)
            }

            "SUBSCRIPTION_REFERENCE" -> {
                showChildFragment(R.id.fl_fragment, subscriptionFragment)
            }
        }
    }

    override fun initView() {
        if (UserSession.instance.isSubscriptionReference()) {
            flType.show()
        } else {
            flType.hide()
        }
        // rb_sjrc_normal maps to the subscription instance and rb_sjrc_plus to the reference one;
        // any other checked id does nothing.
        rgSjrc.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sjrc_normal -> {
                    showChildFragment(R.id.fl_fragment, subscriptionFragment)
                }

                R.id.rb_sjrc_plus -> {
                    showChildFragment(R.id.fl_fragment, referenceFragment)
                }
            }
        }
    }
}
