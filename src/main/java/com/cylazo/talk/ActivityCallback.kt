/*
 * Routes asynchronous results and user actions back into one of several activities. The branch
 * number fixed at construction chooses both the activity and how p1 and p2 are read. Each branch
 * casts target and both arguments with `as`, so the creator must pair branch, activity and
 * argument types, or a ClassCastException is thrown. The paged-list branches (0, 2 and 5) share
 * one pattern: the boolean second argument turns load-more on or off and becomes the activity's
 * append flag for the next call. Each of them also stops the refresh spinner and clears isLoading
 * once data arrives.
 */
package com.cylazo.talk

import android.app.Dialog
import android.view.LayoutInflater
import app.checkin.DialogDismissListener
import app.binding2.DialogTalkSessionDelBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentTag as MomentGroup
import com.cylazo.model.MomentModel
import com.cylazo.model.TalkSessionItem as UserSessionModel
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import callback.UploadCallback
import ui.ViewUtils

/**
 * branch selects which case of invoke runs, and any value outside 0..5 falls through to the
 * TalkTopicActivity case.
 */
class ActivityCallback(
    val target: CylaZoBaseActivity,
    val branch: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val b1 = target
        val e = branch
        when (e) {
            // Submit result for an answer: success shows a toast, posts MomentUpdateListEvent(2,
            // true) and finishes, while failure only shows an error toast. The loading state is
            // cleared in both outcomes, so a failed submit can be retried.
            3-> {
                val b = b1 as QAPushAnswerActivity
                val success = p1 as Boolean
                val it = p2 as MomentModel?
                QAPushAnswerActivity.run {
                    if (success) {
                        ViewUtils.showToast(b, R.string.moment_submit_success)
                        b.postEvent(MomentUpdateListEvent(2,true))
                        b.finish()
                    } else {
                        ViewUtils.showToast(b, R.string.moment_submit_error)
                    }
                    b.dismissLoadingDialog()
                    b.isLoading = false
                }
            }
            2-> {
                val b = b1 as MomentTagListActivity
                val items = p1 as ArrayList<MomentGroup>?
                val refresh = p2 as Boolean
                // refresh enables load-more and is stored in isLoadMore below, so when it is true
                // the next page callback appends instead of replacing.
                val bw = b.loadMoreWrapper
                bw.setLoadMoreEnabled(refresh)
                if (b.isLoadMore) {
                    b.tagAdapter?.let {
                        if (items!=null) {
                            it.tags.addAll(items)
                            it.notifyDataSetChanged()
                        }
                    }
                } else {
                    // An empty or null first page turns load-more back off even if refresh was
                    // true.
                    if (items==null || items.isEmpty()) {
                        b.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    // With no adapter nothing is shown, but the flags below are still reset.
                    b.tagAdapter?.let {
                        it.tags.clear()
                        if (items!=null) {
                            it.tags.addAll(items)
                        }
                        it.notifyDataSetChanged()
                    }
                }
                b.isLoadMore = refresh
                b.binding.tagsRefreshLayout.run {
                    isRefreshing = false
                }
                b.isLoading = false
            }
            0 -> {
                val b = b1 as MomentDetailActivity
                val items = p1 as ArrayList<MomentComment>?
                val refresh = p2 as Boolean
                val bw = b.loadMoreWrapper
                bw.setLoadMoreEnabled(refresh)
                // If the previous call left isRefreshing true, this page is appended; otherwise
                // the list is replaced.
                if (b.isRefreshing) {
                    b.adapter.addItems(items)
                } else {
                    if (items==null || items.isEmpty()) {
                        b.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    b.adapter.setItems(items)
                }
                b.isRefreshing = refresh
                b.binding.run {
                    momentDetailRefreshLayout.isRefreshing = false
                }
                b.isLoading = false
                // Scrolling happens at most once: scrollToComment is cleared at the end, so only
                // the first delivered page is searched for the comment_id extra.
                val commentStr = ViewUtils.stringExtra(b.intent, "comment_id")
                if (b.scrollToComment && commentStr.isNotEmpty()) {
                    var pos = -1
                    // pos keeps the first matching index, and later duplicates are ignored.
                    items?.forEachIndexed { index, momentComment ->
                        if (momentComment.id == commentStr && pos == -1) {
                            pos = index
                        }
                    }
                    if (pos>=0) {
                        // The target position is shifted by one from the page index; for example,
                        // a match at index 2 scrolls to position 3.
                        b.binding.momentDetailCommentRecyclerView.smoothScrollToPosition(pos+1)
                    }
                }
                b.scrollToComment = false
            }
            1 -> {
                val b = b1 as MomentEditActivity
                val path = p1 as String
                val time = p2 as Long
                // 录音时间不足时提示
                if (time >= b.minRecordTime) {
                    b.audioPath = path
                    b.audioDuration = time.toString()
                    b.showLoadingDialog()
                    b.binding.momentEditSubmitView.alpha = 0.3f
                    // The upload result goes to UploadCallback branch 1 with this activity.
                    b.uploadHelper.upload(path, UploadCallback(1, b), false)
                    b.updateMediaView(1, false)
                } else {
                    // The allowed range is min and max joined by a fullwidth tilde; for example,
                    // min 3 and max 60 give 3～60.
                    val msg = b.getString(R.string.talk_record_time_message).format("${b.minRecordTime}\uff5e${b.maxRecordTime}")
                    ViewUtils.showToastText(b, msg)
                }
            }
            4-> {
                val b = b1 as TalkChatActivity
                val action = p1 as Int
                val model = p2 as ChatMessageModel
                TalkChatActivity.run {
                    // action 1 asks for confirmation in a bottom dialog, action 2 calls
                    // recallOrDeleteMessage directly with no dialog, and other values do nothing.
                    when(action) {
                        1-> {
                            val block = BlockBackCallback(model, 1)
                            val inflater = LayoutInflater.from(b)
                            val dialogBinding = DialogTalkSessionDelBinding.inflate(inflater, null, false)
                            val dialog = Dialog(b)
                            dialogBinding.talkSessionDelTitle.text = b.getString(R.string.session_reback_msg)
                            dialogBinding.talkSessionDelOk.text = b.getString(R.string.ok)
                            // OK is wired to ActionClickListener branch 25 with the
                            // BlockBackCallback for this message, and cancel is wired to
                            // DialogDismissListener branch 11.
                            dialogBinding.talkSessionDelOk.setOnClickListener(ActionClickListener(25, block, dialog))
                            dialogBinding.talkSessionDelCancel.setOnClickListener(DialogDismissListener(dialog, 11))
                            val root = dialogBinding.root
                            TalkDialogs.setupDialogWindow(b, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                            // Android throws when a dialog is shown on a finishing or destroyed
                            // activity, so show is skipped in that case.
                            if (!b.isFinishing && !b.isDestroyed) {
                                dialog.show()
                            }
                        }
                        2-> {
                            TalkSocketManager.recallOrDeleteMessage(model.session_id, model.id, true)
                        }
                    }
                }
            }
            5-> {
                val b = b1 as TalkSessionDetailActivity
                val adapter = b.adapter
                val items = p1 as ArrayList<UserSessionModel>?
                val refresh = p2 as Boolean
                val bw = b.loadMoreWrapper
                bw.setLoadMoreEnabled(refresh)
                // Uses the same append-or-replace rule as the other list branches, keyed on
                // isLoadMore.
                if (b.isLoadMore) {
                    adapter.addItems(items)
                } else {
                    // The empty-state view is toggled only when the list is replaced, never for
                    // appended pages.
                    if (items!=null && items.isNotEmpty()) {
                        ViewUtils.gone(b.binding.talkSessionEmptyView)
                        ViewUtils.visible(b.binding.talkSessionRecyclerView)
                    } else {
                        ViewUtils.visible(b.binding.talkSessionEmptyView)
                        ViewUtils.gone(b.binding.talkSessionRecyclerView)
                        b.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    adapter.setItems(items)
                }
                b.isLoadMore = refresh
                b.binding.talkSessionRefreshLayout.run {
                    isRefreshing = false
                }
                b.isLoading = false
                b.dismissLoadingDialog()
            }

            else -> {
                // Fallback case: p1 is a user id and p2 picks the action. Tag 2 asks first,
                // through TalkInvokeTask(1, uid, b). Tag 1 calls inviteSeat with the room groupId
                // at once, and other tags are ignored.
                val b = b1 as TalkTopicActivity
                val uid = p1 as String
                val tag = p2 as Int
                when (tag) {
                    2 -> {
                        // 房主下麦
                        val msg = b.getString(R.string.owner_out_msg)
                        TalkDialogs.showYesNoDialog(b, msg, TalkInvokeTask(1, uid, b))
                    }
                    1 -> {
                        TalkSocketManager.inviteSeat(uid, b.groupId)
                    }
                }
            }
        }
    }

}
