/*
 * Provides a FrameLayout base for exercise views. Construction clears the model's answer_data,
 * adds a 220dp bottom background view beneath the inflated binding root, then calls initLayout for
 * subclasses. Answers go through onNext, which hands them to handleAnswer and posts NextEvent(0)
 * whenever that returns false or throws. onOptionResult, onRight and onWrong drive the option
 * animations and the background flash. The callbacks and subclasses share answerResult,
 * shakeViews, scoreList and the detached flag; helper methods load scores, bind an analysis layout
 * and run delayed actions.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegate

import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.ralrato.SkEgnManager
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.SubmitApi
import com.cylazo.character.CharacterCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.event.NextEvent
import com.cylazo.ext.Result
import com.cylazo.ext.runDelayed as runDelay
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyStudyActivity

import util.dpToPx as dip

import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import listener.ExerciseActionListener
import androidx.viewbinding.ViewBinding as BaseBinding

/**
 * 练习题的基础模板类，所有题型模板都继承此抽象类。
 * 它负责处理通用的练习逻辑，如选项反馈动画、进入下一题、答案解析展示等。
 * 
 * @param context 当前上下文
 * @param bindingInflater 用于创建 ViewBinding 实例的函数
 * @param localFileDir 资源文件的本地路径（图片/音频等）
 * @param baseModel 当前题目的基础模型（可能为空）
 * @param modelWord 当前题目关联的词汇模型（可能为空）
 * @param knowlGrammar 语法点列表（用于语法分析展示）
 */
