/*
 * Runs a fixed setup sequence once the fragment's view exists: initView, then initData, then
 * initEvent, with the first two required of every subclass.
 */
package com.miviria.baseapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment @JvmOverloads constructor(layoutId: Int = 0) :
    Fragment(layoutId) {


    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }


    abstract fun initView()
    abstract fun initData()
    open fun initEvent() {}
}
