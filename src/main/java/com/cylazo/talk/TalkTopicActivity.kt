package com.cylazo.talk

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cylazo.event.TalkTopicResumeEvent
import android.os.Bundle
import android.view.View
import app.binding2.TalkTopicBinding2
import com.cylazo.base.ServiceConnectionImpl
import com.cylazo.course.template.CourseTemplate
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkUser
import com.cylazo.service.ZalbeTroService
import com.cylazo.talk.util.TalkSocketManager

/**
 * The topic voice room: matching or creating a room, the seats and their speakers, the chat and
 * the floating window. The steps live in TalkTopicInitializer, TalkTopicActionListener,
 * TalkTopicTask, TalkTopicUpdater and TalkMessageTask; the socket reaches the screen through
 * TalkMessageHandler kind 3.
 */
class TalkTopicActivity : TalkRoomBaseActivity() {

    companion object {
        /** Shows the text tips bar above the input for a while (TalkTopicTask's last kind). */
        fun showTextTips(activity: TalkTopicActivity) {
            activity.binding.talkTopicView.binding.talkTipsGuideView.visibility = View.VISIBLE
        }
    }

    val binding: TalkTopicBinding2 by lazy { TalkTopicBinding2.inflate(layoutInflater) }
    val topicBinding get() = binding
    /** The local user's talk (record) control of the topic view. */
    val roomController get() = binding.talkTopicView.binding.talkRecordView

    /** The engine owner the Agora handler posts to (kind 25 is this screen). */
    val listenerHolder = AgoraOwnerHolder()

    val serviceConnection = ServiceConnectionImpl(this, 1)
    var serviceBound = false
    var windowService: ZalbeTroService? = null
    val serviceCallback = TalkTopicActionListener(this, 0)

    var isCreateRoom = false
    var isJoinTopic = false
    var topicId = ""
    var matched = false
    var leaving = false
    var isLeaving: Boolean
        get() = leaving
        @JvmName("assignLeaving") set(value) {
            leaving = value
        }
    var hasJoined = false
    var isMicClosed = false
    var startAt = 0L
    var expireAt = 0L
    var countdownTime = -1L
    var onlineInterval = -1L
    val users = ArrayList<TalkUser>()
    val queueUsers = ArrayList<TalkUser>()

    val dialogHost get() = this

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(binding.root)
        isCreateRoom = isCreate
        // The room list and the links hand on a listed room's group id, which the join asks for.
        topicId = groupId
        isJoinTopic = topicId.isNotEmpty() && !isCreateRoom
        listenerHolder.listener = CourseTemplate(this, 25)
        agoraHelper.engineOwner = listenerHolder.listener
        setupRoom()
        TalkTopicInitializer(this, 0).invoke()
    }

    /** Socket messages for this room (TalkMessageHandler kind 3). */
    val messageListener = TalkMessageHandler(this, 3)

    override fun setupRoom() {
        TalkSocketManager.addListener(messageListener)
    }

    /** The room's second tick (TalkRoomBaseActivity's timer): the time left until [expireAt] shows. */
    override fun initView() {
        val left = (expireAt - System.currentTimeMillis()) / 1000
        if (left >= 0) binding.talkTopicView.binding.timeView.text = "${left / 60}:${"%02d".format(left % 60)}"
    }

    override fun onRoomInfoUpdated() {
        matched = true
        joinAgoraChannel()
    }

    /**
     * The match timer: the timeout dialog (TalkTopicInitializer 3) is scheduled once, by
     * TalkTopicActionListener 2, from /v1/talk/topic-match's match_timeout; the room's second
     * tick (TalkRoomBaseActivity.onResume) runs meanwhile.
     */
    fun startTimer() {
    }

    /** Counts down to [expireAt] on the topic's time view, once a second, while the screen lives. */
    suspend fun startCountdown() {
        while (!isFinishing && System.currentTimeMillis() < expireAt) {
            val left = (expireAt - System.currentTimeMillis()) / 1000
            binding.talkTopicView.binding.timeView.text = "${left / 60}:${"%02d".format(left % 60)}"
            kotlinx.coroutines.delay(1000L)
        }
    }

    fun handleMessage(message: TalkMessage) {
        applyRoomInfo(message)
    }

    fun applyRoomMessage(message: TalkMessage) {
        applyRoomInfo(message)
    }

    fun refreshUsers() {
        binding.talkTopicView.refreshVisitors()
    }

    /** Back from the floating window: the room's visitors show again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TalkTopicResumeEvent) {
        refreshUsers()
    }

    fun refreshTopic() {
        binding.talkTopicView.updateJoinButton()
    }

    fun updateUserState() {
        binding.talkTopicView.refreshVisitors()
    }

    fun onMicClosed() {
        agoraHelper.setLocalAudioEnabled(false)
    }

    override fun handleBack() = leaveRoom()

    fun leaveRoom() {
        leaving = true
        TalkSocketManager.leaveMatch()
        finish()
    }

    fun dismissProgress() {
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        leaving = true
        TalkSocketManager.removeListener(messageListener)
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        super.onDestroy()
    }

    /** Holds the Agora engine owner for this screen. */
    inner class AgoraOwnerHolder {
        var listener: CourseTemplate? = null
    }
}
