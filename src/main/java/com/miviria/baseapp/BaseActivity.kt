package com.miviria.baseapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity @JvmOverloads constructor(layoutId: Int = 0) :
    AppCompatActivity(layoutId) {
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
