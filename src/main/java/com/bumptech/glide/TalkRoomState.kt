package com.bumptech.glide

/**
 * The talk room the user is in: [groupId] its group id ("" when none), [isOwner] whether the user
 * owns it, [isVisitor] whether the user only visits it. TalkRoomBaseActivity writes them; the topic
 * list reads them.
 */
object TalkRoomState {

    @JvmField
    var groupId: String = ""

    @JvmField
    var isOwner: Boolean = false

    @JvmField
    var isVisitor: Boolean = false
}
