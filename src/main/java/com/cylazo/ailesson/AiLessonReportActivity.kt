/*
 * Shows the report screen for a finished AI lesson session. initView reads the session id and the
 * history flag from the intent, sizes the video area, wires the lesson view's callbacks and
 * requests the session report; the report's arrival runs initData. initData fills in the star
 * rating, the optional reward counters and the message list, then reveals the title, reward box,
 * lesson view and finish button one after another using coroutine delays. On a first (non-history)
 * visit, a 3-second timer calls runWhenReady, which saves study time, closes the study record and
 * sets isFinished. exitReport then either finishes directly, shows the study-plan overlay, or
 * continues to the next study step before finishing.
 */
package com.cylazo.ailesson

import app.config.StudyRecordManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import anim.ActionWrapper
import anim.fadeIn
import app.binding2.AiLessonReportBinding
import com.jalvemex.library.R as LibraryR
import com.cylazo.R
import com.cylazo.ailesson.adapter.AiLessonSentenceAdapter
import com.cylazo.api.AiApi
import com.cylazo.api.fetchReport
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.RefreshSparringEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.setCardBackground
import com.cylazo.ext.toJson2
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonSentence
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.TalkSessionReport
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.view.VideoView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.DurationManager
import app.config.LessonHelper
import ui.ViewUtils
import util.dpToPx

class AiLessonReportActivity : BaseAudioActivity() {

    /**
     * The getter's JVM name is forced to "binding" so it does not clash with the explicit
     * getBinding() function below, which Kotlin would otherwise also generate for this property.
     */
    @get:JvmName("binding")
    val binding by lazy { androidx.compose.runtime.s1_2(this, 15).invoke() as AiLessonReportBinding }
    /**
     * Java-style accessor that returns the same lazily created binding instance.
     */
    fun getBinding() = binding

    /**
     * Left empty; all setup happens in the Bundle overload below.
     */
    override fun initView() {
    }

    /**
     * Overwritten from the "session_id" extra in initView, then used both for fetchReport and for
     * closing the study record.
     */
    private var sessionId = "1"
    private var adapter: AiLessonSentenceAdapter? = null
    /**
     * Read once when the activity is constructed: the cached night-mode value wins, otherwise the
     * stored "nightSwitch" flag (default false). It picks the report box colour and the result of
     * isWebAlphaActivity.
     */
    private val isNightMode = AppPrefs.nightModeCache ?: AppPrefs.getBoolean("nightSwitch", false)
    /**
     * Set to true while submitStudy is in progress; onResume reruns runWhenReady whenever it is
     * still true.
     */
    private var pendingAnimation = false
    var completeReport: QuestUserCompleteReport? = null
    var isPlaying = false
    var isFinished = false
    /**
     * True when the screen reopens a past report; this skips the reveal animations, the reward tap
     * and the study-completion steps.
     */
    private var isHistory = false

    /**
     * Value passed to DurationManager.saveStudyTime in both runWhenReady and onDestroy.
     */
    private var duration: Long = 1

