package com.cylazo.me.vip

import android.content.Context
import com.cylazo.base.WebActivity
import ui.ViewUtils

/** Opens the VIP agreement pages in the web screen. */
object WebViewActivity {

    /** The agreement page in the language of [suffix] ("-zh.html", "-ja.html", "-en.html"). */
    @JvmStatic
    fun launchVip(context: Context, suffix: String) {
        ViewUtils.openActivityWithExtra(context, "url", "https://cdn.example/h5/privacy/sc/protocol$suffix", WebActivity::class.java)
    }
}
