/*
 * Runs one of several UI update jobs, picked by taskType, against a screen of the talk and moment
 * features. The two constructor slots carry different things per type. Usually activity is the
 * screen and data the payload, but types 0, 1 and 7 swap them. Each branch casts both slots before
 * use, so a mismatched pair throws ClassCastException. Type 0 chains into type 1 by posting a new
 * instance with runOnUiThread, while the other branches write straight to views and adapters of
 * the cast screen.
 */
package com.cylazo.talk

import android.view.LayoutInflater
import android.view.View
import app.binding2.LayoutTalkContributeTopBinding
import com.cylazo.R
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ChatSessionDetail
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkModel
import com.cylazo.model.UploadFileModel
import com.cylazo.talk.util.TalkSocketManager
import ui.hide as visibilityHidden
import ui.show as visibilityShow
import upload.UploadCallback
import java.io.File

/**
 * The meaning of activity and data depends on taskType, so callers must pair each type with the
 * argument order its branch casts to.
 */
class TalkUiTask(val taskType: Int, val activity: Any?, val data: Any?) : Runnable {

    /**
     * Builds a type 1 task with the file list in the activity slot and the editing screen in the
     * data slot.
     */
    constructor(activity: MomentEditActivity, files: ArrayList<UploadFileModel>) : this(1, files, activity)