    override fun initView(savedInstanceState: Bundle?) {
        sessionId = ViewUtils.getStringExtra(intent, "session_id")
        isHistory = intent.getBooleanExtra("isHistory",false)

        val screenWidth = App.screenWidth
        // The width leaves 40dp of horizontal space, and the height keeps a 322:190 ratio. For
        // example, at 3x density on a 1080px screen: 1080 − 120 = 960, and 960 × 190 / 322 = 566
        // after integer division.
        val videoWidth = screenWidth - dpToPx(40)
        val videoHeight = videoWidth * 190 / 322
        binding.videoSpaceView.layoutParams.width = videoWidth
        binding.videoSpaceView.layoutParams.height = videoHeight
        UserSync.fetchClockIn(this)

        binding.reportBoxView.setCardBackground(if (isNightMode) "#303132" else "#FFFFFF", dpToPx(12))
        binding.bottomFinishView.setCardBackground("#19B0F8", dpToPx(13))
        var sentenceText = ""
        binding.aiLessonView.askAi = {
            sentenceText = it.data_json?.advice ?: ""
        }
        // The removal runs in lifecycleScope, so it is dropped if the activity is destroyed during
        // the 400ms wait. The detail view comes back only when its tag was set to 1, and
        // isSkipKeWen is only ever switched on here, never off.
        binding.aiLessonView.playClick = { videoView: View, message: ChatMessageModel ->
            // 视频播放结束后延迟移除
            lifecycleScope.launch {
                delay(400)
                ViewUtils.hide(videoView)
                binding.aiLessonContentLayout.removeView(videoView)
                if(binding.lessonDetailView.tag == 1){
                    ViewUtils.show(binding.lessonDetailView)
                }
                if(!message.isSkipKeWen){
                    message.isSkipKeWen = true
                }
            }
        }
        // Sends the tapped message to the ChatMessageModel overload of showSentence, which ignores
        // messages that have no sentence.
        binding.aiLessonView.actionClick = { sentence: ChatMessageModel ->
            showSentence(sentence)
        }

        // The finish button and the close button both go through exitReport, so they follow the
        // same exit rules.
        binding.bottomFinishView.setOnClickListener {
            exitReport()
        }
        binding.closeView.setOnClickListener {
            exitReport()
        }
        // Both calls are keyed by the "id" extra and the "lessonReport" tag. exitReport later
        // reads LessonHelper's fadeInData and pendingNext; the callback here is intentionally
        // empty.
        LessonHelper.fetchNextStudy(ViewUtils.getStringExtra(intent, "id"),"0", "lessonReport") { }
        LessonHelper.pollFadeIn(ViewUtils.getStringExtra(intent, "id"), "lessonReport")
        // Only success is handled in this class, and it hands the report to initData.
        AiApi.fetchReport(sessionId, object : HttpCallBack<TalkSessionReport>() {
            override fun success(t: TalkSessionReport) {
                initData(t)
            }
        })
        // 非历史记录时，3 秒后执行完成流程
        if(!isHistory) {
            runDelayed(3000L) {
                runWhenReady {
                    // isFinished becomes true only after runWhenReady has saved time and, on first
                    // visits, submitted the study record.
                    isFinished = true
                }
            }
        }

    }

