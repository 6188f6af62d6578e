/*
 * get returns the context stored by MyApp.onCreate and throws before then. preferencesOf opens the
 * private file named after the package plus _preferences.
 */
package com.lazyxu.common.utils

import android.content.Context
import android.content.SharedPreferences

object Kue {
    /**
     * Set by the Application when it is created.
     */
    lateinit var app: Context

    fun get(): Context = app
}

fun preferencesOf(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
