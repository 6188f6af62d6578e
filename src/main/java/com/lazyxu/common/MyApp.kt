/*
 * onCreate stores the application in a static field and in Kue. shouldInit tells whether doInit
 * has run yet in this process, and doInit initialises EventTracker and then sets the flag. Both
 * methods read the stored instance, so calling either before onCreate throws.
 */
package com.lazyxu.common

import android.app.Application
import com.lazyxu.common.utils.Kue
import lib.analytics.event.report.EventTracker

class MyApp : Application() {
    /**
     * Whether the deferred start-up has run in this process.
     */
    private var initialized = false

    companion object {
        private lateinit var instance: MyApp

        fun shouldInit(): Boolean = !instance.initialized

        /**
         * The deferred start-up, run once the first screen is up.
         */
        fun doInit() {
            EventTracker.init(instance)
            instance.initialized = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Kue.app = this
    }
}
