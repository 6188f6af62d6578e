/*
 * Each activity's onCreate overwrites one static field with itself. Reading that field before any
 * activity has been created throws, since it is lateinit.
 */
package com.android.sdk.lib.common

import android.app.Activity
import android.content.Context
import android.os.Bundle

open class BaseActivity : Activity() {
    companion object {
        /**
         * The activity created last; toasts shown from any screen use it.
         */
        lateinit var context: Context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
    }
}
