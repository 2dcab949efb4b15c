/*
 * Handles single-value results for a TalkFragment: mode 0 passes the unread count to MainActivity,
 * with a missing result counting as 0, and any other mode uploads the file at the given path.
 */
package com.cylazo.talk.fragment

import com.cylazo.api.BasisApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.MainActivity
import com.cylazo.model.TalkUserNews
import com.cylazo.setting.debug.ApiCallbackAdapter
import java.io.File

class TalkFragmentResultHandler(
    private val fragment: TalkFragment,
    private val mode: Int
) : Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                (fragment.activity as? MainActivity)?.updateTalkUnread((p1 as TalkUserNews?)?.unreadNum ?: 0)
            }
            else -> {
                val newUrl = p1 as String
                // The upload starts only while the fragment is attached; the loading dialog is
                // shown first and the result goes to ApiCallbackAdapter mode 7.
                if (fragment.isAdded) {
                    (fragment.activity as? CylaZoBaseActivity)?.showLoadingDialog()
                    BasisApi.uploadFile(File(newUrl), ApiCallbackAdapter(fragment, 7))
                }
            }
        }
    }
}
