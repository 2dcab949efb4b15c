package com.cylazo.main.util

import android.content.Context
import com.cylazo.main.MainActivity
import ui.ViewUtils

/** Opens the main screen (the debug screen's "home" entry). */
object MainNavigator {
    @JvmStatic
    fun open(context: Context) = ViewUtils.launch(context, MainActivity::class.java, false)
}
