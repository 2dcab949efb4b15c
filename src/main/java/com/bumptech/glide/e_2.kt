package com.bumptech.glide

/**
 * The talk room the user is in: [a] its group id ("" when none), [b_3] whether the user owns it,
 * [c] whether the user only visits it. TalkRoomBaseActivity writes them; the topic list reads them.
 */
object e_2 {

    @JvmField
    var a: String = ""

    @JvmField
    var b_3: Boolean = false

    @JvmField
    var c: Boolean = false
}
