/*
 * Applies one incoming TalkMessage to a TalkWordActivity and its views, as a Runnable whose
 * integer mode picks the branch. Session modes (0, 2, 5) copy expiry, countdown and
 * online-interval values from the message data into the activity, falling back to defaults when
 * fields are null. Mode 2 and mode 5 also rebuild the shared userList and the describer flag
 * before refreshing the word view, and mode 5 then marks the game ready. Mode 4 dispatches on
 * data.type to open, offer options for, advance or finish a word, and any unknown mode is handed
 * back to activity.handleMessage. Because run touches views, it has to execute on the main thread.
 */
package com.cylazo.talk

import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.TalkChoiceItem
import com.cylazo.model.TalkMessage
import com.cylazo.talk.adapter.ChatAssistAdapter
import com.cylazo.talk.util.TalkDialogs
import java.util.Collections
import kotlinx.coroutines.launch
import ui.ViewUtils as TimeViewUtils
import ui.ViewUtils

/**
 * The mode defaults to 4, so a task built without one goes through the data.type dispatch.
 */
class WordMessageTask(val message: TalkMessage, val activity: TalkWordActivity, val mode: Int = 4) : Runnable {

    /**
     * Same as the primary constructor with the activity and message arguments swapped; the mode
     * must be given here.
     */
    constructor(activity: TalkWordActivity, message: TalkMessage, mode: Int) : this(message, activity, mode)

