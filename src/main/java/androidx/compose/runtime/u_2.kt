package androidx.compose.runtime

import android.app.Dialog
import androidx.camera.camera2.impl.p_2
import app.binding2.ExternalPaymentItemBinding
import com.cylazo.ext.loadImage
import com.cylazo.model.ExternalPaymentItem
import com.cylazo.model.MomentComment
import com.cylazo.talk.adapter.MomentCommentAdapter

/**
 * The project's own two-argument callbacks (not a Compose class), chosen by [kind]:
 * 1: (comment list, comment) a page of the comment's replies arrived (replies, hasMore): the new
 * ones join the comment's replies; with no more to load the "more replies" row goes.
 * 3: (watch list dialog, owner's callback) a user row's action (uid, tag): the dialog closes and
 * the owner's actions (tag 1 invite, 2 move out) go on to the room's callback; -1 only opens
 * the user's card.
 * 6: (payment choice, dialog) binds a row of the external payment list (binding, item): its icon,
 * and a tap closes the dialog and hands the payment on.
 */
class u_2(
    @JvmField val kind: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            1 -> {
                val adapter = a as MomentCommentAdapter
                val comment = b as MomentComment
                val list = p1 as ArrayList<MomentComment>?
                val hasMore = p2 as Boolean
                val replies = comment.replies ?: ArrayList<MomentComment>().also { comment.replies = it }
                list?.forEach { reply ->
                    if (replies.none { it.id == reply.id }) {
                        replies.add(reply)
                    }
                }
                if (!hasMore) {
                    comment.reply_num = replies.size
                }
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val dialog = a as Dialog
                val callback = b as Function2<Any?, Any?, Any?>?
                val uid = p1 as String
                val tag = p2 as Int
                dialog.dismiss()
                if (tag != -1) {
                    callback?.invoke(uid, tag)
                }
            }
            6 -> {
                val onSelectItem = a as p_2
                val dialog = b as Dialog
                val binding = p1 as ExternalPaymentItemBinding
                val item = p2 as ExternalPaymentItem
                binding.iconView.loadImage(item.icon, 0, 0)
                binding.root.setOnClickListener {
                    dialog.dismiss()
                    onSelectItem.invoke(item)
                }
            }
        }
    }
}
