package com.jalvemex.library.view.banner

import android.content.Context
import android.view.View

/** Makes a banner page's view and shows one item of the banner's data in it. */
interface BannerHolder {
    fun createView(context: Context): View

    fun updateUI(context: Context, position: Int, data: Any?)
}
