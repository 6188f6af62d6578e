/*
 * Opens whatever screen is registered under a route path, through ARouter's singleton.
 */
package com.lazyxu.base.utils

import com.alibaba.android.arouter.launcher.ARouter

object RouterHelper {
    fun goActivity(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
