package com.cylazo.talk

import com.cylazo.talk.util.TalkSocketHelper

/**
 * The word room's role request ([kind] 2: the players are known, TalkWordView asks for the
 * player's role again): the room's socket is asked for the word role.
 */
class RoleReplaceListener(private val activity: TalkWordActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        TalkSocketHelper.requestWordRole(activity.groupId)
    }
}
