/*
 * onCreate asks the subclass for its binding, sets the root as content, then calls initView, so
 * the views exist there. getMViewBinding throws before onCreate, because the field is lateinit.
 */
package com.lazyxu.base.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.android.sdk.lib.common.BaseActivity

abstract class BaseVmVbActivity<VM, VB : ViewBinding> : BaseActivity() {
    private lateinit var mViewBinding: VB

    abstract fun getViewBinding(): VB

    abstract fun initView()

    fun getMViewBinding(): VB = mViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getViewBinding()
        setContentView(mViewBinding.root)
        initView()
    }
}
