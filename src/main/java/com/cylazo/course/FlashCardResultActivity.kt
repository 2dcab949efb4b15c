/*
 * Shows an animated report after a flash-card session: it reads the session totals and word list
 * from the launching intent, picks one of five themes from the accuracy, then plays a chain of
 * sounds and animations that reveals accuracy, experience and coins. The step field and the
 * playback-finished listener drive the chain. A delayed start sets step to 0 and plays the theme
 * sound; its end plays the experience sound and sets step to 1; that sound's end runs updateYB,
 * which sets step back to -1. Reward rows and a once-per-day study-goal check run as
 * Main-dispatcher coroutines that onDestroy cancels. A PaySuccessEvent removes the lock overlay.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import ui.getColorCompat
import ui.hide
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.setTextRes
import ui.show
import ui.getLeftX as viewHeight
import ui.getLeftX as viewWidth
import stack.ActivityStack
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.KnowlResultAdapter
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.getTodayTimeString
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.runDelayed as postDelayed
import com.cylazo.ext.trackEvent as track
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding2.ActivityFlashCardResultBinding
import app.binding2.ResultYbBinding

class FlashCardResultActivity : BaseAudioActivity() {

    // Theme keys and resources
    private val themeKeys = arrayOf("jj", "jh", "shk", "jg", "jxnl")
    /**
     * titleImages, contentStrings and themeKeys are all indexed by the value setupTheme picks (0
     * to 4), so the three arrays must keep the same length and order.
     */
    private val titleImages = arrayOf(
        R.mipmap.bg_report_1, R.mipmap.bg_report_2, R.mipmap.bg_report_3,
        R.mipmap.bg_report_4, R.mipmap.bg_report_5
    )
    private val contentStrings = arrayOf(
        R.string.report_content_hg, R.string.report_content_jg, R.string.report_content_js,
        R.string.report_content_jj, R.string.report_content_jqj
    )

    // Intent data
    private var rightTotal = 0
    private var errorTotal = 0
    private var accuracy = 0
    private var vipReport = false
    /**
     * coinTotal and expTotal are doubles but are shown through toInt(), which truncates, e.g. 12.9
     * appears as 12.
     */
    private var coinTotal = 0.0
    private var expTotal = 0.0
    private var total = 0
    /**
     * Holds string resource ids, one reward row per entry; being lateinit, it must be assigned in
     * readIntentExtras before updateYB reads it.
     */
    private lateinit var ybValues: Array<Int>

    // Result state
    private val wordList = arrayListOf<LessonWordGrammarEntity>()
    private var isHighAccuracy = false
    private var step = -1 // -1: idle, 0: show exp next, 1: show yb next
    /**
     * The default of 10 is replaced by setupTheme's bucket before startView receives it.
     */
    private var ybCount = 10
    private var updateJob: Job? = null
    /**
     * One job per reward row is kept here so onDestroy can cancel rows still waiting on their
     * delays.
     */
    private val ybJobs = arrayListOf<Job>()

    /**
     * The first access both inflates the layout and calls setContentView, so the content view is
     * set whenever binding is first touched.
     */
    private val binding by lazy { ActivityFlashCardResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    // region Initialization

    fun isLightMode() = !LocalDataUtil.isNightMode()

    override fun initView() {
        if (vipReport) return

        setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener {
            override fun onPlaybackFinished(result: Boolean, isError: Boolean) {
                // The coin and next sounds finish while step is -1 and match neither branch, so
                // only the theme and experience sounds advance the chain.
                when (step) {
                    0 -> {
                        step = 1
                        playFeedbackSound("exp")
                        show(binding.expLayout)
                        binding.accuracyTextView.setText("${accuracy}%")
                        binding.accuracyTextView2.setText("${accuracy}%")
                        binding.runningTextView.setNumber(expTotal.toInt())
                        binding.runningTextView2.setNumber(expTotal.toInt())
                    }
                    1 -> updateYB()
                }
            }
        })

        // Extras must be read before bindContinueClick and setupTheme, which depend on wordList
        // and accuracy.
        readIntentExtras()
        bindContinueClick()
        setupTheme()
    }

    override fun initView(savedInstanceState: Bundle?) {
        track("report")
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.nextOne.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Stops the pending study-finish check and the reward-row coroutines.
        updateJob?.cancel()
        ybJobs.forEach { it.cancel() }
        super.onDestroy()
    }

    // endregion

    // region Public Methods

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // For a VIP report, the StartActivity on the stack is finished and a fresh one launched
        // while this screen closes; in every case the lock overlay is hidden.
        if (vipReport) {
            ActivityStack.getInstance().finishActivity(StartActivity::class.java)
            finish()
            launchActivity(StartActivity::class.java)
        }
        hide(binding.lockPageView)
    }

    fun isEventBusEnabled() = true

    // endregion

    // region Private Methods

    /**
     * 读取Intent数据
     */
    private fun readIntentExtras() {
        coinTotal = intent.getDoubleExtra("coinTotal", 0.0)
        expTotal = intent.getDoubleExtra("expTotal", 0.0)
        rightTotal = intent.getIntExtra("rightTotal", 0)
        errorTotal = intent.getIntExtra("errorTotal", 0)
        accuracy = intent.getIntExtra("accuracy", 0)
        vipReport = intent.getBooleanExtra("vipReport", false)
        ybValues = arrayOf(R.string.reward_yb)

        // Because of this clamp, the first bucket in setupTheme matches only exactly 100.
        if (accuracy > 100) {
            accuracy = 100
        }

        // wordList gets items only when the extra is an ArrayList with at least one entry; a
        // missing or differently typed extra leaves it empty.
        total = intent.getIntExtra("total", 0)
        (intent.getSerializableExtra("wordList") as? ArrayList<LessonWordGrammarEntity>)
            ?.takeIf { it.size > 0 }
            ?.let { wordList.addAll(it) }
    }

    /**
     * 点击继续按钮
     */
    private fun bindContinueClick() {
        // With no words the continue view gets no listener, and updateYB slides in nextOne
        // instead.
        if (wordList.isEmpty()) return

        binding.clickContinueView.setOnClickListener {
            show(binding.topBarLayout.back)
            if (wordList.isNotEmpty()) {
                show(binding.wordTitle)
                binding.recyclerViewWord.adapter = KnowlResultAdapter(
                    this, false, "report", 0, "words", wordList
                )
            }
            hide(binding.defaultTableLayout)
            // loadAnimation leaves the start time unset, so the assigned animation runs on the
            // table's next draw after show makes it visible.
            binding.knowTableLayout.animation = AnimationUtils.loadAnimation(this, R.anim.custom_lang_open_enter)
            show(binding.knowTableLayout)
            hide(binding.clickContinueView)
            setTextRes(binding.nextOne, 2131100000)
            binding.nextOne.buttonColor = getColorCompat(this, R.color.view_line)
            binding.nextOne.progressBackColor = getColorCompat(this, R.color.progress_stroke_width_default)
            binding.nextOne.progressColor = getColorCompat(this, R.color.view_line)
            show(binding.nextOne)
            postDelayed(400) {
                binding.studyTimeView.refresh()
            }
        }
    }

    /**
     * 设置主题显示
     */
    private fun setupTheme() {
        // when takes the first matching inclusive range, so 100 maps to 0, 80–99 to 1, 75–79 to 2,
        // 60–74 to 3 and anything below 60 to 4; e.g. accuracy 78 gives index 2 and ybCount 12.
        val index = when (accuracy) {
            in 100..1000 -> {
                isHighAccuracy = true
                ybCount = 20
                0
            }
            in 80..100 -> {
                isHighAccuracy = true
                ybCount = 15
                1
            }
            in 75..80 -> {
                isHighAccuracy = true
                ybCount = 12
                2
            }
            in 60..75 -> {
                ybCount = 10
                3
            }
            else -> {
                ybCount = 8
                4
            }
        }

        binding.titleImage.setImageResource(titleImages[index])
        binding.content.setText(getString(contentStrings[index]))
        show(binding.themeLayout)

        // Setting step to 0 here is what makes the end of the theme sound move on to the
        // experience stage.
        postDelayed(300) {
            step = 0
            binding.startView.start(ybCount)
            playFeedbackSound(themeKeys[index])
        }
    }

    /**
     * 更新阅读币动画
     */
    private fun updateYB() {
        // Resetting step stops later sound endings from re-entering the chain; clearing the
        // container avoids duplicate rows if updateYB runs again.
        step = -1
        binding.resultYbContent.removeAllViews()

        var ybIndex = 0
        // Only the coroutine for the last index goes on to reveal the continue or next button, and
        // it does so even when coinTotal truncates to 0 and no row was added.
        ybValues.forEachIndexed { index, id ->
            ybJobs += GlobalScope.launch(Dispatchers.Main) {
                if (coinTotal.toInt() > 0) {
                    // The wait is 300 ms times one more than the shared ybIndex when this line
                    // runs, e.g. 300 ms for the first row; ybIndex grows only after the wait.
                    delay((ybIndex + 1) * 300L)
                    ybIndex++
                    playFeedbackSound("coin")

                    val ybBinding = ResultYbBinding.inflate(
                        LayoutInflater.from(binding.resultYbContent.context),
                        binding.resultYbContent, false
                    )

                    binding.resultYbContent.addView(ybBinding.root)
                    ybBinding.name.setText(getString(id))

                    // The offset handed to fadeInFromOffsetX is the row's viewWidth() minus the
                    // container's measured width.
                    AnimUtil.fadeInFromOffsetX(
                        ybBinding.root,
                        ybBinding.root.viewWidth() - binding.resultYbContent.measuredWidth
                    )

                    delay(200L)

                    // After 200 ms, both the overall ybTotal counter and this row's counter are
                    // set to the truncated coin total.
                    binding.ybTotal.setNumber(coinTotal.toInt())
                    ybBinding.runningTextView.setNumber(coinTotal.toInt())
                }
                if (index < ybValues.size - 1) return@launch

                delay(400L)
                playFeedbackSound("next")
                // With words, the continue view slides in so the word table can be opened; without
                // words, nextOne slides in and the study-time view refreshes here instead of in
                // the continue click.
                if (wordList.isNotEmpty()) {
                    AnimUtil.slideVertically(
                        binding.clickContinueView,
                        App.screenWidth - binding.nextOne.viewHeight()
                    )
                } else {
                    AnimUtil.slideVertically(
                        binding.nextOne,
                        App.screenWidth - binding.nextOne.viewHeight()
                    )
                    binding.studyTimeView.refresh()
                }
            }
        }

        updateJob = GlobalScope.launch(Dispatchers.Main) {
            // ybIndex is read when this coroutine first runs, so with no row past its delay yet
            // the wait is 100 ms.
            delay(ybIndex * 500L + 100L)
            val flag = LocalDataUtil.getStringWithDefault("study_finish_tag", "")
            val tmpdate = getTodayTimeString()

            // Both study time and planTime are divided by 60 before comparing; with the default
            // planTime of 1800 the threshold is 30.
            val studyTime = dbGetUserStudyTime() / 60

            // Saving today's string as the tag records the goal at most once per day: later checks
            // that day see tmpdate equal to flag and skip the write.
            if (tmpdate != flag && studyTime >= LocalDataUtil.getInt2("planTime", 1800) / 60) {
                LocalDataUtil.saveString("study_finish_tag", tmpdate)
            }
        }
    }

    // endregion
}