    override fun run() {

        when (mode) {
            0 -> {
                val data = message.data
                val start_at = data?.start_at ?: System.currentTimeMillis()
                // Without an expire_at, expiry falls back to 60 seconds after now; modes 2 and 5
                // use 183 seconds instead.
                activity.expireAt = data?.expire_at ?: (System.currentTimeMillis() + 1000 * 60)
                activity.countdownTime = data?.countdown_time ?: -1
                activity.onlineInterval = data?.online_interval ?: -1
                // Started in lifecycleScope, so the countdown coroutine is cancelled when the
                // activity's lifecycle is destroyed.
                activity.lifecycleScope.launch {
                    activity.startCountdown()
                }
                TimeViewUtils.show(activity.binding.talkWordView.binding.timeView)
            }
            1 -> {
                TalkDialogs.showTalkExitDialog(
                    activity,
                    false,
                    message.message,
                    message?.data?.user?.nickname,
                    TalkWordResultCallback(activity, 6)
                )
            }
            2 -> {
                val data = message.data
                val start_at = data?.start_at ?: System.currentTimeMillis()
                activity.expireAt = data?.expire_at ?: (System.currentTimeMillis() + 1000 * 183)

                activity.countdownTime = data?.countdown_time ?: -1
                activity.onlineInterval = data?.online_interval ?: -1

                // A null users list leaves both userList and isDescribeUser untouched; an empty
                // list keeps the old userList but still recomputes the flag.
                data?.users?.let {
                    if (it.isNotEmpty()) {
                        activity.userList.clear()
                        activity.userList.addAll(it)
                    }
                    // Matches against the uid string from PrefsHelper (empty string if it returns
                    // null); when no user matches, find gives null, null == 1 is false, and the
                    // flag becomes false.
                    val isDescribeUser = it.find { user -> user.uid == (PrefsHelper.getString(0, "CylaZo", "uid", "") ?: "") }?.word_role == 1
                    activity.isDescribeUser = isDescribeUser
                }
                // Pushed to the word view and to the front card after the block above, so both see
                // the flag even when users was null.
                activity.binding.talkWordView.describe = activity.isDescribeUser
                activity.binding.talkWordView.currentWordFrontView?.describe = activity.isDescribeUser
                activity.binding.talkWordView.updateUsers(activity.userList)
                activity.binding.talkWordView.replaceRole = RoleReplaceListener(activity, 2)
                activity.usersLoaded = true
            }
            3 -> {
                // A missing user or uid passes an empty string to praise.
                activity.binding.talkResultView.praise(message?.data?.user?.uid ?: "")
            }
            4 -> {
                val generateList = activity.wordList
                message?.data?.run {
                    when (type) {
                        "openWord" -> {
                            word?.run {
                                // Linear search for the first entry in wordList with this word's
                                // id, leaving -1 when none matches; with ids [a, b, c] and id c
                                // the index is 2.
                                var index = -1
                                var i = 0;
                                for (row in generateList) {
                                    if (row.id == id) {
                                        index = i
                                        break
                                    }
                                    i++
                                }
                                activity.currentWordIndex = index

                                val talkWordView = activity.binding.talkWordView
                                talkWordView.currentWordFrontView?.bindWord(this)
                                talkWordView.currentWordFrontView?.open()

                            }

                        }
                        "showOptions" -> {
                            word?.run {
                                val talkWordView = activity.binding.talkWordView
                                val binding = talkWordView.binding
                                // Options are shown only while the current word is neither
                                // answered nor finished, so a late message cannot reopen them.
                                if (!talkWordView.hasAnswered && !talkWordView.isFinished) {
                                    // The correct answer plus the distractors, in random order
                                    val items = ArrayList<Any>()
                                    items.add(TalkChoiceItem(pinyin, title, trans))
                                    // Distractors from both choice_items and choiceItems are added
                                    // when present; with neither, the shuffled list holds only the
                                    // correct item.
                                    choice_items?.let { items.addAll(it) }
                                    choiceItems?.let { items.addAll(it) }
                                    Collections.shuffle(items)
                                    binding.optionsRecyclerView.adapter = ChatAssistAdapter(talkWordView.context, items)
                                    binding.optionsRecyclerView.animation =
                                        AnimationUtils.loadAnimation(talkWordView.context, R.anim.talk_tips_enter)
                                    ViewUtils.show(binding.optionsRecyclerView)
                                    ViewUtils.show(binding.clickView)
                                    ViewUtils.show(binding.talkWordTipsView)
                                    ViewUtils.show(binding.talkWordTipsViewEmpty)
                                }
                            }
                        }
                        "nextWord" -> {
                            word?.run {
                                var index = -1
                                var i = 0;
                                for (row in generateList) {
                                    if (row.id == id) {
                                        index = i
                                        break
                                    }
                                    i++
                                }
                                activity.currentWordIndex = index
                                // currentWordIndex is set before nextWord runs, and may be -1 if
                                // the word is not in wordList.
                                activity.binding.talkWordView.nextWord(this)
                            }
                        }
                        "finishWordGuess" -> {
                            // Ignored unless a guess is in progress, so repeated finish messages
                            // do not call finishWordGuess twice.
                            if(activity.isGuessing){
                                activity.finishWordGuess()
                            }
                        }

                    }
                }

            }
            5 -> {
                val data = message.data
                val start_at = data?.start_at ?: System.currentTimeMillis()
                val generateList = activity.wordList
                activity.expireAt = data?.expire_at ?: (System.currentTimeMillis() + 1000 * 183)

                activity.countdownTime = data?.countdown_time ?: -1
                activity.onlineInterval = data?.online_interval ?: -1

                data?.users?.let {
                    if (it.isNotEmpty()) {
                        activity.userList.clear()
                        activity.userList.addAll(it)
                    }
                    val isDescribeUser = it.find { user -> user.uid == (PrefsHelper.getString(0, "CylaZo", "uid", "") ?: "") }?.word_role == 1
                    activity.isDescribeUser = isDescribeUser
                }
                activity.binding.talkWordView.describe = activity.isDescribeUser
                activity.binding.talkWordView.currentWordFrontView?.describe = activity.isDescribeUser
                activity.binding.talkWordView.updateUsers(activity.userList)
                // Replays the current word only when the stored index is in range; -1 from a
                // failed lookup, or an index past a shortened wordList, skips it.
                if (activity.currentWordIndex >= 0 && activity.currentWordIndex < generateList.size) {
                    activity.binding.talkWordView.nextWord(generateList[activity.currentWordIndex])
                }

                // gameReady is set before onGameReady is called.
                activity.gameReady = true
                activity.onGameReady()
            }
            else -> {
                // Any mode other than 0 through 5 falls through to the activity's general message
                // handler.
                activity.handleMessage(message)
            }
        }

    }

}
