package com.cylazo.me.fragment

import com.cylazo.me.UserDataActivity
import com.cylazo.model.TalkGiftRecord
import ui.ViewUtils

/**
 * The gift record list's row taps (GiftFragment page 1): a record sent to someone opens that
 * user's profile; a record with no receiver does nothing.
 */
class ActionDispatcher(val fragment: GiftFragment, val kind: Int) {

    fun onRecordClick(record: TalkGiftRecord) {
        val user = record.targetUser ?: return
        val context = fragment.context ?: return
        ViewUtils.startActivityWithExtra(context, "tid", user.uid, UserDataActivity::class.java)
    }
}
