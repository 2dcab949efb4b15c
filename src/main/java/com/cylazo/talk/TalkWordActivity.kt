package com.cylazo.talk

import android.os.Bundle
import app.binding2.ActivityTalkWordBinding
import com.cylazo.course.template.CourseTemplate
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkUser
import com.cylazo.model.TalkWord
import com.cylazo.talk.util.TalkSocketManager
import kotlinx.coroutines.delay

/**
 * The word-guess voice room: a match of two, one describes and one guesses each word. The steps
 * live in TalkWordMatchTask, TalkWordResultCallback, WordMessageTask, WordChatTask and
 * TalkWordRunnable; the socket reaches the screen through TalkMessageHandler kind 6.
 */
class TalkWordActivity : TalkRoomBaseActivity() {

    companion object

    val binding: ActivityTalkWordBinding by lazy { ActivityTalkWordBinding.inflate(layoutInflater) }

    /**
     * The word room's listener slot: [CallbackHolder.owner] gets the Agora engine's reports (any
     * kind but 25 is the word room); TalkWordMatchTask 0 puts the room's dispatcher in `kind`.
     */
    val callbackHolder = CallbackHolder(CourseTemplate(this, 26))

    class CallbackHolder(val owner: CourseTemplate) {
        var kind: com.cylazo.course.template.CallbackDispatcher? = null
    }

    /** Socket messages for this room (TalkMessageHandler kind 6). */
    val messageListener = TalkMessageHandler(this, 6)

    var isInvite = false
    var matchTimedOut = true
    var leaving = false
    var isLeaving: Boolean
        get() = leaving
        @JvmName("assignLeaving") set(value) {
            leaving = value
        }
    var isDescribeUser = false
    var isGuessing = false
    var usersLoaded = false
    var gameReady = false
    var wordGroupStarted = false
    var wordGroupEnded = false
    var wordReadyHandled = false
    var wordMessagesClosed = false
    var pendingHistoryLoad = false
    var expireAt = 0L
    var countdownTime = -1L
    var onlineInterval = -1L
    var serverTime = 0L
    var currentIndex = 0
        set(value) {
            field = value
            currentWord = words.getOrNull(value)
        }
    var currentWordIndex = 0
    /** The room's words as the socket hands them out (talk_receive_word), read under both names. */
    val wordList = ArrayList<TalkWord>()
    val words get() = wordList
    val userList = ArrayList<TalkUser>()
    val users get() = userList

    /** The word at [currentIndex] in [words], set with the index. */
    @JvmField
    var currentWord: TalkWord? = null

    /** The index of the shown word in [words]. */
    var wordIndex: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    /** A round is being played (between the ready step and the end). */
    val isPlaying: Boolean
        get() = isGuessing

    fun viewBinding() = binding

    val dialogHost get() = this

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(binding.root)
        isInvite = groupId.isNotEmpty()
        agoraHelper.engineOwner = callbackHolder.owner
        setupRoom()
        TalkWordMatchTask(this, 0).invoke()
    }

    override fun setupRoom() {
        TalkSocketManager.addListener(messageListener)
    }

    /** The room's second tick (TalkRoomBaseActivity's timer); the round's countdown runs on its own. */
    override fun initView() {
    }

    override fun onRoomInfoUpdated() {
        matchTimedOut = false
        joinAgoraChannel()
    }

    fun handleMessage(message: TalkMessage) {
        applyRoomInfo(message)
    }

    fun applyRoomMessage(message: TalkMessage) {
        applyRoomInfo(message)
    }

    /** Counts down to [expireAt] on the time view, once a second, while the screen lives. */
    suspend fun startCountdown() {
        while (!isFinishing && System.currentTimeMillis() < expireAt) {
            val left = (expireAt - System.currentTimeMillis()) / 1000
            binding.talkWordView.binding.timeView.text = "${left / 60}:${"%02d".format(left % 60)}"
            delay(1000L)
        }
    }

    fun onGameReady() {
        isGuessing = true
    }

    fun finishWordGuess() {
        isGuessing = false
        TalkWordMatchTask(this, 2).invoke()
    }

    override fun handleBack() = leaveRoom()

    fun leaveRoom() {
        leaving = true
        TalkSocketManager.leaveMatch()
        finish()
    }

    override fun onDestroy() {
        leaving = true
        TalkSocketManager.removeListener(messageListener)
        super.onDestroy()
    }
}
