package com.cylazo.talk.fragment

import android.content.DialogInterface
import com.cylazo.model.TalkInfoModel
import com.cylazo.talk.util.TalkUserApi

/**
 * The first-time talk profile dialog closed (camera2 p_2 kind 6): its guide counts as seen, so it
 * is marked done once, as when there were no avatars to offer.
 */
class GuideDismissListener(
    private val info: TalkInfoModel?,
    val fragment: TalkFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (info?.is_guide != 1) {
            TalkUserApi.markGuide(null, 1)
            info?.is_guide = 1
        }
    }
}
