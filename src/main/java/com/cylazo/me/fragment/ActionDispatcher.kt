package com.cylazo.me.fragment

import com.cylazo.me.UserDataActivity
import com.cylazo.model.TalkGiftRecord
import com.cylazo.talk.MomentTagDetailActivity
import stack.ActivityStack
import ui.ViewUtils

/**
 * Small actions handed to lists and dialogs; kind picks what a call does.
 * - 0: the gift record list of GiftFragment ([target]): [onRecordClick] opens the receiver's profile.
 * - 3: a moment tag was tapped (the tag name): its tag page opens over the current screen.
 * - 9: a share dialog's screenshot path (nothing more to do once the card was shared).
 * - 17: the sparring tips' sentence selection changed (the dialog only lists them).
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Unit {

    constructor(kind: Int) : this(null, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> {
                val tagName = p1?.toString() ?: return
                val activity = ActivityStack.currentActivity() ?: return
                ViewUtils.launchActivityWithExtra(activity, "tagName", tagName, MomentTagDetailActivity::class.java)
            }
            else -> {}
        }
    }

    fun onRecordClick(record: TalkGiftRecord) {
        val user = record.targetUser ?: return
        val context = (target as? GiftFragment)?.context ?: return
        ViewUtils.startActivityWithExtra(context, "tid", user.uid, UserDataActivity::class.java)
    }
}
