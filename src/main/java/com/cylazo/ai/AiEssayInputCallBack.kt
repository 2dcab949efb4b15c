/*
 * Handles responses for the essay input screen. Mode 0 takes an EssayConfig, sets the word limits
 * on the activity and passes the config to UserSync.withUser through AiCreateStateHandler mode 3.
 * Any other mode takes the submitted Essay, opens AiEssayDetailActivity with it under the key
 * "essay" with request code 12, and finishes the input screen. Only mode 1 overrides end, where it
 * dismisses the loading dialog shown before submission.
 */
package com.cylazo.ai

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.Essay
import com.cylazo.model.EssayConfig
import ui.ViewUtils

class AiEssayInputCallBack(val mode: Int, val activity: AiEssayInputActivity): HttpCallBack<Any>() {
    override fun end() {
        when (mode) {
            1 -> {
                activity.dismissLoadingDialog()
            }
            else -> {
                super.end()
            }
        }
    }

    override fun success(t: Any) {
        when (mode) {
            0 -> {
                val config = t as EssayConfig
                // Missing limits default to 5 and 500; the click listener rejects any text longer
                // than maxWords.
                activity.minWords = config.min_wrods_num ?: 5
                activity.maxWords = config.max_wrods_num ?: 500
                UserSync.withUser(AiCreateStateHandler(3, config, activity))
            }
            else -> {
                val essay = t as Essay
                val bundle = Bundle()
                bundle.putSerializable("essay", essay)
                ViewUtils.openActivityForResult(activity, AiEssayDetailActivity::class.java, bundle, 12)
                // Finishing right after the launch takes the input screen off the back stack, so
                // going back from the detail screen does not return here.
                activity.finish()
            }
        }
    }
}
