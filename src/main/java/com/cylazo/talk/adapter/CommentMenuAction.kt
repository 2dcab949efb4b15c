/*
 * Handles two callbacks for one comment as a single function object: storing a translated text on
 * the comment, or acting on a chosen menu entry. The public constructor's argument order picks the
 * mode. Menu index 0 copies the comment text to the clipboard, 1 opens a report dialog, and 3 asks
 * for confirmation before the owner deletes the comment.
 */
package com.cylazo.talk.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.cylazo.R
import com.cylazo.model.MomentComment
import com.cylazo.talk.adapter.MomentCommentAdapter as ControlsRunnable
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.DialogUtil
import ui.showToast

// mode 0 receives a translated text, mode 1 receives the index of the chosen menu item
class CommentMenuAction private constructor(
    private val mode: Int,
    private val comment: MomentComment,
    private val owner: ControlsRunnable
) : (Any?) -> Unit {
    /**
     * Comment-first argument order selects mode 0.
     */
    constructor(comment: MomentComment, owner: ControlsRunnable) : this(0, comment, owner)
    constructor(owner: ControlsRunnable, comment: MomentComment) : this(1, comment, owner)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null result clears any earlier translation, and the refresh redraws the row.
                comment.contentTranslation = p1 as String?
                owner.refresh()
            }
            else -> {
                when (p1 as Int) {
                    0 -> {
                        val cm = owner.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A missing content is copied as an empty string.
                        val clip = ClipData.newPlainText(null, comment.content ?: "")
                        cm.setPrimaryClip(clip)
                        owner.context?.showToast(R.string.copyed)
                    }
                    1 -> {
                        owner.context?.let {

                            // A missing uid or id is passed as an empty string, and "comment"
                            // names the kind of target being reported.
                            TalkDialogs.showReportUserDialog(it, comment.user?.uid ?: "", "comment",
                                    comment.id ?: "")

                        }
                    }
                    3 -> {
                        owner.context?.let {
                            // Deletion runs only from the dialog's confirm callback, and the
                            // dialog has an empty message.
                            DialogUtil.showTitledOkOrNoDialog(it, it.getString(R.string.del_ok), "") { _, _ ->
                                owner.delCmt(comment.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
