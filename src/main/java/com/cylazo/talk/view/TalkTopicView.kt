/*
 * Builds a topic chat screen from an inflated layout binding: eight seat views are created in a
 * grid with only the first four visible, and click listeners route each control to handlers
 * inherited from the base view. Incoming events such as users joining or leaving, recording
 * changes and topic data update the seats, the visitor strip and the join button. Each seat change
 * recomputes the grid, switching between two, three or four columns based on the largest seat
 * number in userList. After matching, divisionAnim plays a staged fly-away sequence, then
 * endDivision flies seat-tagged avatars into their seats and showTopicView fades in the topic
 * controls.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import anim.ActionWrapper
import anim.fadeIn
import com.cylazo.R
import com.cylazo.ext.launchInViewScope as launch
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.TalkTopicModel
import com.cylazo.model.TalkUser
import com.cylazo.talk.util.flyToView
import com.cylazo.talk.util.playFadeFlyAway
import com.cylazo.talk.util.showAlphaPulseThenCallback
import com.cylazo.util.AppSettings
import com.cylazo.util.LocalDataUtil
import app.binding2.TalkTopicBinding as LayoutTopicBinding
import app.binding2.VisitorAvatarItemBinding
import kotlinx.coroutines.delay
import ui.hide
import ui.makeInvisible as hideInvisible
import ui.show
import app.ui3.setTextOrHide as showText
import util.dpToPx as dip

class TalkTopicView(
    context: Context,
    attrs: AttributeSet
) : TalkBaseView(context, attrs) {

    //显示其他用户头像的avatar控件
    val avatarViews = mutableListOf<ImageView>()
    //加入到userLayout里面的seatView
    val seatViews = mutableListOf<SeatView>()

    /**
     * Compared with userList.size in updateJoinButton; with 4 and four seated users the diamond
     * badge shows when joining is allowed.
     */
    var maxNum = 4
    /**
     * Selects the divisionAnim branch: 0 or 1 skips the fly-away animations, while 2, 3 and 4 send
     * one, two or three division avatars away; any other value above 1 matches no branch.
     */
    var divisionStage = 0
    /**
     * Next free slot in avatarViews; showUserAvatar increments it on each assignment and nothing
     * in this class resets it, so each slot is handed out once.
     */
    var avatarIndex = 0

    /**
     * Inflated without attaching and then added explicitly; being declared before the init block,
     * it is ready when that block runs.
     */
    val binding: LayoutTopicBinding = LayoutTopicBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    init {
        // Night mode hides both background views.
        if (LocalDataUtil.isNightMode()) {
            binding.talkTopBgView.hide()
            binding.talkMatchBg.hide()
        }
        binding.talkTopicAvatar.loadUserAvatar(AppSettings.getAvatar())
        // All eight seats are created up front with seats 5 to 8 hidden; updateSeats later hides
        // the seats beyond the current column layout.
        for (i in 0 until 8) {
            val view = SeatView(context)
            view.setAvatarClick { onAvatarClick(it) }
            if (i >= 4) {
                view.hide()
            }
            binding.userLayout.addView(view)
            seatViews.add(view)
        }
        binding.joinTheTopicBtnView.setOnClickListener { onJoinClick(context) }
        binding.visitorLayout.setOnClickListener { showVisitorList(context) }
        binding.talkRecordView.setOnClickListener { onRecordClick(context) }
        binding.backView.setOnClickListener { onBackClick() }
        binding.talkTipsView.setOnClickListener { showTips(context) }
        binding.clickView.setOnClickListener { onTopicClick(context) }
        binding.talkMessageView.setOnClickListener { showMessageInput(context) }
        binding.talkGiftView.setOnClickListener { showGiftDialog(context) }
        binding.talkMessageTipsLayout.setOnClickListener { scrollMessageToBottom() }
        binding.contributeView.setOnClickListener { showContributeRule(context) }
        binding.contributeUserLayout.setOnClickListener { showContributeUsers(context) }
        binding.talkMessageLayout.setListener { onSendMessage(it) }
    }

    fun setMatchMessage(msg: String?) {
        binding.matchingMessageView.text = msg ?: ""
    }

    /**
     * The flag is kept in close as well as driving the icon swap between the closed and open
     * record images.
     */
    fun setRecordStatus(isClose: Boolean) {
        this.close = isClose
        if (isClose) {
            binding.talkRecordView.setImageResource(R.mipmap.talk_record_close)
        } else {
            binding.talkRecordView.setImageResource(R.mipmap.talk_record)
        }
    }

    fun setInputInterval(inputInterval: Int) {
        binding.talkMessageLayout.setInputInterval(inputInterval)
    }

    /**
     * Pinyin present selects the flow layout with the title and pinyin, otherwise the plain title
     * view; then non-null hint titles are collected and the same hintTrans map goes to
     * loadTranslations and to its onHintsTranslated callback.
     */
    fun setTopicInfo(model: TalkTopicModel) {
        val context = context ?: return
        if (model.pinyin.isNullOrEmpty()) {
            binding.topicSimpleView.showText(model.title)
            binding.topicFlowLayout.hide()
        } else {
            binding.topicSimpleView.hide()
            binding.topicFlowLayout.show()
            binding.topicFlowLayout.setWords(15, model.title ?: "", model.pinyin ?: "")
        }
        binding.topicTransView.text = com.fasterxml.jackson.annotation.TalkUtil.pickTrans(model.trans)?.title ?: ""

        // 取出当前话题的 hints 标题，逐条获取翻译
        val hints = model.hints ?: return
        // A null hints list returns before this, leaving hasHints unchanged and requesting no
        // translation; an empty list sets hasHints false but still calls loadTranslations with no
        // titles.
        hasHints = hints.isNotEmpty()
        val hintTrans = HashMap<String, String>()
        val titles = ArrayList<String>()
        // Hints without a title are skipped, so titles can be shorter than hints.
        for (hint in hints) {
            val title = hint.title
            if (title != null) {
                titles.add(title)
            }
        }
        loadTranslations(titles, hintTrans) { onHintsTranslated(context, hints, hintTrans) }
    }

    fun onUserRecording(uid: String?, isClose: Boolean, isRecording: Boolean) {
        // No seat holding this uid means nothing changes and no offline toast is shown.
        val seatView = seatViews.find { it.user?.uid == uid } ?: return
        with(seatView.binding) {
            // Three outcomes: recording and closed shows the closed icon, recording and open hides
            // the icon and sets audio_enable to 1, not recording shows the no-network icon and an
            // offline toast naming the user.
            if (isRecording) {
                if (isClose) {
                    seatView.user?.audio_enable = "0"
                    talkUserRecord.setImageResource(R.mipmap.talk_max_record_close)
                    talkUserRecord.show()
                    talkUserRecordSVGA.hideInvisible()
                } else {
                    seatView.user?.audio_enable = "1"
                    talkUserRecord.hide()
                }
            } else {
                seatView.user?.audio_enable = "0"
                talkUserRecord.setImageResource(R.mipmap.talk_max_no_wifi)
                talkUserRecord.show()
                talkUserRecordSVGA.hideInvisible()
            }
            if (!isRecording) {
                // A null nickname becomes the text null through toString.
                val text = String.format(context.getString(R.string.user_offline_talk), seatView.user?.nickname.toString())
                binding.toastMessageView.text = text
                binding.toastMessageView.showAlphaPulseThenCallback { }
            }
        }
    }

    fun updateJoinButton() {
        // The badge needs both canJoin and a full userList; with maxNum 4, three users hide it and
        // four show it.
        if (canJoin) {
            if (userList.size >= maxNum) {
                binding.joinTheTopicDiamondView.show()
            } else {
                binding.joinTheTopicDiamondView.hide()
            }
        } else {
            binding.joinTheTopicDiamondView.hide()
        }
    }

    /**
     * join true = 进入，false = 离开
     * isVisitor 是否是观众
     * */
    fun updateUser(join: Boolean, user: TalkUser, isVisitor: Boolean, isExit: Boolean) {
        // Visitors only touch the visitor list and count; a repeated join or a leave for an
        // unknown uid is ignored, so userVisitorTotal moves only when the list does.
        if (isVisitor) {
            if (join) {
                if (userVisitorList.find { it.uid == user.uid } == null) {
                    userVisitorTotal += 1
                    userVisitorList.add(user)
                    refreshVisitors()
                }
            } else {
                val visitor = userVisitorList.find { it.uid == user.uid }
                if (visitor != null) {
                    userVisitorTotal -= 1
                    userVisitorList.remove(visitor)
                    refreshVisitors()
                }
            }
        } else {
            // Seated users pass index -1, so showUserAvatar never takes an avatarViews slot on
            // this path.
            showUserAvatar(-1, user, join, isExit)
        }
        // Runs after both branches, though only the seated path changes userList.
        updateJoinButton()
    }

    fun divisionAnim() {
        // Matching visuals are hidden first; stage 0 or 1 resets the first animation and goes
        // straight to endDivision(1).
        binding.talkMatchSVGA.hideInvisible()
        binding.matchingView.hideInvisible()
        binding.matchingMessageView.hideInvisible()
        if (divisionStage <= 1) {
            binding.talkMatchSVGA1.setProgress(0F)
            endDivision(1)
            return
        }

        // Registered before any playAnimation call, each listener resets its own animation's
        // progress to 0; a new set is added on every call with a stage above 1.
        binding.talkMatchSVGA1.addAnimatorListener(ActionWrapper(0) { binding.talkMatchSVGA1.setProgress(0f) })
        binding.talkMatchSVGA2.addAnimatorListener(ActionWrapper(0) { binding.talkMatchSVGA2.setProgress(0f) })
        binding.talkMatchSVGA3.addAnimatorListener(ActionWrapper(0) { binding.talkMatchSVGA3.setProgress(0f) })
        when (divisionStage) {
            2 -> {
                animateDivisionAvatar1()
                endDivision(2)
            }
            3 -> {
                // Stages 3 and 4 run in a coroutine so the 600 ms delays stagger each departure,
                // with avatar 1 always leaving last.
                launch {
                    animateDivisionAvatar2()
                    delay(600)
                    animateDivisionAvatar1()
                    endDivision(3)
                }
            }
            4 -> {
                launch {
                    animateDivisionAvatar2()
                    delay(600)
                    binding.talkMatchSVGA3.playAnimation()
                    // Offsets scale with avatar size, e.g. a 66 px square avatar moves 234 px down
                    // and 282 px right.
                    val offsetY = binding.divisionAvatar3.height.toFloat() * 78 / 22
                    val offsetX = binding.divisionAvatar3.width.toFloat() * 94 / 22
                    binding.divisionAvatar3.playFadeFlyAway(offsetX, offsetY)
                    delay(600)
                    animateDivisionAvatar1()
                    endDivision(4)
                }
            }
        }
    }

    private fun animateDivisionAvatar2() {
        with(binding) {
            talkMatchSVGA2.playAnimation()
            // The negative x sends avatar 2 left and down: a 44 px square avatar moves 234 px left
            // and 66 px down.
            val offsetY = divisionAvatar2.height.toFloat() * 33 / 22
            val offsetX = -divisionAvatar2.width.toFloat() * 117 / 22
            divisionAvatar2.playFadeFlyAway(offsetX, offsetY)
        }
    }

    fun animateDivisionAvatar1() {
        with(binding) {
            talkMatchSVGA1.playAnimation()
            // The negative y sends avatar 1 up and right: a 22 px square avatar moves 94 px up and
            // 81 px right.
            val offsetY = -divisionAvatar1.height.toFloat() * 94 / 22
            val offsetX = divisionAvatar1.width.toFloat() * 81 / 22
            divisionAvatar1.playFadeFlyAway(offsetX, offsetY)
        }
    }

    /**
     * One second in, the three animations are hidden and the local avatar plus the three division
     * avatars fly to the seats in their tags; a second later showTopicView runs, the only use of
     * userCount.
     */
    private fun endDivision(userCount: Int) {
        launch {
            delay(1000)
            binding.talkMatchSVGA1.hide()
            binding.talkMatchSVGA2.hide()
            binding.talkMatchSVGA3.hide()

            // Views whose tag is not a seat number from 1 to 4 are skipped by onSeatClick and stay
            // where they are.
            onSeatClick(binding.talkTopicAvatar)
            onSeatClick(binding.divisionAvatar1)
            onSeatClick(binding.divisionAvatar2)
            onSeatClick(binding.divisionAvatar3)
            delay(1000)
            showTopicView(userCount)
        }
    }

    private fun showTopicView(userCount: Int) {
        with(binding) {
            topicLayout.show()
            fadeIn(topicInfoLayout)
            fadeIn(topicTransView)
            if (showContributeList) {
                fadeIn(contributeView)
            } else {
                contributeView.hide()
            }
            // Seats 1 to 4 are revealed at once; userCount 2 also fades in seats 3 and 4 and
            // userCount 3 fades in seat 4, while other counts add no fade.
            seatViews[0].showAvatar()
            seatViews[1].showAvatar()
            seatViews[2].showAvatar()
            seatViews[3].showAvatar()
            talkMatchBg.hide()
            if (hasHints) {
                talkTipsViewEmpty.show()
                fadeIn(talkTipsView)
            }
            fadeIn(talkMessageView)

            if (showGift) {
                fadeIn(talkGiftView)
                talkGiftViewEmpty.show()
            } else {
                talkGiftView.hide()
                talkGiftViewEmpty.hide()
            }
        }
        when (userCount) {
            2 -> {
                fadeIn(seatViews[2].avatar)
                fadeIn(seatViews[3].avatar)
            }
            3 -> {
                fadeIn(seatViews[3].avatar)
            }
        }
        // The source avatars are hidden a second after the topic view appears.
        launch {
            delay(1000)
            binding.talkTopicAvatar.hide()
            binding.divisionAvatar1.hide()
            binding.divisionAvatar2.hide()
            binding.divisionAvatar3.hide()
        }
    }

    // tag 中保存座位号，头像飞向对应座位
    private fun onSeatClick(view: View) {
        // The tag text is parsed as an Int; a null, non-numeric or out-of-range tag gives no
        // animation, while tag 3 flies to seatViews[2] and shows its avatar in the callback.
        val seatNo = view.tag?.toString()?.toIntOrNull() ?: -1
        if (seatNo in 1..4) {
            view.flyToView(seatViews[seatNo - 1].avatar) { seatViews[seatNo - 1].showAvatar() }
        }
    }

    // 列数变化时需要重置子控件的布局参数
    private fun setGridLayout(layout: GridLayout, columnCount: Int) {
        // Only on a real column change: every child gets fresh LayoutParams so row and column
        // specs from the previous grid do not carry over into the new count.
        if (layout.columnCount != columnCount) {
            for (i in 0 until layout.childCount) {
                layout.getChildAt(i).layoutParams = GridLayout.LayoutParams()
            }
            layout.columnCount = columnCount
        }
    }

    fun showUserAvatar(index: Int, user: TalkUser, setTalkStatus: Boolean, isExit: Boolean) {
        val avatars = avatarViews
        val uid = user.uid

        // Fills the cached uid from preferences on first use; if the stored value is empty it
        // stays empty and the lookup repeats on the next call.
        if (AppSettings.cachedUid.isEmpty()) {
            AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
        }
        // The local user always goes into the top avatar; others take the next avatarViews slot
        // only when index is non-negative and slots remain, otherwise no image changes, but seats
        // are updated either way.
        val imageView: ImageView? = when {
            uid == AppSettings.cachedUid -> binding.talkTopicAvatar
            index >= 0 && avatarIndex < avatars.size -> avatars[avatarIndex++]
            else -> null
        }
        // The seat number kept in the tag is what onSeatClick later reads to pick a target seat.
        imageView?.tag = user.seat_no
        imageView?.loadUserAvatar(user.avatar)
        updateSeats(setTalkStatus, user, isExit)
    }

    fun updateSeats(setTalkStatus: Boolean, user: TalkUser, isExit: Boolean) {
        val seats = seatViews
        val uid = user.uid

        // Joining first unbinds any seat already holding this uid, then binds seats[seat_no - 1],
        // so a user changing seats leaves the old one; e.g. seat_no 5 binds seats[4], while a
        // missing or out-of-range seat_no binds nothing but still adds the user to userList.
        if (setTalkStatus) {
            seats.find { it.user?.uid == uid }?.bind(false, user)
            val bindIndex = (user.seat_no ?: -1) - 1
            if (bindIndex in 0 until seats.size) {
                seats[bindIndex].bind(setTalkStatus, user)
            }
            if (userList.find { it.uid == uid } == null) {
                userList.add(user)
            }
            binding.talkMessageLayout.setSeatAndUser(user.seat_no ?: 0, user.uid ?: "")
        } else {
            // Leaving unbinds the user's seat and drops them from userList; the exit toast appears
            // only when isExit is true.
            binding.talkMessageLayout.setSeatAndUser(0, user.uid ?: "")
            seats.find { it.user?.uid == uid }?.bind(setTalkStatus, user)
            if (isExit) {
                binding.toastMessageView.text = String.format(context.getString(R.string.user_exit_talk), user.nickname.toString())
                binding.toastMessageView.showAlphaPulseThenCallback(null)
            }
            userList.find { it.uid == uid }?.let { userList.remove(it) }
        }

        // 动态调整每行列数，并按需隐藏 seat 项
        when {
            // Checked from highest to lowest: any seat above 6 gives four columns and hides
            // nothing, any above 4 gives three and hides seats 7 and 8, otherwise two columns hide
            // seats 5 to 8; users in seats 2 and 5 give three columns.
            userList.find { (it.seat_no ?: 0) > 6 } != null -> {
                setGridLayout(binding.userLayout, 4)
                seats.forEach { it.setSeatStyle(4) }
            }
            userList.find { (it.seat_no ?: 0) > 4 } != null -> {
                setGridLayout(binding.userLayout, 3)
                seats[6].hide()
                seats[7].hide()
                seats.forEach { it.setSeatStyle(3) }
            }
            else -> {
                setGridLayout(binding.userLayout, 2)
                seats[4].hide()
                seats[5].hide()
                seats[6].hide()
                seats[7].hide()
                seats.forEach { it.setSeatStyle(2) }
            }
        }
    }

    // 最多显示3个观众头像，观众总数超过3时再显示总数
    fun refreshVisitors() = refreshVisitors(binding.visitorLayout)

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * These overrides give the base view the binding's message and tips views.
     */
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

    /**
     * Arguments are forwarded by position, so isMe arrives as isVisitor and isMask as isExit.
     */
    fun updateVisitor(join: Boolean, user: TalkUser, isMe: Boolean, isMask: Boolean) =
        updateUser(join, user, isMe, isMask)

    fun updateUserRecording(uid: String?, isClose: Boolean, isRecording: Boolean) =
        onUserRecording(uid, isClose, isRecording)
}