    override fun run() {
        // Any taskType outside 0 to 8 falls into the else branch and is treated as the word-screen
        // contributor list.
        when (taskType) {
            0 -> {
                // Type 0: activity holds the video file and data holds the editing screen.
                val file = activity as File
                val act = data as MomentEditActivity
                val files = arrayListOf<UploadFileModel>()
                files.add(UploadFileModel("video", localFile = file.absolutePath))
                // The list refresh is posted to the UI thread as a type 1 task, sharing this same
                // list instance, and the upload is then started from the current thread.
                act.runOnUiThread(TalkUiTask(act, files))
                files.forEach {val path = it.localFile.toString()
                    // The submit view is dimmed to 0.3 alpha for each file passed to the upload
                    // helper.
                    act.binding.momentEditSubmitView.alpha = 0.3f
                    act.uploadHelper.upload(path, UploadCallback(0, act), false)}
            } 1 -> {
                val act = data as MomentEditActivity
                // Type 1: the file list sits in activity and the screen in data.
                val items = activity as ArrayList<UploadFileModel>
                val adapter = act.fileAdapter
                // Existing items are dropped and the adapter notified before the new ones are
                // added, so the list shows only this batch.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                act.fileAdapter.addItems(items)
                // Media type 2 is set only when the batch has at least one file; an empty list
                // just clears the adapter.
                if (items.isNotEmpty()) {
                    act.setMediaType(2, false)
                }
            } 2 -> {
                val act = activity as TalkChatActivity
                val file = data as String
                // Type 2: the string in data goes to sendMessage with the kind "image", and the
                // loading dialog closes after that call returns.
                act.sendMessage(file, "image")
                act.dismissLoadingDialog()
            } 3 -> {
                val act = activity as TalkChatSettingActivity
                val sessionDetail = data as ChatSessionDetail
                // Type 3 fills the chat settings screen from a session detail: it stops the
                // refresh spinner, stores the detail on the screen and reveals the content.
                act.dismissLoadingDialog()
                act.binding.talkChatSettingRefreshLayout.isRefreshing = false
                act.sessionDetail = sessionDetail
                val contentLayout = act.binding.talkChatSettingContentLayout
                contentLayout.visibilityShow()
                // Each switch turns on only for the exact string "1"; a null data block or any
                // other value leaves it off.
                act.binding.chatSettingTopSwitchButton.isChecked = sessionDetail.data?.is_top == "1"
                act.binding.chatSettingNoNoticeSwitchButton.isChecked =
                    sessionDetail.data?.not_disturb == "1"
                act.binding.chatSettingAvatarView.loadUserAvatar(sessionDetail.data?.receiveUser?.avatar)
                // Tapping the avatar runs a TalkActionClickListener of type 4 with this detail.
                act.binding.chatSettingAvatarView.setOnClickListener(TalkActionClickListener(4, act, sessionDetail))
                act.binding.chatSettingNameView.text = sessionDetail.data?.receiveUser?.nickname?:""
                // initListeners is called last, after the switches have been set from the detail.
                act.initListeners()
            } 4 -> {
                val act = activity as TalkSessionActivity
                val data = data as ChatMessageModel
                val adapter = act.sessionAdapter
                // Type 4 handles an incoming chat message. A session whose id equals
                // TalkSocketManager.lastMessage counts as current and gains no unread count.
                val isCurrentSession = data.session_id == TalkSocketManager.lastMessage
                // Notice messages change nothing here.
                if (data.type != "notice") {
                    // Messages for sessions not in the adapter are ignored; no session is created
                    // for them.
                    val item = adapter.imSessions.firstOrNull { it.session_id == data.session_id }
                    item?.let {
                        // A repeat of the message already stored as last message returns early, so
                        // the unread count and order are not changed twice.
                        if (data.id == it.lastMessage?.id) {
                            return
                        }
                        it.lastMessage = data
                        if (!isCurrentSession) {
                            // A null unread count is taken as 0, so the first unread message makes
                            // it 1.
                            it.unread_num = (it.unread_num ?: 0) + 1
                        }
                        // The session is removed before its new index is computed, so indexOfLast
                        // only sees the other sessions.
                        adapter.imSessions.remove(it)
                        // pinned sessions go to the top, others right after the last pinned one
                        val newIndex = if (it.is_top == "1") {
                            0
                        } else {
                            // Example: for [P1, P2, A, B] with P1 and P2 pinned, a message for B
                            // leaves [P1, P2, A] after removal. The last pinned index is 1, so B
                            // goes to 2, giving [P1, P2, B, A].
                            val topIndex = adapter.imSessions.indexOfLast { it.is_top == "1" }
                            if (topIndex < 0) 0 else {
                                val index = topIndex + 1
                                // topIndex + 1 is never above the size, so this yields topIndex +
                                // 1; an index equal to the size appends.
                                if (index < adapter.imSessions.size) index else adapter.imSessions.size
                            }
                        }
                        adapter.imSessions.add(newIndex, it)
                        adapter.notifyDataSetChanged()
                    }
                }
            } 5 -> {
                val act = activity as TalkSessionActivity
                val data = data as ChatSessionDetail
                val adapter = act.sessionAdapter
                // Type 5 applies a changed session detail to the first session with the same id
                // and then stops. If the detail's data is null, the id compared is null.
                val iterator = adapter.imSessions.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.session_id == data.data?.session_id) {
                        // not_disturb is copied as is, while pin changes go through
                        // adapter.toggleTop, and only when the pin value differs.
                        item.not_disturb = data.data?.not_disturb
                        if (item.is_top != data.data?.is_top) {
                            adapter.toggleTop(item)
                        }
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            } 6 -> {
                val act = activity as TalkTopicActivity
                val us = data as ArrayList<TalkContributeTop>
                val list = act.binding.talkTopicView.binding
                // Type 6: the contributor row is shown while timeView is not visible and hidden
                // otherwise.
                if (list.timeView.visibility != View.VISIBLE) {
                    list.contributeUserLayout.visibilityShow()
                } else {
                    list.contributeUserLayout.visibilityHidden()
                }
                // Old rows are removed first so repeated runs do not stack entries; an empty list
                // leaves the layout empty.
                list.contributeUserLayout.removeAllViews()
                // Only the first three entries are drawn, with icon contribute_top1,
                // contribute_top2 and contribute_top3 for indexes 0, 1 and 2; later entries are
                // skipped.
                us.forEachIndexed { index, topArr ->
                    if (index < 3) {
                        var view: LayoutTalkContributeTopBinding? = null
                        when (index) {
                            0 -> {
                                // Inflated against the parent with attachToParent false and then
                                // added by hand, so the parent's layout params are applied.
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top1)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                            1 -> {
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top2)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                            2 -> {
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top3)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                        }
                    }
                }
            } 7 -> {
                // Type 7 swaps the slots: data is the topic creation screen and activity is the
                // message.
                val act = data as TalkTopicCreateActivity
                val talk = activity as TalkMessage
                val title = talk.data?.topic?.title
                // Topic and title are applied only for a non-empty title, and the cursor is placed
                // after its last character.
                if (!title.isNullOrEmpty()) {
                    act.topic = talk.data?.topic
                    act.binding.createTitleView.setText(title)
                    act.binding.createTitleView.setSelection(title.length)
                }
            } 8 -> {
                val act = activity as TalkTopicListActivity
                val groups = data as ArrayList<TalkModel>
                // Type 8 merges updated topics into the list adapter; nothing happens when
                // topicAdapter is null.
                var needNotify = false
                act.topicAdapter?.let {
                    val adapter = it
                    groups.forEach { group ->
                        val oldItem = adapter.topics.firstOrNull { it.id == group.group_id }
                        if (oldItem != null) {
                            // The index is read before removal so the replacement lands in the
                            // same slot, while a status of "0" drops the topic instead. Example:
                            // for topics [a, b, c], an update for b with status "1" gives [a, b',
                            // c], and with "0" it gives [a, c].
                            val index = adapter.topics.indexOf(oldItem)
                            adapter.topics.remove(oldItem)
                            if (group.status != "0") {
                                adapter.topics.add(index, group)
                            }
                            needNotify = true
                        }
                    }
                    // The adapter is notified once, and only if at least one topic was replaced or
                    // removed.
                    if (needNotify) {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else -> {
                // Same contributor row as type 6, but built on the word screen's view.
                val act = activity as TalkWordActivity
                val list1 = data as ArrayList<TalkContributeTop>
                val list = act.binding.talkWordView.binding
                // Visibility, clearing and the three-entry limit follow the same rules as type 6.
                if (list.timeView.visibility != View.VISIBLE) {
                    list.contributeUserLayout.visibilityShow()
                } else {
                    list.contributeUserLayout.visibilityHidden()
                }
                list.contributeUserLayout.removeAllViews()
                list1.forEachIndexed { index, topArr ->
                    if (index < 3) {
                        var view: LayoutTalkContributeTopBinding? = null
                        when (index) {
                            0 -> {
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top1)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                            1 -> {
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top2)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                            2 -> {
                                view =
                                    LayoutTalkContributeTopBinding.inflate(
                                        LayoutInflater.from(list.contributeUserLayout.context),
                                        list.contributeUserLayout,
                                        false
                                    )
                                list.contributeUserLayout.addView(view.root)
                                view.contributeTopIcon.setImageResource(R.mipmap.contribute_top3)
                                view.contributeTopAvatar.loadUserAvatar(topArr.user?.avatar)
                            }
                        }
                    }
                }
            }
        }
    }
}
