/*
 * Handles taps on a comment row in one of two modes fixed at construction. The secondary
 * constructor (binding first) gives mode 0, which reveals the translation area and requests a
 * translation of the comment text. The primary constructor leaves mode 1, which toggles the
 * comment's zan. The toggle changes the comment object and its views at once, then sends the
 * request with a MomentCommentCallback carrying the new state. The adapter's highLighted flag is
 * shared by every listener of one adapter and gates the toggle.
 */
package com.cylazo.talk.adapter

import android.view.View
import app.binding2.CommentItemBinding
import com.cylazo.model.MomentComment
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.view.BaseItemView
import ui.ViewUtils

class CommentClickListener2(
    private val adapter: MomentCommentAdapter,
    private val comment: MomentComment,
    private val binding: CommentItemBinding
): View.OnClickListener{

    private var mode = 1

    /**
     * Kotlin runs the primary constructor and the field initializer (mode = 1) first, so this
     * body's assignment is what leaves mode at 0.
     */
    constructor(binding: CommentItemBinding, comment: MomentComment, adapter: MomentCommentAdapter):this(adapter, comment, binding){
        mode = 0
    }
    override fun onClick(v: View?) {
        when(mode){
            0->{
                ViewUtils.hide(binding.commentGoogleTrView)
                ViewUtils.show(binding.commentGoogleTrLayout)
                // A null comment text is sent as an empty string, and the result goes to a
                // CommentMenuAction built from this comment and adapter.
                TalkUserApi.translateText(comment.content ?: "", CommentMenuAction(comment, adapter))
            }
            1->{
                // While the shared flag is true, toggle taps on any row of this adapter return
                // here; the flag is raised before the request is sent.
                if (adapter.highLighted) {
                    return
                }
                adapter.highLighted = true
                // A null zaned counts as not zanned and takes the add branch; a null zan_num
                // counts as 0 in either branch, so null becomes 1 on add.
                if (comment.zaned != null && comment.zaned == 1) {
                    comment.zaned = 0
                    comment.zan_num = (comment.zan_num?:0) - 1
                    BaseItemView.updateZanView(true, binding.commentListZanIconView, binding.commentListZanNumView, comment.zaned, comment.zan_num)
                    TalkMomentHelper.toggleZan(
                        "comment", comment.id ?: "",
                        "cancel",
                        MomentCommentCallback(adapter, 0)
                    )
                } else {
                    comment.zaned = 1
                    comment.zan_num = (comment.zan_num?:0) + 1
                    BaseItemView.updateZanView(true, binding.commentListZanIconView, binding.commentListZanNumView, comment.zaned, comment.zan_num)
                    TalkMomentHelper.toggleZan("comment",
                        comment.id ?: "",
                        "add",
                        MomentCommentCallback(adapter, 1)
                    )
                }
            }
        }
    }
}
