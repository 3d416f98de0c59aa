package com.miviria.baseapp

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.LanguageManager
import app.account.SessionExpiryHandler
import app.account.UserSession

abstract class BaseActivity @JvmOverloads constructor(layoutId: Int = 0) :
    AppCompatActivity(layoutId) {
    /** Each screen is created in the language chosen on the Mine tab (LanguageManager). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    /** A touch or key while signed in restarts the idle-logout countdown, as a screen coming up does. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (UserSession.hasAccessToken()) SessionExpiryHandler.startTimer()
    }

    /**
     * Hooks run once per creation, in this order, after super.onCreate has set any
     * constructor-supplied layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        initEvent()
        initData()
        initObserve()
    }

    open fun initIntent() {}

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}

    open fun initObserve() {}
}
