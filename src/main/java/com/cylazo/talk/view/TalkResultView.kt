/*
 * Shows the end-of-session screen of a talk practice: one row per other participant with avatar,
 * name and nationality, buttons that hand continue and exit to the listener, and either a
 * countdown or a visitor message. updateUsers rebuilds the rows and fills the uid-keyed praise and
 * nickname maps. praise later reads those maps to play a row's large praise animation and float a
 * fading nickname message. For non-visitors updateUsers starts a tick subscription, which
 * stopTimer and detaching from the window cancel. updateTime writes each remaining value into the
 * time label.
 */
package com.cylazo.talk.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Dimension
import app.binding2.ResultBinding2
import app.binding2.ResultUserBinding
import com.airbnb.lottie.LottieAnimationView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.view.TickSubscriber
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkWordActivity
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import ui.ViewUtils

class TalkResultView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * This is built at construction, before the later fields are initialised. The click handlers
     * read listener only when clicked, so a listener assigned after construction is still used.
     */
    private val binding = ResultBinding2.inflate(LayoutInflater.from(context),this,false).also {
        addView(it.root)
        // Making the view clickable lets it consume touches on its empty areas, so they do not
        // reach views underneath.
        isClickable = true
        // cached night mode flag, falling back to the stored preference
        val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        if(nightSwitch){
            ViewUtils.hide(it.talkResultBgView)
        }
        // The wording depends on the hosting activity: TalkWordActivity gets message2, and any
        // other context gets message1.
        if(context is TalkWordActivity){ //单词接龙
            it.topMessageView.text = context.getString(R.string.talk_result_message2)
        }else{ //话题讨论
            it.topMessageView.text = context.getString(R.string.talk_result_message1)
        }
        it.talkResultContinueView.setOnClickListener { listener?.reset() } //继续交谈
        it.talkResultExitView.setOnClickListener {listener?.hide()} //退出练习
    }
    private val timeFormat:String by lazy { context.getString(R.string.talk_result_time) }
    /**
     * These maps are filled only by updateUsers, so a praise arriving before the first call finds
     * no row.
     */
    private val praiseViews: HashMap<String, LottieAnimationView> = HashMap()
    private val nicknames = HashMap<String, String?>() // uid, nickname
    private val users: ArrayList<TalkUser> = ArrayList()
    /**
     * Set to true once the rows are built; stopTimer resets it.
     */
    var loaded = false
    var timerSubscription: TickSubscriber? = null
    @JvmField
    var listener: TalkListener? = null
    var timeLimit: Long = 20
    var visitor = false

    /**
     * The subscription reference is kept, so updateUsers calls unsubscribe on it again before
     * replacing it.
     */
    fun stopTimer() {
        loaded = false
        timerSubscription?.unsubscribe()
    }

    /**
     * A uid without a row plays no animation but can still show a message taken from the topic
     * users. For example, a row user with a null nickname is stored as "", so nicknames returns a
     * non-null value, the topic users are skipped, and showPraiseText shows nothing.
     */
    fun praise(uid: String) {
        praiseViews[uid]?.apply {
            setAnimation("svga_json/praise_max.json")
            playAnimation()
        }
        // The topic users are only consulted when the uid has no row.
        nicknames[uid]?.let { showPraiseText(it) }
            ?: users.find { it.uid == uid }?.nickname?.let { showPraiseText(it) }
    }

    private fun showPraiseText(nickname: String) {
        // An empty name produces no message at all.
        if (nickname.isNotEmpty()) {
            val praiseView = TextView(context)
            praiseView.setTextColor(ViewUtils.getColor(context,R.color.dy_txt_l3))
            praiseView.setTextSize(Dimension.SP, 13f)
            praiseView.setBackgroundResource(R.drawable.talk_praise)
            praiseView.text =context.getString(R.string.talk_praise_format).format(nickname)
            val pviewParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            pviewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            pviewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            // Every call adds a new text view to the container; it is removed once the fade
            // ends.
            binding.talkPraiseMessageView.addView(praiseView, pviewParams)
            val alpha = ObjectAnimator.ofFloat(
                praiseView,
                "alpha", 1f, 0f
            )
            // The message rises 100 dp, converted to pixels, while fading from opaque to
            // transparent over 1200 ms.
            val pvhtranslationY = PropertyValuesHolder.ofFloat(
                "translationY", 0f, -util.DensityUtils.dpToPx(
                    context,
                    100
                ).toFloat()
            )
            val translationY = ObjectAnimator.ofPropertyValuesHolder(praiseView, pvhtranslationY)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1200
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.playTogether(alpha, translationY)
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.talkPraiseMessageView.removeView(praiseView)
                }
            })
            animatorSet.start()
        }
    }

    fun updateUsers(displayUsers: ArrayList<TalkUser>?, topics: ArrayList<TalkUser>?) {
        if (context == null) return
        val layout = binding.talkResultUsersLayout
        // Everything from an earlier call is discarded first, so the rows and both maps always
        // match the latest lists.
        layout.removeAllViews()
        praiseViews.clear()
        nicknames.clear()
        users.clear()
        topics?.let { users.addAll(it) }
        // Participants are the display users minus the own uid. Topics only feed the nickname
        // fallback used by praise.
        displayUsers?.filter {
            // load the own uid from the preferences once it is not cached
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            it.uid != AppSettings.cachedUid
        }?.forEach { user ->
            val inflater = LayoutInflater.from(layout.context)
            val messageBinding = ResultUserBinding.inflate(inflater, layout, false).also {
                layout.addView(it.root)
                it.talkResultAvatar.loadUserAvatar(user.avatar)
                it.talkResultName.text = user.nickname ?: ""
                if (user.nationality_image?.isNotEmpty() == true) {
                    ViewUtils.show(it.talkResultNationalityIcon)
                    it.talkResultNationalityIcon.loadImage(user.nationality_image, 0, 0)
                } else {
                    ViewUtils.hide(it.talkResultNationalityIcon)
                }
                ViewUtils.setText(it.talkResultNationality, user.nationalityLabel)
                ViewUtils.show(it.talkResultMinPraise)
                it.talkResultMinPraise.setOnClickListener(ClickActionListener(it, 5, this, user)) //点赞
            }
            // A null uid is stored under "". A repeated uid overwrites the earlier entries, so
            // only the last row for that uid gets animated.
            val uid = user.uid ?: ""
            praiseViews[uid] = messageBinding.talkResultMaxPraise
            nicknames[user.uid ?: ""] = user.nickname ?: ""
        }
        // This is set before the visitor branch, so loaded is true for visitors as well, even
        // though no timer runs for them.
        loaded = true
        // Visitors get a join button matching the activity type and a fixed message in place of
        // the countdown.
        if (visitor) {
            with(binding) {
                talkResultContinueView.setTextColor(Color.parseColor("#19B0F8"))
                if (context is TalkWordActivity){ //joinWord 单词接龙
                    talkResultContinueView.text = context.getString(R.string.join_the_word)
                }else{ //joinTopic 话题讨论
                    talkResultContinueView.text = context.getString(R.string.join_the_topic)
                }
                talkResultContinueView.setBackgroundResource(R.drawable.talk_result_cancel)
                talkResultTimeView.text = context.getString(R.string.talk_result_visitor_msg)
            }
        } else {
            // Ticks every 1000 ms; the subscription is stored so stopTimer and detaching can
            // cancel it. Calling this again cancels the previous one before replacing the
            // reference.
            timerSubscription?.unsubscribe()
            timerSubscription = TickSubscriber(this,5).also { RxTimerUtil.interval(1,it) }
        }
    }

    fun updateTime(millisUntilFinished: Long) {
        // Negative remainders are ignored, which leaves the last shown value on screen.
        if (millisUntilFinished < 0) return
        // timeFormat receives the raw value passed in; no unit conversion happens here.
        binding.talkResultTimeView.text = String.format(timeFormat,millisUntilFinished)
    }

    override fun onDetachedFromWindow() {
        // Stopping first means no later tick updates the label of a detached view.
        stopTimer()
        super.onDetachedFromWindow()
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
