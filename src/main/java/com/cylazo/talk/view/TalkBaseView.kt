package com.cylazo.talk.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.camera2.impl.TaskRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TalkMessageGiftBinding
import app.binding2.TalkMessageTipsBinding
import app.binding2.VisitorAvatarItemBinding
import app.util3.FileDownloader
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.cylazo.api.HttpCallBack
import com.cylazo.course.LessonGuideCallback
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LanguageTranslation
import com.cylazo.model.TalkTopicHint
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkContributeActivity
import com.cylazo.talk.adapter.TipsAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.FilesDirCache
import com.cylazo.util.LocalDataUtil
import com.yy.yyeva.view.EvaAnimViewV3
import ui.ViewUtils
import java.io.File
import ui.hide as gone
import ui.show as visible
import util.dpToPx

/**
 * What the two talk rooms' views (topic and word) share: the room's listener and group, the
 * users on the seats and watching, the chat panel and its tips, gifts and the hints.
 */
abstract class TalkBaseView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    var listener: TalkRoomListener? = null
        private set

    var groupId: String? = null
        @JvmName("assignGroupId") set(value) {
            field = value
            messageLayout.groupId = value
        }

    /** The user's microphone is closed. */
    var close = false
    var recording = false
    val isRecording: Boolean
        get() = recording
    var canJoin = false
    var hasHints = false

    var showGift = false
        private set
    var showContributeList = false
        private set

    val userList = ArrayList<TalkUser>()
    val userVisitorList = ArrayList<TalkUser>()
    var userVisitorTotal = 0

    /** Gift animations downloaded and waiting to be played, in order. */
    private val cacheGiftFile = ArrayList<File>()

    /** The chat panel of the room and the views around it. */
    abstract val messageLayout: TalkMessageView
    abstract val messageTipsLayout: LinearLayout
    abstract val messagePoint: View
    abstract val tipsRecyclerView: RecyclerView
    abstract val tipsClickView: View

    fun setListener(listener: TalkRoomListener?) {
        this.listener = listener
    }

    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    fun setShowGift(showGift: Boolean) {
        this.showGift = showGift
    }

    fun setShowContributeList(showContributeList: Boolean) {
        this.showContributeList = showContributeList
    }

    /** A watcher (true) may take a seat with the join button. */
    fun setVisitor(isVisitor: Boolean) {
        canJoin = isVisitor
    }

    fun getCacheGiftFile(): ArrayList<File> = cacheGiftFile

    fun onAvatarClick(user: TalkUser) {
        listener?.showUser(user)
    }

    fun onJoinClick(context: Context) {
        if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
            ViewUtils.showToast(context, R.string.network_error_msg)
            return
        }
        listener?.onPrimaryAction()
    }

    fun showVisitorList(context: Context) {
        TalkDialogs.showWatchListDialog(context, groupId ?: "", false, { _, _ -> onWatchListChanged(context) }, 4)
    }

    /** A user was sent out from the watch list: the seats and watchers are asked for again. */
    fun onWatchListChanged(context: Context) {
        listener?.onReload()
    }

    fun onRecordClick(context: Context) {
        if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
            ViewUtils.showToast(context, R.string.network_error_msg)
            return
        }
        close = !close
        listener?.onCloseChanged(close)
    }

    fun onBackClick() {
        if (messageLayout.visibility == View.VISIBLE) {
            hideMessageLayout()
        } else {
            listener?.onBack()
        }
    }

    /** The hints list opens and closes with its tap catcher. */
    fun showTips(context: Context) {
        if (tipsRecyclerView.visibility == View.VISIBLE) {
            tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
            tipsRecyclerView.gone()
            tipsClickView.gone()
        } else {
            tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_enter)
            tipsRecyclerView.visible()
            tipsClickView.visible()
        }
    }

    /** A tap beside the open hints closes them. */
    fun onTopicClick(context: Context) {
        if (tipsRecyclerView.visibility == View.VISIBLE) {
            tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
            tipsRecyclerView.gone()
        }
        tipsClickView.gone()
    }

    fun showMessageInput(context: Context) {
        if (messageLayout.visibility != View.VISIBLE) {
            messageLayout.animation = AnimationUtils.loadAnimation(context, com.jalvemex.library.R.anim.bottom_enter)
            messageLayout.visible()
        }
        messageLayout.onShowChanged(true)
        messageTipsLayout.gone()
    }

    fun hideMessageLayout() {
        if (messageLayout.visibility == View.VISIBLE) {
            messageLayout.animation = AnimationUtils.loadAnimation(context, com.jalvemex.library.R.anim.bottom_out)
            messageLayout.gone()
        }
        messageLayout.onShowChanged(false)
    }

    fun showGiftDialog(context: Context) {
        TalkDialogs.showGiftDialog(context, userList, groupId, GiftSendCallback(this, 0))
    }

    /** The tips above the input open the chat at its last message. */
    fun scrollMessageToBottom() {
        showMessageInput(context)
        messageLayout.scrollToBottom()
    }

    fun showContributeRule(context: Context) {
        ContributeClickListener(context, 0).onClick(this)
    }

    fun showContributeUsers(context: Context) {
        ContributeClickListener(context, 1).onClick(this)
    }

    fun onSendMessage(text: String): Boolean {
        return listener?.send(text) == true
    }

    /** Translates [titles] into the app's language into [hintTrans] (title to translation), then runs [done]. */
    fun loadTranslations(titles: ArrayList<String>, hintTrans: HashMap<String, String>, done: () -> Unit) {
        if (titles.isEmpty()) {
            done()
            return
        }
        BasisApi.translateText(titles, LocalDataUtil.getLang(), object : HttpCallBack<LanguageTranslation>() {
            override fun success(any: LanguageTranslation) {
                any.translation?.forEachIndexed { index, text ->
                    titles.getOrNull(index)?.let { hintTrans[it] = text }
                }
                done()
            }
        })
    }

    fun onHintsTranslated(context: Context, hints: ArrayList<TalkTopicHint>, hintTrans: HashMap<String, String>) {
        tipsRecyclerView.layoutManager = LinearLayoutManager(context)
        tipsRecyclerView.adapter = TipsAdapter(context, hints, hintTrans)
    }

    /**
     * A message of the room: it goes into the chat; while the chat is closed a tip of it shows
     * for a while (messages from before [startTime] and from other sessions only go into the chat);
     * a gift also shows in the gift row and plays its animation.
     */
    fun addMessage(
        showClose: Boolean,
        messageLayout: TalkMessageView,
        point: View,
        tipsLayout: LinearLayout,
        giftLayout: LinearLayout,
        giftFullLayout: RelativeLayout,
        model: ChatMessageModel,
        startTime: Long
    ) {
        messageLayout.addMessage(model)
        val gift = model.data_json?.gift
        if (gift != null) {
            showGiftMessage(giftLayout, model)
            val url = gift.icon_animation
            if (!url.isNullOrEmpty()) {
                val dir = FilesDirCache.getFilesPath(context, "gift")
                val file = File(dir + url.substring(url.lastIndexOf("/")))
                if (file.exists()) {
                    cacheGiftFile.add(file)
                    playGift(giftFullLayout)
                } else {
                    FileDownloader.downloadFile(url, file, LessonGuideCallback(1, this, giftFullLayout))
                }
            }
        }
        if (!showClose || messageLayout.visibility == View.VISIBLE) {
            return
        }
        if ((model.created_at ?: 0L) * 1000L < startTime) {
            return
        }
        point.visible()
        val tip = TalkMessageTipsBinding.inflate(LayoutInflater.from(context), tipsLayout, false)
        tip.talkMessageTipsAvatar.loadAvatar(model.fromUser?.avatar)
        tip.talkMessageTipsName.text = model.fromUser?.nickname ?: ""
        tip.talkMessageTipsContent.text = model.data_json?.content ?: ""
        val nationality = model.fromUser?.nationality_image
        if (nationality.isNullOrEmpty()) {
            tip.talkMessageTipsNationality.gone()
        } else {
            tip.talkMessageTipsNationality.loadImage(nationality, 0, 0)
        }
        tipsLayout.visible()
        tipsLayout.addView(tip.root)
        postDelayed(Runnable { androidx.compose.runtime.n_2(receiver = tip, dispatchIndex = 22, argument1 = this, argument2 = tipsLayout).invoke() }, 3000L)
    }

    fun showMessage(
        showClose: Boolean,
        messageLayout: TalkMessageView,
        point: View,
        tipsLayout: LinearLayout,
        giftLayout: LinearLayout,
        giftFullLayout: RelativeLayout,
        model: ChatMessageModel,
        startTime: Long
    ) = addMessage(showClose, messageLayout, point, tipsLayout, giftLayout, giftFullLayout, model, startTime)

    private fun showGiftMessage(giftLayout: LinearLayout, model: ChatMessageModel) {
        val row = TalkMessageGiftBinding.inflate(LayoutInflater.from(context), giftLayout, false)
        row.talkMessageGiftAvatar.loadAvatar(model.fromUser?.avatar)
        row.talkMessageGiftName.text = model.fromUser?.nickname ?: ""
        row.talkMessageGiftContent.text = model.data_json?.content ?: ""
        row.talkMessageGiftIcon.loadImage(model.data_json?.gift?.icon)
        val num = model.data_json?.num ?: 0
        if (num > 1) {
            row.talkMessageGiftNumView.text = "x$num"
        } else {
            row.talkMessageGiftNumView.gone()
        }
        val nationality = model.fromUser?.nationality_image
        if (nationality.isNullOrEmpty()) {
            row.talkMessageGiftNationality.gone()
        } else {
            row.talkMessageGiftNationality.loadImage(nationality, 0, 0)
        }
        giftLayout.addView(row.root)
        postDelayed(Runnable { giftLayout.removeView(row.root) }, 3000L)
    }

    /** Plays the next downloaded gift animation full screen. */
    fun playGift(layout: RelativeLayout) {
        val file = cacheGiftFile.removeFirstOrNull() ?: return
        val player = EvaAnimViewV3(context)
        layout.addView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.visible()
        TaskRunnable(19, player, file, this, layout).run()
    }

    /** The first three watchers' avatars in [visitorLayout], 16 dp apart, then the count when there are more than three. */
    fun refreshVisitors(visitorLayout: RelativeLayout) {
        visitorLayout.removeAllViews()
        var margin = 0
        userVisitorList.forEachIndexed { index, user ->
            if (index < 3) {
                val item = VisitorAvatarItemBinding.inflate(LayoutInflater.from(context))
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Each avatar is 16 dp further right than the one before, so they overlap: 0, 16
                // and 32 dp.
                params.leftMargin = context.dpToPx(margin)
                item.visitorAvatar.loadAvatar(user.avatar)
                item.visitorAvatar.visible()
                visitorLayout.addView(item.root, params)
                margin += 16
            }
        }
        // Uses the running total, not the list size, so the badge counts every visitor even though
        // only three avatars are drawn.
        if (userVisitorTotal > 3) {
            // The count badge goes 6 dp after the last offset: 48 + 6 = 54 dp when three avatars
            // were drawn.
            margin += 6
            val item = VisitorAvatarItemBinding.inflate(LayoutInflater.from(context))
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = context.dpToPx(margin)
            item.visitorTextView.text = userVisitorTotal.toString()
            item.visitorTextView.setBackgroundResource(R.drawable.talk_visitor_item_total)
            item.visitorTextView.visible()
            visitorLayout.addView(item.root, params)
        }
    }
}
