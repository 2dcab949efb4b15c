/*
 * Routes a one-argument callback by type. Types 0 and 1 cast the value to Boolean and clear the
 * owner's highLighted flag. Other types pass the value on as a MomentComment.
 */
package com.cylazo.talk.adapter

import com.cylazo.model.MomentComment

class MomentCommentCallback(
    private val owner: MomentCommentAdapter,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0, 1 -> {
                value as Boolean
                owner.highLighted = false
            }
            else -> {
                val comment = value as MomentComment
                owner.clickContent.invoke(comment)
            }
        }
    }
}
