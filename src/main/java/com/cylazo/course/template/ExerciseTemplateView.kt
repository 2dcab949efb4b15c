package com.cylazo.course.template

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import anim.wobble
import app.binding2.AnalyzeLayoutBinding
import com.ralrato.SkEgnManager
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.character.CharacterCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.event.NextEvent
import com.cylazo.event.PageEvent
import com.cylazo.ext.Result
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEventFromView
import com.cylazo.font.FontRole
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import guide.GuideActionListener
import listener.ActionListener
import listener.ExerciseActionListener
import java.lang.reflect.InvocationTargetException
import util.DensityUtils
import androidx.viewbinding.ViewBinding
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.show

/** 模板视图统一基类：统一根布局、动画和答案解析能力。 */
abstract class ExerciseTemplateView<VB : ViewBinding>(
    context: Context,
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    // 本地文件加载目录
    val localFileDir: String,
    val baseEntity: LessonEntity?,
    val baseModel: ExerciseModel? = null,
    val modelWord: LessonWords? = null,
    val knowlGrammar: List<*>? = null
): FrameLayout(context),GuideActionListener, ExerciseActionListener {

    private val bgView: View by lazy { View(context) }
    /**
     * Computed on first access only; if the activity starts finishing later, the template still
     * reports enabled.
     */
    private val enabled: Boolean by lazy {
        (context as? Activity)?.isFinishing != true
    }

    // 使用 ViewBinding 延迟创建子View
    val binding: VB by lazy { bindingInflater(LayoutInflater.from(context), this, false) }
    /**
     * Falls back to an empty ExerciseJson when there is no exercise or it holds no data, so
     * subclasses can read model without null checks.
     */
    val model: ExerciseJson by lazy { TemplateValueProvider(this, 0)() as ExerciseJson }
    // 是否由句子进入
    val fromSentence: Boolean by lazy { TemplateValueProvider(this, 1)() as Boolean }
    /**
     * Empty string when there is no exercise or no from id.
     */
    val fromId: String by lazy { TemplateValueProvider(this, 2)().toString() }

    init {
        // The template always fills its parent in both directions.
        setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts each template with an empty answer list so answers from an earlier showing are
        // not carried over.
        baseModel?.answer_data = arrayListOf()
        val bottomHeight = DensityUtils.dpToPx(context, 220)
        // The feedback background is a 220dp strip pinned to the bottom; it is added first so it
        // is drawn beneath the content.
        addView(bgView, LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight).apply {
            gravity = Gravity.BOTTOM
        })
        // Added after bgView so the inflated layout sits on top of the feedback strip.
        addView(binding.root)
    }

    var dialogAnswer: Dialog? = null
    @JvmField var detached = false
    /** Set once the learner skipped this template's recording, so the skip acts once. */
    var isSkipped = false
    var itemAnswerAudio = ""
    // log标识
    var log = ""

    /** 由子类按需实现 */
    open fun onStateChanged(playing: Boolean) {
    }

    /**
     * False unless a subclass overrides it.
     */
    open fun isSpecialType(): Boolean = false

    // 需要特殊提示的问题: 需要对应的模板实现
    abstract fun getSupportHints(): LessonHelp?

    // 是否自动进入下一个问题
    var autoQuestion = true

    // 是否答案正确
    var answerResult = true

    // 每题的分数
    val scoreList = arrayListOf<Int>()

    /** The words handed to the Q&A chat as "assist"; the templates that collect them override it. */
    open val assistList: ArrayList<String> get() = ArrayList()

    override fun onToggle(playing: Boolean) {
    }

    /** The option layouts report a picked option, a submitted answer and a state change through these. */
    override fun onSelect(result: Result, view: View, item: ExerciseItem?) = onResult(result, view, item)

    override fun onComplete(b: Boolean) = onCheck(b)

    /** The same answer step as onComplete, as OptionsFeedbackTask and the match taps call it. */
    fun onResult(answer: Boolean) = onCheck(answer)

    override fun onStateChange(z: Boolean) = onToggle(z)

    open fun reset() {

    }

    fun isTemplateEnabled() = enabled

    /** 提交答案，未被子类处理时进入下一题 (the options report an answer here) */
    final override fun onCheck(answer: Boolean?) {
        // Any exception from a subclass check still advances to the next question, so a failing
        // template never leaves the lesson stuck.
        try {
            // A false return means the subclass did not handle the answer, so the default is to
            // move on at once.
            if (!validateAnswer(baseModel, knowlGrammar, answer)) {
                postEventFromView(NextEvent(0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            postEventFromView(NextEvent(0))
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    open fun validateAnswer(model: ExerciseModel?, grammar: List<*>?, action: Boolean?): Boolean {
        // Returning false makes onCheck post NextEvent, so a template that does not override
        // this simply advances.
        return false
    }

    /**
     * ExerciseActionListener's setDetached (the "done with" flag callers set to act only once),
     * made public over View's hidden one of the same name, which it still calls.
     */
    public override fun setDetached(s: Boolean) {
        super<FrameLayout>.setDetached(s)
        detached = s
    }

    public override fun onDetachedFromWindow() {
        // Set before the superclass call so delayed work checking detached already sees true while
        // the view is coming off the window.
        detached = true
        super.onDetachedFromWindow()
    }

    fun postDelayed2(time: Long, action: () -> Unit) {
        nextAction(
            time
        ) { action() }
    }

    /** As postDelayed2, for actions that return a value (MultiActionFunction). */
    @JvmName("postDelayed2Any")
    fun postDelayed2(time: Long, action: () -> Any?) {
        nextAction(time) { action() }
    }

    /** Opens the exercise's help after 500ms when its help is marked open. */
    fun showDelayed() {
        nextAction(500L) { TemplateValueProvider(this, 3)() }
    }

    /** The older templates' names for showDelayed and isInCourseActivity. */
    fun showAutoHelp() = showDelayed()

    /** Other versions' names for the first setup step (the delayed help). */
    fun initTemplate() = showDelayed()

    /** The rows are built: pinyin follows the saved "showPinYin" choice, shown when never set. */
    fun onTemplateUpdated() = onTemplateReady(
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
    )

    fun isCourseContext(answer: Boolean?) = isInCourseActivity()

    fun isCourse() = isInCourseActivity()

    /** Posts an event to the lesson screen, as postEventFromView does. */
    fun postToCourse(event: Any?) = postEventFromView(event)

    /**
     * Whether this template reports page and player events: only the lesson screen
     * (CourseActivity) takes them, and the templates cast their context to it right after asking.
     */
    fun isEventEnabled() = context is CourseActivity

    fun isPageEventEnabled() = isEventEnabled()

    fun shouldReportEvent() = isEventEnabled()

    fun shouldTrack() = isEventEnabled()

    fun isPageVisible() = isEventEnabled()

    /** The page's visibility; the templates that track it override. */
    open fun updateState(visible: Boolean) {
    }

    fun delayNext() {
        // Advances to the next question after a fixed 500ms pause.
        nextAction(500L) { postEventFromView(NextEvent(0)) }
    }

    /** Advances to the next question at once (the intro cards' continue button). */
    fun next() {
        postEventFromView(NextEvent(0))
    }

    /** Answers of an exercise (a card with an exercise model) count into the lesson's combo; learning cards don't. */
    open fun isCombo(): Boolean = baseModel != null

    /** A record tap is ignored while the engine is still recording. */
    fun isRecordingBlocked(): Boolean = isRecording()

    // 评测引擎是否正在录音
    fun isRecording(): Boolean {
        return SkEgnManager.getInstance(context.applicationContext).engineStatus == SkEgnManager.engine_status.RECORDING
    }

    // 提交录音评分得分
    fun submitRecordingScore(target_id: String, type: String) {
        // Previous scores are dropped before a new score request is sent.
        scoreList.clear()
        // Callback type 17 on this template receives the response.
        val back = DispatchCallBack(this, 17)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["target_id"] = target_id
        back.setApi("/v1/recording/score")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().andnewsRecordingScore(params))
    }

    /** Loads the learner's earlier scores for this target into scoreList. */
    fun loadScoreList(targetId: String, type: String) = submitRecordingScore(targetId, type)

    fun hideBgView() {
        bgView.hide()
    }

    /** 由子类按需实现 */
    open fun onPlayingChanged(playing: Boolean) {
    }

    /** The lesson settings' slow-playback switch; templates with players override it. */
    open fun onRecordingChanged(enabled: Boolean) {
    }

    /**
     * The lesson screen's switches under the names CourseActivity calls (ECNUCourseActivity and
     * ReviewCourseActivity call the members behind them directly).
     */
    fun showPinyin(visible: Boolean) = onTemplateReady(visible)

    fun showTranslation(visible: Boolean) {
        (this as? ActionListener)?.onOptionChanged(visible)
    }

    fun setSlowPlay(slow: Boolean) = onRecordingChanged(slow)

    /** True when the lesson screen pauses (exit dialog), false when it resumes. */
    @JvmName("setPausedState")
    fun setPaused(paused: Boolean) = onStateChanged(paused)

    /** 默认允许页面事件；不支持的子类再返回 null */
    open val pageEvent: PageEvent? get() = baseEntity?.takeIf {
        // No page event is produced when the entity is missing or has a null or empty entity_type.
        !it.entity_type.isNullOrEmpty()
    }?.let { eb ->
        PageEvent(eb.entity_id.toString(),eb.entity_type)
    }

    abstract fun onTemplateReady(isLoadSuccess: Boolean)

    /**
     * 创建答案成功提示
     */
    override fun onSuccess() {
        showBackgroundFeedback(true)
        showSuccess()
    }

    /** A template's own show of a right answer, after the background feedback. */
    open fun showSuccess() {}

    final override fun error() {
        showBackgroundFeedback(false)
    }


    fun showBackgroundFeedback(success: Boolean) {
        // No success or error background is shown in night mode.
        if (nightMode()) {
            return
        }
        if (success) {
            bgView.setBackgroundResource(R.drawable.bg_template_success)
        } else {
            bgView.setBackgroundResource(R.drawable.bg_template_error)
        }
        bgView.show()
        // The six alpha values share the 1800ms evenly, so the strip fades in, holds at full for
        // most of the time, then fades out.
        val interpolator = DecelerateInterpolator()
        // 背景：alpha 0 → 1 → 1 → 1 → 1 → 0
        val bgFade = ObjectAnimator.ofFloat(
            bgView, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
        // 总时长 1800ms
        val animatorSet = AnimatorSet().apply {
            duration = 1800L
            this.interpolator = interpolator
            playTogether(bgFade)
        }
        animatorSet.start()
    }

    /**
     * 是不是在学校课程
     * 根据不同的上下文判断 如果有其他上下文需要在此添加
     */
    open fun isInCourseActivity(): Boolean {
        return context is CourseActivity || context is ReviewCourseActivity || context is VocabularyStudyActivity || context is ECNUCourseActivity || context is CharacterCourseActivity
    }

    /**
     * 答题反馈时参与动画的选项视图
     */
    val shakeViews = arrayListOf<View>()

    /**
     * 展示答案结果反馈
     * 只作用于 ExerciseTemplate、ChoiceTemplate 和 ChoiceAudioTemplate
     * 其它模板可复写此方法处理反馈
     *
     * @param result 判定结果
     * @param v 被选中的选项视图
     * @param item 答案选项
     */
    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
        // Other templates get no built-in feedback and must override this method.
        if (this !is ExerciseTemplate && this !is ChoiceTemplate && this !is ChoiceAudioTemplate) {
            return
        }
        if (result == Result.Yes) {
            playBounceAnimation(v)
        } else {
            // Any wrong choice marks the whole question as answered wrongly; nothing here sets it
            // back to true.
            answerResult = false
            shakeViews.forEach { view ->
                if (v == view) {
                    val interpolator = DecelerateInterpolator() // 越拖越尾
                    // 震动距离（单位：像素），根据 density 换算
                    val d = DensityUtils.dpToPxFloat(view.context, 5f)
                    // Keyframes are built around the current translation so an already shifted
                    // view returns to where it was.
                    val startX = view.translationX
                    val right = startX + d
                    val left = startX - d
                    // 构造水平震动的关键帧
                    val shakeX = PropertyValuesHolder.ofFloat(
                        "translationX",
                        startX, startX, startX, startX, startX, startX, startX, startX,
                        right, left, right, left, startX, startX
                    )
                    // 缩放轻微弹跳
                    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.99f, 0.98f, 0.995f, 1.01f, 1.005f, 1f,1f,1f,1f,1f,1f,1f)
                    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.99f, 0.98f, 0.995f, 1.01f, 1.005f, 1f,1f,1f,1f,1f,1f,1f)
                    val shake = ObjectAnimator.ofPropertyValuesHolder(view, shakeX)

                    scaleX.interpolator = interpolator
                    scaleY.interpolator = interpolator
                    AnimatorSet().apply {
                        duration = 1200 // 全过程时长
                        this.interpolator = interpolator // 整体减速
                        playTogether(scaleX, scaleY, shake)
                    }.start()
                } else {
                    // Every option other than the chosen one wobbles.
                    wobble(view)
                }
            }
        }
    }

    /**
     * 选中项的弹跳动画，其余选项晃动
     */
    fun playBounceAnimation(sender: View) {
        shakeViews.forEach {  view ->
            if (sender == view) {
                val interpolator = DecelerateInterpolator() // 越拖越尾
                val sx = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1.05f, 0.98f, 1f)
                val sy = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1.05f, 0.98f, 1f)
                // This holder has no properties, so only the two scale animators move the view.
                val combined = ObjectAnimator.ofPropertyValuesHolder(view)

                sx.interpolator = interpolator
                sy.interpolator = interpolator
                AnimatorSet().apply {
                    duration = 800
                    this.interpolator = interpolator // 整体减速
                    playTogether(sx, sy, combined)
                }.start()
            } else {
                wobble(view)
            }
        }
    }

    /**
     * 当前模板是否为黑夜模式
     */
    var nightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    /**
     * Read fresh on every call, unlike the nightMode property, which is set once when the view is
     * built.
     */
    private fun nightMode() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES


    /**
     * 显示语法解析
     */
    fun showGrammarAnalysis(view: LinearLayout, isKnowledgeGrammar: Boolean?, model: ExerciseModel?, list: List<*>?) {
        try {
            val answerAnalyzeBinding = AnalyzeLayoutBinding.bind(view)
            // Knowledge-grammar analysis is not handled here; nothing is shown when the flag is
            // true.
            if (isKnowledgeGrammar != true) {
                // 根据 model 中的 grammar_index 取语法解析
                val grammarIndex = model?.reviews?.grammar_index?.toIntOrNull()
                // Guards the list lookup; a negative index is not checked here and would throw,
                // which the catch below absorbs.
                if (grammarIndex != null && list != null && list.size > grammarIndex) {
                    val selectItem = list[grammarIndex] as LessonWordGrammarEntity
                    answerAnalyzeBinding.analyzeGrammarLayout.show()
                    answerAnalyzeBinding.analyzeAnswerDefaultExplain.bindText(selectItem.explain)
                    answerAnalyzeBinding.analyzeAnswerDefaultClassifyLabel.bindText(selectItem.classifyLabel)
                    answerAnalyzeBinding.analyzeAnswerPinyinLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT)
                    // Pinyin is set after layout, once the view has its size.
                    answerAnalyzeBinding.analyzeAnswerPinyinLayout.post {
                        // 解析语法，获取语法的解析内容
                        answerAnalyzeBinding.analyzeAnswerPinyinLayout.run {
                            setPinyinV2(selectItem.pinyinV2)
                        }
                    }
                    // The play button is shown only when the item has audio.
                    if (!TextUtils.isEmpty(selectItem.audio)) {
                        answerAnalyzeBinding.analyzeAnswerPlayView.show()
                        answerAnalyzeBinding.analyzeAnswerPlayView.mPath = selectItem.audio.orEmpty()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The templates also name their base BaseCardView and BaseTemplateView. */
typealias BaseCardView<VB> = ExerciseTemplateView<VB>
typealias BaseTemplateView<VB> = ExerciseTemplateView<VB>

/** The lesson screen's practice views, as the templates name them. */
typealias ExerciseActionView = PracticeViewHolder
typealias TimerHolder = PracticeViewHolder

/**
 * Templates that callers name after the older template classes (LayoutGrammar.kt and
 * LayoutWordSentence.kt hold the current ones; LayoutLYT.kt, LayoutDHT.kt and LayoutKeWen.kt are
 * the older versions of the three below, out of the build).
 */
typealias GrammarLessonView = LayoutGrammar
typealias WordSentenceView = LayoutWordSentence
typealias LayoutLYT = SubjectExerciseTemplate
typealias LayoutDHT = DhtExerciseView
typealias LayoutKeWen = KewenPlayerView
typealias LessonActionHandler = KewenPlayerView

/** The learning views as the speaking callbacks name them (VocabLearnRecordCallback, TextLearnRecordCallback). */
typealias VocabLearnView = LessonWordWriteView
typealias TextLearnView = KewenPlayerView
typealias GrammarLearnView = LayoutGrammar

/** WritingExerciseView's step callbacks (0 next, 1 hide the guide, 2 submit, else not ready). */
typealias WritingCallback = LessonAction

/** The play buttons' analytics callback, as LessonWordWriteView and SubjectExerciseTemplate name it. */
typealias AudioActionListener = PracticeVoiceCallback

/** me/ViewTaskRunnable's name for KeyboardLayoutListener (index 1: the IM screen's keyboard). */
typealias RootLayoutListener = KeyboardLayoutListener
