/*
 * Turns room UI events such as kicking, gifting, mic switches, chat and word-game steps into
 * socket commands and broadcasts for either a topic room or a word room. Each method casts the
 * shared activity according to kind and reads its groupId, sessionId and word state. Leaving for
 * another group follows a fixed teardown order before any new room is launched. The word-game
 * steps in onNextWord, onShowOptions, open and onReady check for kind 1 specifically, so any other
 * non-zero kind skips them.
 */
package com.cylazo.talk

import android.app.Activity
import android.os.Bundle
import com.cylazo.talk.view.TalkRoomListener
import com.cylazo.ext.toJson2
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkMessageSendData
import com.cylazo.model.TalkUser
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.util.TalkUserApi
import ui.ViewUtils

// kind 0 serves TalkTopicActivity, any other kind TalkWordActivity.
class TalkChatListener(
    val activity: TalkRoomBaseActivity,
    val kind: Int
) : TalkRoomListener {

    /**
     * Returns whatever the socket kick returns for the room's group and session.
     */
    override fun onKick(id: String): Boolean {
        return when (kind) {
            0 -> {
                val room: TalkRoomBaseActivity = activity as TalkTopicActivity
                TalkSocketManager.kick(room.groupId, room.sessionId, id)
            }
            else -> {
                val room: TalkRoomBaseActivity = activity as TalkWordActivity
                TalkSocketManager.kick(room.groupId, room.sessionId, id)
            }
        }
    }

    override fun onMore() {
        when (kind) {
            0 -> {
                val room: TalkRoomBaseActivity = activity as TalkTopicActivity
                // Only the topic room passes its host flag and a callback; the word room passes
                // false and no callback.
                TalkDialogs.showWatchListDialog(room, room.groupId, room.isHost, ActivityCallback(room, 6), 8)
            }
            else -> {
                val room: TalkRoomBaseActivity = activity as TalkWordActivity
                TalkDialogs.showWatchListDialog(room, room.groupId, false, null, 28)
            }
        }
    }

    override fun onJoinGroup(msg: ChatMessageModel) {
        when (kind) {
            0 -> {
                val room = activity as TalkTopicActivity
                // Teardown order: mark the room as leaving, stop its timer, leave the match,
                // release the Agora helper, finish, then open the new room as a visitor.
                room.isLeaving = true
                val subscriber = room.timerSubscription
                subscriber?.unsubscribe()
                TalkSocketManager.leaveMatch()
                room.agoraHelper.release()
                room.finish()
                val bundle = Bundle()
                val groupId = msg.group_id
                bundle.putString("groupId", groupId ?: "")
                bundle.putBoolean("isVisitor", true)
                val groupType = msg.group_type
                // Only "word" and "topic" launch a room; any other group_type leaves the user with
                // the current room already finished, and a null group_id becomes an empty string.
                if (groupType == "word") {
                    ViewUtils.launch(room, TalkWordActivity::class.java, bundle, 12)
                } else if (groupType == "topic") {
                    ViewUtils.launch(room, TalkTopicActivity::class.java, bundle, 8)
                }
            }
            else -> {
                val room = activity as TalkWordActivity
                room.isLeaving = true
                val subscriber = room.timerSubscription
                subscriber?.unsubscribe()
                TalkSocketManager.leaveMatch()
                room.agoraHelper.release()
                room.finish()
                val bundle = Bundle()
                val groupId = msg.group_id
                bundle.putString("groupId", groupId ?: "")
                bundle.putBoolean("isVisitor", true)
                val groupType = msg.group_type
                if (groupType == "word") {
                    ViewUtils.launch(room, TalkWordActivity::class.java, bundle, 12)
                } else if (groupType == "topic") {
                    ViewUtils.launch(room, TalkTopicActivity::class.java, bundle, 8)
                }
            }
        }
    }

    override fun onReload() {
        when (kind) {
            0 -> {
                // The topic room reloads by resetting its room role with null.
                val groupId = (activity as TalkTopicActivity).groupId
                TalkSocketManager.setRoomRole(groupId, null)
            }
            else -> {
                // The word room reloads by starting itself again as a new activity and finishing
                // the old one.
                val room: Activity = activity as TalkWordActivity
                ViewUtils.startActivity(room, TalkWordActivity::class.java, false)
                room.finish()
            }
        }
    }

    override fun onNextWord() {
        when (kind) {
            1 -> {
                val room = activity as TalkWordActivity
                val list = room.words
                // wordIndex is advanced first, so index is the word about to be shown.
                val index = ++room.wordIndex
                if (room.isPlaying) {
                    // Ask for more words when the list is about to run out.
                    if (index > list.size - 3) {
                        // index > size - 3 means two or fewer words are left from index on: with
                        // 10 words, index 8 sends a talk_word request and index 7 does not.
                        val groupId = room.groupId
                        val map = TalkSocketManager.buildCommonParams()
                        map["cmd"] = "talk_word"
                        map["group_id"] = groupId
                        TalkSocketManager.sendCommand("talk_word", map)
                    }
                    // The bounds check also covers an index past the end, where nothing is shown
                    // yet the index stays advanced.
                    if (room.wordIndex < list.size) {
                        room.viewBinding().talkWordView.showWord(list[room.wordIndex])
                    }
                }
                // The nextWord broadcast goes out whether or not the room is playing, as long as
                // the index is in range.
                if (room.wordIndex < list.size) {
                    val data = TalkMessageSendData(room.groupId, "nextWord", list[room.wordIndex])
                    TalkSocketManager.sendToAll(room.groupId, data.toJson2())
                }
            }
            else -> {
            }
        }
    }

    override fun onUserClick(user: TalkUser) {
        when (kind) {
            0 -> {
                val room = activity as TalkTopicActivity
                room.showLoadingDialog()
                // The topic room gets a callback holding the clicked user and the word room a kind
                // 4 result callback; each shows the loading dialog first.
                TalkUserApi.loadUserView(user.uid.toString(), TalkUserCallback(room, user))
            }
            else -> {
                val room = activity as TalkWordActivity
                room.showLoadingDialog()
                TalkUserApi.loadUserView(user.uid.toString(), TalkWordResultCallback(room, 4))
            }
        }
    }

    override fun onMicSwitch(open: Boolean) {
        when (kind) {
            0 -> {
                val room: TalkRoomBaseActivity = activity as TalkTopicActivity
                // Mic status is sent as "0" when the mic opens and "1" when it closes, and local
                // audio is switched to match.
                TalkSocketManager.updateMicStatus(room.groupId, if (open) "0" else "1")
                room.agoraHelper.setLocalAudioEnabled(open)
            }
            else -> {
                val room: TalkRoomBaseActivity = activity as TalkWordActivity
                TalkSocketManager.updateMicStatus(room.groupId, if (open) "0" else "1")
                room.agoraHelper.setLocalAudioEnabled(open)
            }
        }
    }

    override fun onShowOptions() {
        when (kind) {
            1 -> {
                val room = activity as TalkWordActivity
                if (room.wordIndex < room.words.size) {
                    // Broadcasts the current word with the "showOptions" tag, skipped when
                    // wordIndex is past the list.
                    val data = TalkMessageSendData(room.groupId, "showOptions", room.words[room.wordIndex])
                    TalkSocketManager.sendToAll(room.groupId, data.toJson2())
                }
            }
            else -> {
            }
        }
    }

    override fun onSendGift(count: Int, giftId: String, uids: String) {
        when (kind) {
            0 -> {
                val room: TalkRoomBaseActivity = activity as TalkTopicActivity
                TalkSocketManager.sendGift(room.groupId, room.sessionId, giftId, uids, null, count)
            }
            else -> {
                val room: TalkRoomBaseActivity = activity as TalkWordActivity
                TalkSocketManager.sendGift(room.groupId, room.sessionId, giftId, uids, null, count)
            }
        }
    }

    override fun onLeave() {
        // Delegates to the activity's leaveRoom; the listener does no teardown itself.
        when (kind) {
            0 -> (activity as TalkTopicActivity).leaveRoom()
            else -> (activity as TalkWordActivity).leaveRoom()
        }
    }

    override fun onReady(status: String) {
        // Only kind 1 sends talk_ready with the given status; other kinds fall back to the
        // interface's own onReady.
        when (kind) {
            1 -> {
                val groupId = (activity as TalkWordActivity).groupId
                val map = TalkSocketManager.buildCommonParams()
                map["cmd"] = "talk_ready"
                map["group_id"] = groupId
                map["ready_status"] = status
                TalkSocketManager.sendCommand("talk_ready", map)
            }
            else -> super.onReady(status)
        }
    }

    override fun open() {
        when (kind) {
            1 -> {
                val room = activity as TalkWordActivity
                if (room.wordIndex < room.words.size) {
                    // Same bounds check as onShowOptions, with the "openWord" tag.
                    val data = TalkMessageSendData(room.groupId, "openWord", room.words[room.wordIndex])
                    TalkSocketManager.sendToAll(room.groupId, data.toJson2())
                }
            }
            else -> {
            }
        }
    }

    override fun send(content: String): Boolean {
        return when (kind) {
            0 -> {
                val room: TalkRoomBaseActivity = activity as TalkTopicActivity
                // The Boolean result of sending the chat message is returned to the caller.
                TalkSocketManager.sendChatMessage(room.groupId, room.sessionId, content)
            }
            else -> {
                val room: TalkRoomBaseActivity = activity as TalkWordActivity
                TalkSocketManager.sendChatMessage(room.groupId, room.sessionId, content)
            }
        }
    }
}
