/*
 * Gives static access to the App object: every getter goes through getApp, which prefers
 * App.instance and falls back to appContext, failing only when both are null.
 */
package com.cylazo.base

import android.content.Context
import util.DensityUtils

object AppContextHolder {
    @Volatile
    internal var appContext: Context? = null

    @JvmStatic
    fun getApp(): App {
        return App.instance ?: (appContext ?: error("AppContext not initialized")) as App
    }

    @JvmStatic
    fun getContext(): Context = getApp()

    @JvmStatic
    fun getAppContext(): Context = getApp()

    @JvmStatic
    fun getInstance(): App = getApp()

    @JvmStatic
    fun get(): App = getApp()

    @JvmStatic
    fun context(): Context = getApp()

    @JvmStatic
    fun setScreenSize(screenWidth: Int) {
        App.screenWidth = screenWidth
        // Each width is 450 or 540 dip converted to pixels, or the screen width if that is
        // smaller.
        App.narrowWidth = minOf(App.screenWidth, DensityUtils.dip(getApp(), 450))
        App.wideWidth = minOf(App.screenWidth, DensityUtils.dip(getApp(), 540))
    }
}
