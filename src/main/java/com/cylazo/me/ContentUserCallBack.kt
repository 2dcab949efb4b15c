/*
 * Handles two requests made from a LoginBaseActivity. Mode 0 opens ContentActivity with the
 * returned title and content, and other modes pass the returned User to onLoginSuccess. Only mode
 * 1 gives the owner to the HttpCallBack base. In that mode, end clears isSwipeBackEnabled and
 * dismisses the loading dialog; other modes keep the base end.
 */
package com.cylazo.me

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ContentData
import com.cylazo.model.User
import com.cylazo.setting.ContentActivity
import ui.ViewUtils

class ContentUserCallBack(private val owner: LoginBaseActivity, private val mode: Int) : HttpCallBack<Any?>(if (mode == 1) owner else null) {
    override fun end() {
        when (mode) {
            1 -> {
                owner.isSwipeBackEnabled = false
                owner.dismissLoadingDialog()
            }
            else -> super.end()
        }

    }

    override fun success(o: Any?) {
        when (mode) {
            0 -> {
                val data = o as ContentData
                // Nothing opens when both title and content are null or empty; when only one is
                // missing, it is sent as an empty string.
                if ((data.title == null || data.title?.isEmpty() == true) &&
                    (data.content == null || data.content?.isEmpty() == true)) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("title", data.title ?: "")
                bundle.putString("content", data.content ?: "")
                ViewUtils.openActivity(owner, ContentActivity::class.java, bundle, 12)
            }
            else -> {
                val user = o as User
                owner.onLoginSuccess(user, "", false)
            }
        }
    }
}
