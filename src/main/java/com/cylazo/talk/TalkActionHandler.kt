/*
 * Carries out one of several screen actions, chosen by kind, for moment comments, moment tags, AI
 * chat, user blocking and topic rooms. Each branch casts context, extra and value to the types its
 * kind expects, so a mismatched combination throws ClassCastException. Kinds 6 to 8 act only on a
 * value of 1. Kind 1 updates the detail activity's comment list in place before refreshing its
 * adapter.
 */
package com.cylazo.talk

import android.os.Bundle
import app.async.ActionRunnable
import com.cylazo.model.AiConfig
import com.cylazo.model.AiData
import com.cylazo.model.AiSessionPrompt
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.model.TalkModel
import com.cylazo.talk.adapter.MomentTagAdapter
import com.cylazo.talk.util.TalkUserApi
import ui.ViewUtils

// Shared callback: kind selects the action, context and extra carry its arguments.
class TalkActionHandler(
    val kind: Int,
    val context: Any?,
    val extra: Any?
) : (Any?) -> Unit {

    /**
     * Builds a kind 1 handler with the draft text in context and the activity in extra, so a
     * failed post can restore the text.
     */
    constructor(activity: MomentDetailActivity, context: String) : this(1, context, activity)

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val model = context as MomentModel
                val activity = extra as MomentDetailActivity
                val config = value as AiConfig
                if (config.show_wenda_ai == "1" && model.question != null) {
                    ViewUtils.show(activity.binding.aiSessionView)
                    ViewUtils.hide(activity.binding.momentDetailSendView)
                }
            }
            1 -> {
                val activity = extra as MomentDetailActivity
                val content = context as String?
                val it = value as MomentComment?
                val adapter = activity.adapter
                val list = adapter.comments
                if (it != null) {
                    // A comment_id other than empty, null or "0" marks a reply; if no loaded
                    // comment has that id, the reply is dropped and the count stays unchanged.
                    if (!it.comment_id.isNullOrEmpty() && "0" != it.comment_id) {
                        val find = list.firstOrNull { s -> s.id == it.comment_id }
                        find?.apply {
                            if (replies == null) replies = arrayListOf()
                            // A null reply_num counts as 0, so it becomes 1; 3 becomes 4.
                            reply_num = (reply_num ?: 0) + 1
                            replies?.add(it)
                            adapter.updateCommentCount(1)
                            adapter.refresh()
                        }
                    } else {
                        // Top-level comments go to index 0 so the newest shows first.
                        list.add(0, it)
                        adapter.updateCommentCount(1)
                        adapter.refresh()
                    }
                }
                activity.dismissLoadingDialog()
                // A null value means no comment came back, so the unsent text is put back into the
                // editor.
                if (it == null) {
                    activity.binding.momentDetailEditView.setText(content)
                }
            }
            2 -> {
                val activity = context as MomentEditActivity
                val delKeys = extra as ArrayList<String>
                val tags = value as ArrayList<MomentTag>?
                if (tags != null) {
                    delKeys.forEach { s ->
                        tags.find {
                            // Every # is stripped before comparing, so key "#abc" removes the
                            // first tag named "abc"; only one match per key is removed.
                            it.name == s.replace("#", "")
                        }?.let {
                            tags.remove(it)
                        }
                    }
                    ViewUtils.show(activity.binding.momentEditRelationTagsRecyclerView)
                    ViewUtils.hide(activity.binding.momentEditTagsRecyclerView)
                    // The adapter gets the same list the deletions just shrank.
                    activity.binding.momentEditRelationTagsRecyclerView.adapter = MomentTagAdapter(
                        tags,
                        1,
                        MomentEditCallback(7, activity)
                    )
                }
                // Also covers a list emptied by the deletions, switching back to the plain tags
                // view after the adapter was set.
                if (tags.isNullOrEmpty()) {
                    ViewUtils.hide(activity.binding.momentEditRelationTagsRecyclerView)
                    ViewUtils.show(activity.binding.momentEditTagsRecyclerView)
                }
            }
            3 -> {
                val activity = context as QAPushActivity
                val bundle = extra as Bundle?
                val cls = value as Class<*>
                ViewUtils.launch(activity, cls, bundle, 12)
            }
            4 -> {
                val activity = context as QaChatActivity
                val buffer = extra as StringBuffer?
                val data = value as AiData
                // runOnUiThread runs the action at once when already on the UI thread and posts it
                // otherwise; the buffer may be null.
                activity.runOnUiThread(ActionRunnable(data, 29, activity, buffer))
            }
            5 -> {
                val list = context as ArrayList<AiSessionPrompt>
                val activity = extra as QaChatActivity
                val s = value as String
                // findLast takes the last prompt with matching text; with no match promptType is
                // null.
                val promptType = list.findLast { it.prompt == s }?.prompt_type
                activity.sendMessage(s, promptType)
            }
            6 -> {
                val activity = context as TalkChatSettingActivity
                val uid = extra as String?
                val t = value as Int
                if (t == 1) {
                    TalkUserApi.blockUser(activity, uid, ConfirmDialogCallback(activity, 2), true)
                }
            }
            7 -> {
                val activity = context as TalkTopicCreateActivity
                val topicId = extra as String?
                val t = value as Int
                if (t == 1) {
                    // A null topic id is sent as an empty string.
                    activity.createTopic(topicId ?: "")
                }
            }
            8 -> {
                val activity = context as TalkTopicListActivity
                val item = extra as TalkModel?
                val t = value as Int
                if (t == 1) {
                    item?.let { activity.joinRoom(it) }
                }
            }
            else -> {
                val activity = context as ViewsInfoActivity
                val extras = extra as Bundle?
                val cls = value as Class<*>
                ViewUtils.launch(activity, cls, extras, 12)
            }
        }
        return Unit
    }

}
