package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import anim.fadeIn
import app.binding2.TalkWordBinding
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.template.DelayedAction
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkUser
import com.cylazo.model.TalkWord
import com.cylazo.util.AppSettings
import kotlinx.coroutines.delay
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible
import util.dpToPx

/**
 * The word room's view: the two players (the one who describes and the one who guesses), the
 * card of the current word with its open/next and options buttons, the hints, the ready step
 * before a round, the chat and the gifts. Taps go to the room's listener.
 */
class TalkWordView(context: Context, attrs: AttributeSet?) : TalkBaseView(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: TalkWordBinding = TalkWordBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    /** The user describes the word (else guesses it). */
    var isDescriber = false
    var isSpectator = false
    var isLocked = false
    var loadingRole = false
    /** Asks the room again for the player's word role (set by the word room once its players are known). */
    var replaceRole: (() -> Unit)? = null
    var openClick = false
    var showOptions = false
    var joinEnabled = false
    var hasAnswered = false
    var isFinished = false

    var describe: Boolean
        get() = isDescriber
        set(value) {
            isDescriber = value
        }

    var cardView: TalkWordCardView? = null

    val currentWordFrontView: TalkWordCardView?
        get() = cardView

    /** The player views and the user each shows. */
    val viewUsers = HashMap<View, TalkUser>()

    /** The status views of each player, by uid. */
    val statusList = HashMap<String, TalkUserViews>()

    override val messageLayout: TalkMessageView
        get() = binding.talkMessageLayout
    override val messageTipsLayout: LinearLayout
        get() = binding.talkMessageTipsLayout
    override val messagePoint: View
        get() = binding.talkMessageViewPoint
    override val tipsRecyclerView: RecyclerView
        get() = binding.tipsRecyclerView
    override val tipsClickView: View
        get() = binding.clickView

    init {
        binding.talkWordRecordView.setOnClickListener(CollectStatusCallback(this, context, 0))
        binding.readyBtnView.setOnClickListener(CollectStatusCallback(this, context, 1))
        binding.openOrNextBtnView.setOnClickListener(CollectStatusCallback(this, context, 2))
        binding.showOptionsView.setOnClickListener(CollectStatusCallback(this, context, 3))
        binding.talkGiftView.setOnClickListener(CollectStatusCallback(this, context, 4))
        binding.visitorLayout.setOnClickListener(CollectStatusCallback(this, context, 5))
        binding.joinTheWordBtnView.setOnClickListener(CollectStatusCallback(this, context, 6))
        binding.talkWordTipsView.setOnClickListener(CollectStatusCallback(this, context, 8))
        binding.clickView.setOnClickListener(CollectStatusCallback(this, context, 9))
        binding.talkMessageView.setOnClickListener(OwnerOutCallback(this, 0))
        binding.talkMessageTipsLayout.setOnClickListener(OwnerOutCallback(this, 1))
        binding.backView.setOnClickListener(OwnerOutCallback(this, 2))
        binding.contributeView.setOnClickListener(ContributeClickListener(context, 1))
        binding.contributeUserLayout.setOnClickListener { showContributeUsers(context) }
        binding.talkWordUser1View.setOnClickListener(LessonClickHandler(13, this, binding.talkWordUser1View))
        binding.talkWordUser2View.setOnClickListener(LessonClickHandler(13, this, binding.talkWordUser2View))
        binding.talkMessageLayout.setListener(TalkWordCallbacks(this, 0))
        binding.talkWordAvatar.loadAvatar(AppSettings.getAvatar())
    }

    /** What the match answered: the message while matching and the players found. */
    fun bindModel(model: TalkModel) {
        binding.matchingMessageView.text = model.message ?: ""
        model.guess_message?.let { binding.guessTipsView.text = it }
        model.users?.let { updateUsers(it) }
    }

    /** The microphone button shows whether the user's microphone is closed. */
    fun updateCloseView() {
        if (close) {
            binding.talkWordRecordView.setImageResource(R.mipmap.talk_record_close)
        } else {
            binding.talkWordRecordView.setImageResource(R.mipmap.talk_record)
        }
    }

    /** The open/next button: "next" once the card is open ([open]), else "open". */
    fun updateOpenButton(open: Boolean) {
        OptionsFeedbackTask(9, this, open).invoke()
    }

    /** After the players flew to their places the round begins. */
    suspend fun playDivisionAnim() {
        delay(1000)
        binding.talkMatchSVGA1.gone()
        binding.divisionAvatar1.gone()
        binding.topMatchLayout.gone()
        binding.wordLayout.visible()
        ZipDataReader(this, 2).invoke()
    }

    fun showTipsView() {
        if (!hasHints) {
            return
        }
        fadeIn(binding.talkWordTipsView)
        binding.talkWordTipsViewEmpty.visible()
    }

    /** The role of the user is known: the controls open. */
    fun onRoleLoaded() {
        isLocked = false
    }

    fun updateUsers(users: List<TalkUser>) {
        if (users !== userList) {
            userList.clear()
            userList.addAll(users)
        }
        viewUsers.clear()
        statusList.clear()
        val me = AppSettings.getCachedUid()
        val self = userList.find { it.uid == me }
        val other = userList.find { it.uid != me }
        bindPlayer(1, self)
        bindPlayer(2, other)
        loadingRole = true
        ZipDataReader(this, 1).invoke()
    }

    private fun bindPlayer(index: Int, user: TalkUser?) {
        val layout = if (index == 1) binding.talkWordUser1View else binding.talkWordUser2View
        if (user == null) {
            layout.invisible()
            return
        }
        layout.visible()
        viewUsers[layout] = user
        val views = if (index == 1) {
            TalkUserViews(user, binding.talkWordUser1Icon, binding.talkWordUser1RecordSVGA, binding.talkWordUser1GuessTagView)
        } else {
            TalkUserViews(user, binding.talkWordUser2Icon, binding.talkWordUser2RecordSVGA, binding.talkWordUser2GuessTagView)
        }
        statusList[user.uid ?: ""] = views
        updateUser(user)
    }

    fun updateUser(user: TalkUser) {
        val views = statusList[user.uid ?: ""] ?: return
        val index = if (views.recordIcon === binding.talkWordUser1Icon) 1 else 2
        val avatar = if (index == 1) binding.talkWordUser1Avatar else binding.talkWordUser2Avatar
        val name = if (index == 1) binding.talkWordUser1Name else binding.talkWordUser2Name
        val nationality = if (index == 1) binding.talkWordUser1Nationality else binding.talkWordUser2Nationality
        val vip = if (index == 1) binding.talkWordUser1Vip else binding.talkWordUser2Vip
        val chao = if (index == 1) binding.talkWordUser1ChaoView else binding.talkWordUser2ChaoView
        val medals = if (index == 1) binding.talkWordUser1MedalLayout else binding.talkWordUser2MedalLayout
        avatar.loadAvatar(user.avatar)
        name.text = user.nickname ?: ""
        if (user.nationality_image.isNullOrEmpty()) {
            nationality.gone()
        } else {
            nationality.visible()
            nationality.loadImage(user.nationality_image, 0, 0)
        }
        when {
            user.is_chao == 1 -> {
                chao.visible()
                vip.gone()
            }
            user.vip == 1 -> {
                vip.visible()
                chao.gone()
            }
            else -> {
                chao.gone()
                vip.gone()
            }
        }
        medals.showMedals(user.uid ?: "", user.medals, width = 20)
    }

    /** A player's microphone: [muted] shows the closed microphone on their icon. */
    fun updateUserAudio(uid: String, muted: Boolean, online: Boolean) {
        val views = statusList[uid] ?: return
        views.user.audio_enable = if (muted) "0" else "1"
        if (!online) {
            views.recordIcon.setImageResource(R.mipmap.talk_max_no_wifi)
            views.recordIcon.visible()
            views.recordSvg.invisible()
        } else if (muted) {
            views.recordIcon.setImageResource(R.mipmap.talk_max_record_close)
            views.recordIcon.visible()
            views.recordSvg.invisible()
        } else {
            views.recordIcon.gone()
        }
    }

    fun updateUserStatus(uid: String, muted: Boolean, online: Boolean) = updateUserAudio(uid, muted, online)

    /** A new card with [word] takes the place of the last one. */
    fun showWord(word: TalkWord) {
        val old = cardView
        if (old != null) {
            DelayedAction(20, this, old).invoke()
        }
        val card = TalkWordCardView(context)
        card.bindWord(word)
        card.setRole(isDescriber)
        binding.cardContentView.addView(card)
        cardView = card
        WordCardAnimator(card, 3).invoke()
        hasAnswered = false
        openClick = false
        showOptions = false
        updateOpenButton(false)
        binding.optionsRecyclerView.gone()
    }

    fun nextWord(word: TalkWord) = showWord(word)

    fun setWord(word: TalkWord?) {
        word?.let { showWord(it) }
    }

    /** Shows the players and the microphone again, as after a reconnection. */
    fun refresh() {
        updateUsers(userList)
        updateCloseView()
    }

    /** A watcher came ([join]) or went: the watcher row is drawn again. */
    fun updateVisitor(join: Boolean, user: TalkUser) {
        val known = userVisitorList.find { it.uid == user.uid }
        if (join && known == null) {
            userVisitorTotal += 1
            userVisitorList.add(user)
            refreshVisitors()
        } else if (!join && known != null) {
            userVisitorTotal -= 1
            userVisitorList.remove(known)
            refreshVisitors()
        }
    }

    /** The watchers' avatars and count (TalkBaseView.refreshVisitors). */
    fun refreshVisitors() = refreshVisitors(binding.visitorLayout)
}
