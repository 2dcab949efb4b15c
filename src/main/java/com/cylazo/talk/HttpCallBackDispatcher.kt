package com.cylazo.talk

import android.content.Context
import android.view.View
import com.cylazo.base.WebActivity
import ui.ViewUtils

/**
 * Clicks of the Q&A chat's title bar; [kind] 3 opens the help page ([target] = its URL) in the web
 * screen.
 */
class HttpCallBackDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> ViewUtils.openActivity(context, "url", target as String, WebActivity::class.java)
        }
    }
}
