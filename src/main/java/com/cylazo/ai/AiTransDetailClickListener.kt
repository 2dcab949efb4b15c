/*
 * Handles two click actions on AiTransDetailActivity. Kind 0 closes the screen, and any other kind
 * copies the translation to the clipboard and shows a toast.
 */
package com.cylazo.ai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.cylazo.R
import ui.ViewUtils

// View.OnClickListener 用 kind 区分
class AiTransDetailClickListener(val activity: AiTransDetailActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                val mCmb: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // If aiTrans or its translation is null, an empty string is copied.
                mCmb.setPrimaryClip(ClipData.newPlainText(null, activity.aiTrans?.translation ?: ""))
                ViewUtils.showToast(activity, R.string.copyed)
            }
        }
    }
}
