package com.cylazo.talk.util

import android.content.Context

/** Talk user actions shared by the report/block confirmations. */
object TalkHelper {

    /**
     * The report dialog's block confirmation: blocks (or, with [block] false, unblocks) the user
     * [uid]; [back] gets the block state the server answers, null on failure.
     */
    @JvmStatic
    fun report(context: Context, uid: String, block: Boolean, back: (String?) -> Unit) {
        TalkUserApi.blockUser(context, uid, back, block)
    }
}
