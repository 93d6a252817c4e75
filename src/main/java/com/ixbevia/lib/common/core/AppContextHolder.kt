package com.ixbevia.lib.common.core

import android.content.Context

/** The application context, set once by the Application class. */
object AppContextHolder {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context
}
