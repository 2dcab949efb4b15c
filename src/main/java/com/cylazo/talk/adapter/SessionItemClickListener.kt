/*
 * Handles a tap on one session list row, with the action code fixed at construction. Action 0
 * opens a moment, and 1 opens a moment at a comment. Action 2 follows a system item's route, and
 * any other value opens a moment at a liked comment. Each moment branch first stops with a toast
 * when the moment is deleted, or hidden from the current user. It then starts MomentDetailActivity
 * with request code 12, "type" set to "session" and the moment id.
 */
package com.cylazo.talk.adapter

import android.os.Bundle
import android.view.View
import com.cylazo.ext.routeUriDefaultFrom
import com.cylazo.model.TalkSessionItem
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.util.AppSettings as AppPrefs
import app.ui3.launchActivityForResult
import app.ui3.showToast as showToastMessage

class SessionItemClickListener(private val item: TalkSessionItem, private val holder: TalkSessionAdapter2,
        private val action: Int) :
        View.OnClickListener {
    override fun onClick(p0: View) {
        when (action) {
            0 -> {
                // Only action 0 stops silently on a missing or empty moment id. The other moment
                // branches go on with an empty or null id.
                if (item.moment?.id.isNullOrEmpty()) {
                    return
                }
                // A deleted_at above zero marks a deleted moment. A null moment or null field
                // counts as 0, so it is treated as not deleted.
                val deletedAt = item.moment?.deleted_at ?: 0L
                if (deletedAt > 0) {
                    holder.context?.showToastMessage(holder.getDeletedHint())
                    return
                }
                // a hidden moment can only be opened by its author
                if (item.moment != null && item.moment!!.visible == 0 && item.moment?.uid != AppPrefs.uid) {
                    holder.context?.showToastMessage(holder.tip)
                    return
                }
                val bundle = Bundle()
                bundle.putString("type", "session")
                bundle.putString("id", item.moment?.id ?: "")
                holder.context?.launchActivityForResult(MomentDetailActivity::class.java, bundle, 12)
            }
            1 -> {
                val deletedAt = item.moment?.deleted_at ?: 0L
                if (deletedAt > 0) {
                    holder.context?.showToastMessage(holder.getDeletedHint())
                    return
                }
                if (item.moment != null && item.moment!!.visible == 0 && item.moment?.uid != AppPrefs.uid) {
                    holder.context?.showToastMessage(holder.tip)
                    return
                }
                val bundle = Bundle()
                bundle.putString("type", "session")
                bundle.putString("id", item.moment?.id ?: "")
                // An empty or "0" comment_id falls back to the comment's own id. Otherwise
                // comment_id is sent, so a comment with comment_id "57" opens at "57".
                if (item.comment?.comment_id.isNullOrEmpty() || item.comment?.comment_id == "0") {
                    bundle.putString("comment_id", item.comment?.id.toString())
                } else {
                    bundle.putString("comment_id", item.comment?.comment_id.toString())
                }
                // This toast is only a notice, and the detail screen still opens afterwards.
                if ((item.comment?.parent_deleted_at ?: 0L) > 0) {
                    holder.context?.showToastMessage(holder.deleteTip)
                }
                holder.context?.launchActivityForResult(MomentDetailActivity::class.java, bundle, 12)
            }
            2 -> {
                // System items skip the deleted and hidden checks and pass their action, the
                // adapter's context and the "System" label to the router.
                routeUriDefaultFrom(item.system?.action.toString(), holder.context, "System")
            }
            else -> {
                val deletedAt = item.moment?.deleted_at ?: 0L
                if (deletedAt > 0) {
                    holder.context?.showToastMessage(holder.getDeletedHint())
                    return
                }
                if (item.moment != null && item.moment!!.visible == 0 && item.moment?.uid != AppPrefs.uid) {
                    holder.context?.showToastMessage(holder.tip)
                    return
                }
                val bundle = Bundle()
                bundle.putString("id", item.moment?.id)
                bundle.putString("type", "session")
                // Without a liked comment no comment_id key is put, so the moment opens without
                // one. When there is one, the same empty-or-"0" rule as action 1 chooses between
                // comment_id and id.
                if (item.zan?.comment != null) {
                    if (!item.zan?.comment?.comment_id.isNullOrEmpty() && item.zan?.comment?.comment_id != "0") {
                        bundle.putString("comment_id", item.zan?.comment?.comment_id.toString())
                    } else {
                        bundle.putString("comment_id", item.zan?.comment?.id.toString())
                    }
                }
                if ((item.zan?.comment?.parent_deleted_at ?: 0L) > 0) {
                    holder.context?.showToastMessage(holder.deleteTip)
                }
                holder.context?.let {
                    it.launchActivityForResult(MomentDetailActivity::class.java, bundle, 12)
                }
            }
        }
    }
}