    /**
     * Returns the Job from lifecycleScope.launch, so every delay below suspends inside the
     * activity's lifecycle and is cancelled when the activity is destroyed.
     */
    private fun initData(report: TalkSessionReport) = lifecycleScope.launch {
        ViewUtils.show(binding.aiLessonReportScrollView)
        // The scroll view is shown before this check. A report without a session therefore leaves
        // it visible, with no stars, rewards or messages.
        val session = report.session?:return@launch
        // 设置星级评分
        when (session.star ?: -1) {
            in 0..3 -> {
                ViewUtils.show(binding.reportStarLayout)
                // Only values 1 to 3 light stars, filled from the left; a value of 2, for example,
                // fills star 1 and star 2. A value of 0 shows the star row with every star unlit.
                when(session.star){
                    1 -> {
                        binding.reportStar1View.setImageResource(R.mipmap.session_report_y)
                    }
                    2 -> {
                        binding.reportStar1View.setImageResource(R.mipmap.session_report_y)
                        binding.reportStar2View.setImageResource(R.mipmap.session_report_y)
                    }
                    3 -> {
                        binding.reportStar1View.setImageResource(R.mipmap.session_report_y)
                        binding.reportStar2View.setImageResource(R.mipmap.session_report_y)
                        binding.reportStar3View.setImageResource(R.mipmap.session_report_y)
                    }
                }
            }
            else -> {
                // A null star maps to −1 and ends up here, as do values above 3.
                ViewUtils.show(binding.reportAnimationView)
            }
        }

        // Missing counts count as zero. The reward flow runs when their sum is positive; for
        // example, exp 10 with coin 0 still counts as a reward.
        val exp = session.exp_num ?: 0
        val coin = session.coin_num ?: 0
        // 设置奖励信息
        val isReward = exp + coin > 0

        // History visits hide the title and box at once. Otherwise they fade in 300ms apart, and
        // the rest of initData waits for that.
        if(isHistory){
            ViewUtils.hide(binding.reportTitleView)
            ViewUtils.hide(binding.reportBoxView)
        }else {
            delay(300)
            fadeIn(binding.reportTitleView)
            delay(300)
            fadeIn(binding.reportBoxView)
        }

        // 设置课文信息
        report.messages?.let {
            // Messages are loaded with word selection turned off. A null message list leaves the
            // lesson view unchanged.
            binding.aiLessonView.setMessages(it)
            binding.aiLessonView.setSelectWordEnable(false)
        }
        // These are the target geometry of the animation view: 250×106dp, and a top margin of
        // 138dp moved up by 40dp, which ends at 98dp.
        val viewWidthClick = dpToPx(250)
        val viewHeightClick = dpToPx(106)
        val viewMarginTopClick = dpToPx(138)
        val moveHeightClick = dpToPx(40)
        // Only a first visit with a reward waits for the user to tap "continue"; every other case
        // jumps to the final layout immediately.
        if(isReward && isHistory == false) {
            fadeIn(binding.reportClickContinueView)
            binding.reportExpTextView.setNumber(exp)
            binding.reportCoinTextView.setNumber(coin)
            playSound("coin")
            binding.reportClickContinueView.setOnClickListener {
                ViewUtils.hide(binding.reportClickContinueView)
                ViewUtils.hide(binding.reportTitleView)
                ViewUtils.hide(binding.reportBoxView)
                // The animation starts from whatever sizes are currently stored in the layout
                // params, not from the measured view size.
                val startHeight = binding.reportAnimationView.layoutParams.height
                val startWidth = binding.reportAnimationView.layoutParams.width
                val widthDifference = (viewWidthClick - startWidth).toFloat()
                val heightDifference = (viewHeightClick - startHeight).toFloat()
                // Interpolates from 0 to 1 over 300ms. For example, going from 200px to 750px
                // wide, a fraction of 0.5 gives 200 + 275 = 475px.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = 300
                    interpolator = DecelerateInterpolator()
                    // The animated value is parsed back from its string form, and 0 is used if
                    // parsing fails.
                    addUpdateListener { animation ->
                        val animatedFraction = animation.animatedValue.toString().toFloatOrNull() ?: 0f
                         //修改高度
                        binding.reportAnimationView.layoutParams.height =
                            startHeight + (heightDifference * animatedFraction).toInt()
                        // 修改宽度
                        binding.reportAnimationView.layoutParams.width =
                            startWidth + (widthDifference * animatedFraction).toInt()
                        // The top margin moves from 138dp to 98dp, but only when the parent gives
                        // LinearLayout params; other parents keep their margin.
                        if (binding.reportAnimationView.layoutParams is LinearLayout.LayoutParams) {
                            val layoutParams =
                                binding.reportAnimationView.layoutParams as LinearLayout.LayoutParams
                            layoutParams.topMargin = (viewMarginTopClick - moveHeightClick * animatedFraction).toInt()
                        }
                        // The params are changed in place rather than reassigned, so an explicit
                        // requestLayout is needed for each frame to show up.
                        binding.reportAnimationView.requestLayout()
                    }
                }.start()
                // Waits 320ms, just past the 300ms resize, before fading in the lesson view, then
                // waits 300ms more before sliding in the finish button.
                lifecycleScope.launch {
                    delay(320)
                    val aiLessonView = binding.aiLessonView
                    // The visibility checks stop the fade and the entrance animation from
                    // restarting on views that are already visible.
                    if (aiLessonView.visibility != View.VISIBLE) {
                        aiLessonView.alpha = 0f
                        aiLessonView.visibility = View.VISIBLE
                        val interpolator = DecelerateInterpolator()
                        val animator = ObjectAnimator.ofFloat(aiLessonView, "alpha", 0f, 1f)
                        val set = AnimatorSet()
                        set.setDuration(300)
                        set.interpolator = interpolator
                        set.playTogether(animator)
                        set.start()
                    }
                    delay(300)
                    val bottomFinishView = binding.bottomFinishView
                    if (bottomFinishView.visibility != View.VISIBLE) {
                        bottomFinishView.animation =
                            AnimationUtils.loadAnimation(bottomFinishView.context, LibraryR.anim.bottom_enter)
                        ViewUtils.show(bottomFinishView)
                    }
                }

            }
        }else{
            // No animation on this path: the view jumps straight to 250×106dp with a 98dp top
            // margin, then the same reveal follows after 200ms and 300ms delays.
            val viewHeight = viewHeightClick
            val viewWidth = viewWidthClick
            val viewMarginTop = viewMarginTopClick
            val moveHeight = moveHeightClick

            binding.reportAnimationView.layoutParams.height = viewHeight
            binding.reportAnimationView.layoutParams.width = viewWidth
            if (binding.reportAnimationView.layoutParams is LinearLayout.LayoutParams) {
                val layoutParams =
                    binding.reportAnimationView.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = viewMarginTop - moveHeight
            }
            binding.reportAnimationView.requestLayout()
            delay(200)
            fadeIn(binding.aiLessonView)
            delay(300)
            val bottomFinishView = binding.bottomFinishView
            if (bottomFinishView.visibility != View.VISIBLE) {
                bottomFinishView.animation =
                    AnimationUtils.loadAnimation(bottomFinishView.context, LibraryR.anim.bottom_enter)
                ViewUtils.show(bottomFinishView)
            }
        }

    }

    // 点击结束：展示学习计划弹层，或继续下一步后退出
    fun exitReport() {
        // The log text is built before branching. finish() does not return from this method, so
        // the log below is sent on every branch.
        val log = "点击结束->" +
                "学习计划回调:" +
                "isHistory:$isHistory " +
                "fadein:${LessonHelper.fadeInData?.toJson2()}->" +
                "studyNext:${LessonHelper.pendingNext?.toJson2()}->"

        // Tutor launches finish immediately, skipping both the study-plan overlay and
        // continueStudyNext.
        if(intent.getBooleanExtra("isTutor",false)){
            finish()
        }else if (!isHistory && LessonHelper.shouldShowStudyFadeIn()) {
            // Here the activity finishes only when the overlay's callback fires, not at once.
            ViewUtils.show(binding.overPageView)
            binding.overPageView.showFadeIn(LessonHelper.fadeInData) {
                finish()
            }
        }else{
            // Only first visits continue to the next study step before finishing.
            if (!isHistory) {
                LessonHelper.continueStudyNext(this)
            }
            finish()
        }
        // Sent after whichever branch ran, with the state captured at the moment of the tap.
        AliyunLogger.logDebug("AiReportTest", log)

    }

    /** The report page's analytics event. */
    fun handleReportAction(name: String) = reportEvent(name)

    /**
     * Saves study time and refreshes clock-in on every call, history visits included. Only first
     * visits go through submitStudy before the action runs.
     */
    fun runWhenReady(action: () -> Unit) {
        DurationManager.saveStudyTime(duration)
        UserSync.fetchClockIn(this)
        if(!isHistory) {
            // Stays true until submitStudy's callback runs; while it is true, onResume starts this
            // whole sequence again.
            pendingAnimation = true
            submitStudy {
                pendingAnimation = false
                action()
            }
        }else{
            action()
        }
    }

    /** The AI lesson's study record is closed and uploaded before the finish flow goes on. */
    fun submitStudy(back: () -> Unit) {
        // Closes the "finished_ai_lesson" record for this session, then calls back right away on
        // the same thread.
        StudyRecordManager.finish("finished_ai_lesson", sessionId)
        back()
    }

    /**
     * Turning translation on shows the translation line only when the sentence text is already
     * visible. Turning it off always hides it.
     */
    fun updateAutoTranslate(isAutoTr: Boolean) {
        binding.aiLessonView.autoTr = isAutoTr
        if (isAutoTr) {
            binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_y)
            if (binding.aiLessonKeWenTextLayout.isVisible) {
                ViewUtils.show(binding.aiLessonKeWenTrView)
            }
        } else {
            binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_n)
            ViewUtils.hide(binding.aiLessonKeWenTrView)
        }
    }

    /** A message's "lesson detail": the sentence it carries is shown over the video. */
    fun showSentence(message: ChatMessageModel) {
        // Messages without data_json or without a sentence are ignored.
        message.data_json?.sentence?.let { showSentence(it) }
    }

    fun showSentence(lessonSentence: LessonSentence) {
        binding.aiLessonKeWenTextLayout.setData(15, lessonSentence.text, lessonSentence.pinyin)
        binding.aiLessonKeWenTextLayout.setTextColorRes(R.color.dy_txt_white)
        // The "trAiShowOrHide" preference defaults to true. Even when it is on, the translation
        // appears only if the sentence text layout is currently visible.
        if (AppPrefs.getBoolean("trAiShowOrHide", true)) {
            if (binding.aiLessonKeWenTextLayout.isVisible) {
                ViewUtils.show(binding.aiLessonKeWenTrView)
            } else {
                ViewUtils.hide(binding.aiLessonKeWenTrView)
            }
        } else {
            ViewUtils.hide(binding.aiLessonKeWenTrView)
        }
        // The translation text is set whether or not it is visible, so it is ready when shown
        // later; a null translation clears the text.
        binding.aiLessonKeWenTrView.text = lessonSentence.translation?.text

        binding.aiLessonKeWenTextLayout.setFrom(from = "ai")
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Resizes videoView from startView's current size to endView's over 400ms. Both views must
         * already be laid out, because their width and height are read once at the start.
         */
        fun animateViewExpand(
            startView: View,
            endView: View,
            videoView: VideoView,
            startTopMargin: Int,
            isAiLesson: Boolean,
            onEnd: () -> Unit
        ) {
            // 视图 1 和视图 2 的宽度和高度
            val startWidth = startView.width
            val startHeight = startView.height

            val endWidth = endView.width
            val endHeight = endView.height

            // 动画时长
            val duration = 400 // 动画总时长

            // 设置动画
            val widthDifference = endWidth - startWidth
            val heightDifference = endHeight - startHeight

            // Runs from 0 to 100, so each step divides by 100. For example, growing from 300px to
            // 900px wide, a value of 50 gives 300 + 300 = 600px.
            ValueAnimator.ofFloat(0f, 100f)
                .setDuration(duration.toLong())
                .apply {
                    addUpdateListener { animation ->
                        val animatedFraction = animation.animatedValue.toString().toFloatOrNull() ?: 0f
                        // 修改宽度
                        val newWidth = startWidth + (widthDifference * animatedFraction / 100).toInt()
                        // 修改高度
                        val newHeight = startHeight + (heightDifference * animatedFraction / 100).toInt()

                        // 更新 videoView 的宽高
                        val layoutParams = videoView.layoutParams
                        layoutParams.width = newWidth
                        layoutParams.height = newHeight
                        // 同步收起顶部间距
                        if (isAiLesson && layoutParams is ViewGroup.MarginLayoutParams) {
                            // In AI lessons the top margin shrinks in step with the resize. For
                            // example, a margin of 120 at value 25 becomes 90, and it reaches 0 at
                            // the end.
                            layoutParams.topMargin = (startTopMargin * (1 - animatedFraction / 100)).toInt()
                        }

                        // 应用更改
                        videoView.layoutParams = layoutParams
                    }

                    // 动画完成后的回调
                    addListener(ActionWrapper(0) {
                        // onEnd is attached through ActionWrapper and runs once the animator
                        // reports completion.
                        onEnd()
                    })
                    start() // 启动动画
                }
        }
    }

    /**
     * Returns true only in day mode, based on the value read when the activity was created.
     */
    override fun isWebAlphaActivity(): Boolean {
        return !isNightMode
    }

    /**
     * Study time is saved again here, and RefreshSparringEvent is posted before the base class
     * tears down.
     */
    override fun onDestroy() {
        DurationManager.saveStudyTime(duration)
        postEvent(RefreshSparringEvent())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the completion sequence if the activity was left while pendingAnimation was
        // still set.
        if(pendingAnimation){
            runWhenReady {
                isFinished = true
            }
        }
    }
}