@SuppressLint("ViewConstructor")
abstract class BaseTemplate<VB : BaseBinding>(
    context: Context,
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    val localFileDir: String,
    val baseModel: ExerciseModel? = null,
    val modelWord: LessonWords? = null,
    val knowlGrammar: List<LessonWordGrammarEntity>? = null
) : FrameLayout(context), ExerciseActionListener {

    /**
     * 答案弹窗
     */
    var dialogAnswer: Dialog? = null

    /**
     * 标记视图是否已被移除
     */
    private var detached = false

    /**
     * 日志字符串
     */
    var log = ""

    /**
     * 当前题目的得分列表
     */
    val scoreList: ArrayList<Int> = arrayListOf()

    /**
     * 答案音频路径
     */
    var itemAnswerAudio = ""

    var autoQuestion = true

    /**
     * 底部背景视图，答对/答错时显示不同背景
     */
    private val bgView: View by lazy { View(context) }

    /**
     * 调用 onNext() 时置为 true
     */
    private var checkPending = true

    /**
     * 选项反馈动画作用的视图集合
     */
    val shakeViews: ArrayList<View> = arrayListOf()

    /**
     * 当前做题结果是否正确
     */
    var answerResult = true

    /**
     * 上下文是否为 CourseActivity
     */
    val isPremiumCourse: Boolean by lazy { context is CourseActivity }

    /**
     * ViewBinding 实例（用于获取根视图等）
     */
    protected val binding: VB by lazy { bindingInflater(LayoutInflater.from(context), this, false) }

    /**
     * 是否为夜间模式
     */
    var nightMode = AppCompatDelegate.getDefaultNightMode() == 2

    /**
     * 初始化视图结构：
     * - 添加背景视图
     * - 添加 ViewBinding 的 root 视图
     * - 调用子类的 initLayout() 实现布局初始化
     */
    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Each construction replaces the model's answer_data with an empty list; nothing happens
        // when baseModel is null.
        baseModel?.answer_data = arrayListOf()

        // The background has a fixed 220dp height with bottom gravity, so it covers only the lower
        // part; it is added first, so the binding root is drawn above it.
        val height = dip(220)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, height).apply {
            gravity = Gravity.BOTTOM
        }
        this.addView(bgView, params)
        // This is the first access to the lazy binding, so inflation happens here with
        // attachToRoot false, and the root is added explicitly.
        this.addView(binding.root)

        // This runs inside the base-class initializer, before any subclass property initializers,
        // so an override of initLayout must not rely on subclass fields set in their declarations.
        initLayout()
    }

    /**
     * 子类可重写以实现自定义布局初始化
     */
    open fun initLayout() {

    }

    /**
     * 判断当前是否处于课程模块内（课程、复习、词汇等）
     */
    fun isCourseContext(b: Boolean?): Boolean {
        // The parameter b is ignored; the result depends only on the type of the context.
        return context is CourseActivity ||
                context is ReviewCourseActivity ||
                context is VocabularyStudyActivity ||
                context is ECNUCourseActivity ||
                context is CharacterCourseActivity
    }

    /**
     * 非夜间模式下，根据结果设置背景并闪烁（正确/错误不同样式）
     */
    fun setBgBackground(z: Boolean) {
        // A value of 2 is AppCompatDelegate.MODE_NIGHT_YES, so no background is shown in forced
        // night mode; the mode is read at call time rather than from the nightMode field.
        if (AppCompatDelegate.getDefaultNightMode() != 2) {
            bgView.setBackgroundResource(if (z) R.drawable.corat_tran_top_left else R.drawable.dark_orange_tran_top_left)
            bgView.visible()
            AnimUtil.flashAlpha(bgView)
        }
    }

    /**
     * 处理答案，未处理或出错时直接进入下一题
     */
    override fun onNext(b: Boolean?) {
        checkPending = true
        try {
            // A true argument is replaced by answerResult, while false or null pass through
            // unchanged. For example, b = true after a wrong option was tapped reaches
            // handleAnswer as false.
            val flag = handleAnswer(baseModel, knowlGrammar, if (b == true) answerResult else b)
            // A false result means the subclass did not take over the flow, so the next exercise
            // is requested at once.
            if (!flag) {
                sendEvent(NextEvent(0))
            }
        } catch (e: Exception) {
            // Exceptions from handleAnswer are swallowed and still advance, so a failing subclass
            // does not stall the exercise sequence.
            e.printStackTrace()
            sendEvent(NextEvent(0))
        }
    }

    /**
     * 子类可重写以处理答案，返回 false 时进入下一题
     */
    open fun handleAnswer(model: ExerciseModel?, list: List<LessonWordGrammarEntity>?, b: Boolean?): Boolean {
        return false
    }

    /**
     * 选项结果回调（仅 LayoutDCT、LayoutXZT、LayoutXSD）：播放动画、记录答错状态
     */
    override fun onOptionResult(result: Result, v: View, item: ExerciseItem?) {
        // Only these three subclasses get option animations; any other template ignores this
        // callback.
        if (this is LayoutDCT || this is LayoutXZT || this is LayoutXSD) {
            if (result == Result.Yes) {
                animateCorrectView(v)
            } else {
                // Nothing shown sets answerResult back to true, so one wrong option marks the
                // whole exercise as wrong.
                answerResult = false
                animateWrongView(v)
            }
        }
    }

    /**
     * 回答正确的回调，展示正确背景
     */
    override fun onRight() {
        setBgBackground(true)
    }

    /**
     * 回答错误的回调，展示错误背景
     */
    override fun onWrong() {
        setBgBackground(false)
    }

    /**
     * 接口回调，默认空实现
     */
    override fun onStateChange(z: Boolean) {
    }

    /**
     * 子类可重写，默认空实现
     */
    open fun onAnswerChange(z: Boolean) {
    }

    /**
     * 延迟 500ms 后，若帮助提示开启则自动弹出
     */
    fun showAutoHelp() {
        // supportHints is read after the 500ms delay, and the dialog needs open == 1; null hints
        // make the check false.
        runDelay(500L) {
            if (supportHints?.open == 1) {
                DialogUtil.createLessonHelpDialog(context, supportHints, null)
            }
        }
    }

    /**
     * 子类实现，返回题目的帮助提示
     */
    abstract val supportHints: LessonHelp?

    /**
     * 视图是否已被移除
     */
    fun isDetached(): Boolean {
        return detached
    }

    /**
     * 标记已移除视图，防止后续继续操作
     */
    final override fun setDetached(s: Boolean) {
        detached = s
    }

    /**
     * 判断评测引擎当前是否正在录音
     */
    fun isRecording(): Boolean {
        // Queries the engine singleton through the application context and compares its status
        // with RECORDING.
        return SkEgnManager.getInstance(context.applicationContext).engineStatus == SkEgnManager.engine_status.RECORDING
    }

    /**
     * 子类必须实现
     */
    abstract fun onAnswerChecked(checked: Boolean)

    /**
     * 子类可重写，默认空实现
     */
    open fun onFocusChanged(z: Boolean) {
    }

    /**
     * 绑定回答解析内容（语法讲解、翻译、拼音等）
     */
    fun loadDefaultAnalyze(view: View, b: Boolean?, m: ExerciseModel?, l: List<LessonWordGrammarEntity>?, i: ArrayList<String>? = null, tr: ArrayList<String>? = null) {
        try {
            // bind throws if the view lacks the expected children; the catch below absorbs that,
            // and the analysis stays unbound.
            val analyzeBinding = AnalyzeAnswerBinding.bind(view)
            analyzeBinding.run {
                // Translation is shown if either list has entries, even when the other is null.
                if (!i.isNullOrEmpty() || !tr.isNullOrEmpty()) {
                    analyzeAnswerTranslation.showTranslation(i, tr)
                }
                // Grammar details appear only when b is false or null, not for a confirmed correct
                // answer.
                if (b != true) {
                    // grammar_index is a string; a non-numeric value gives null and skips the
                    // block. For example, "2" with a list of size 3 shows l[2], while a list of
                    // size 2 skips it.
                    val index = m?.reviews?.grammar_index?.toIntOrNull()
                    if (index != null && l != null && l.size > index) {
                        val item = l[index]
                        analyzeGrammarLayout.visible()
                        analyzeAnswerDefaultExplain.showText(item.explain)

                        analyzeAnswerDefaultClassifyLabel.showText(item.classifyLabel)

                        //拼音
                        analyzeAnswerPinyinLayout.post {
                            // More than four characters after trimming selects the long layout; a
                            // three-character text uses the short one.
                            if (item.text.toString().trim().length > 4) {
                                analyzeAnswerPinyinLayout.showLongText(item.text, item.pinyin, analyzeAnswerPinyinLayout.measuredWidth)
                            } else {
                                analyzeAnswerPinyinLayout.showShortText(item.text, item.pinyin, analyzeAnswerPinyinLayout.measuredWidth)
                            }
                        }
                        // The play view is only made visible here; with an empty audio path, its
                        // visibility is left as it was.
                        if (!TextUtils.isEmpty(item.audio)) {
                            //语音播放
                            analyzeAnswerPlayView.visible()
                            analyzeAnswerPlayView.mPath = item.audio.toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 延迟执行下一步操作
     */
    fun nextActionSafety(delay: Long, action: () -> Unit) {
        runDelay(delay) { action() }
    }

    /**
     * 加载题目的得分列表
     */
    fun loadScores(target_id: String, type: String) {
        // Clearing before the request means stale scores are gone even if the call never succeeds;
        // on success the results are appended and onScoreLoaded is notified.
        scoreList.clear()
        SubmitApi.getScores(target_id, type, object : ApiCallback<ArrayList<Int>>() {
            override fun success(t: ArrayList<Int>) {
                scoreList.addAll(t)
                onScoreLoaded()
            }
        })
    }

    /**
     * 分数加载完毕后回调，供子类使用 scoreList
     */
    open fun onScoreLoaded() {
    }

    /**
     * 播放正确答案动画（如 bounce）
     */
    fun animateCorrectView(view: View) {
        // The tapped view bounces and every other view in shakeViews wobbles; if the tapped view
        // is not in the list, all of them wobble.
        shakeViews.forEach {
            if (view == it) {
                AnimUtil.bounce(it)
            } else {
                AnimUtil.wobble(it)
            }
        }
    }

    /**
     * 播放错误答案动画（如抖动）
     */
    fun animateWrongView(view: View) {
        // Same pattern as animateCorrectView, but the tapped view jitters instead of bouncing.
        shakeViews.forEach {
            if (view == it) {
                AnimUtil.jitter(it)
            } else {
                AnimUtil.wobble(it)
            }
        }
    }

    /**
     * 隐藏背景视图
     */
    open fun hideBgView() {
        bgView.gone()
    }

    /**
     * 视图销毁时标记为 detached
     */
    override fun onDetachedFromWindow() {
        // The flag is set before the superclass call, so isDetached already reports true during
        // teardown.
        this.detached = true
        super.onDetachedFromWindow()
    }

    /**
     * 关闭答案展示弹窗
     */
    fun dismissAnswerDialog() {
        dismissed = true
        dialogAnswer?.dismiss()
    }

    private var dismissed = false
}
