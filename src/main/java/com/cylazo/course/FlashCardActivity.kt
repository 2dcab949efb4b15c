/*
 * Runs a two-stage vocabulary flashcard session. First, the words passed in the intent are shown
 * one at a time for a know or don't-know mark. Then exercise cards generated by FlashCardUtil are
 * answered in sequence, and finally the results are uploaded and handed to
 * FlashCardResultActivity. FlashCardUtil holds the session state (word cursor, exercises, counts,
 * coin and experience totals), and the activity drives it through markKnow, nextWord,
 * generateExercises and nextExercise while mirroring its numbers into the progress bar. Study time
 * runs from studyStartTime and is saved at every card change, on pause and when the exit dialog
 * opens.
 */
package com.cylazo.course

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import anim.popIn
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.WordApi
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.template.CardFactory
import com.cylazo.course.template.LayoutFlashCard
import com.cylazo.course.template.LayoutXZTFlashCard
import app.config.LessonHelper
import com.cylazo.course.util.ExpCalculator
import com.cylazo.course.util.FlashCardUtil
import com.cylazo.course.util.coin
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.event.CollectEvent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.imageCacheDir
import com.cylazo.ext.runDelayed
import com.cylazo.ext.saveViewToFile
import com.cylazo.main.view.SettingOptionsLayout
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.binding2.ActivityFlashCardBinding

class FlashCardActivity : RecordAudioActivity() {

    /**
     * The first access inflates the layout and attaches it as the content view, so whichever
     * method touches binding first also sets the screen up.
     */
    private val binding by lazy { ActivityFlashCardBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private var currentCard: LayoutFlashCard? = null  // 当前认识卡片
    private var xzCard: LayoutXZTFlashCard? = null  // 练习卡片
    private var exitDialog: Dialog? = null
    /**
     * Set when results are shown or exit is confirmed; after that, showExitDialog returns false so
     * back falls through to the default handling, and the dismiss listener no longer restarts the
     * timer.
     */
    var finished: Boolean = false
    /**
     * Counts consecutive correct exercise answers; it is handed to each new exercise card and
     * reset to 0 by any answer that is not exactly true, including null.
     */
    var comboCount: Int = 0
    private var stage = 1  // 阶段：1=认识/不认识阶段，2=练习阶段
    /**
     * Lets the animated progress move in hundredths of a step; for example, a weight of 10 gives a
     * max of 1000, and 3 steps animate to 300.
     */
    private val progressScale = 100  // 进度条缩放

    // 记录背单词开始时间，用于统计学习时长
    private var studyStartTime = System.currentTimeMillis()
    private val cardUtil = FlashCardUtil()

    // region 初始化
    override fun initView(savedInstanceState: Bundle?) {
        // The same "type" extra also selects the finish event in showResults; values other than 0
        // and 1 log nothing.
        when (intent.getIntExtra("type", 0)) {
            0 -> EventTracker.logEvent(this, "knowledgeBank_startSelectFlashcard")
            1 -> EventTracker.logEvent(this, "knowledgeBank_startAutoFlashcard")
        }
        // 不认识按钮
        binding.knowNView.setOnClickListener {
            // The mark applies to the word on screen, so it must be recorded before
            // showCurrentCard advances with nextWord.
            cardUtil.markKnow(false)
            showCurrentCard()
        }
        // 认识按钮
        binding.knowYView.setOnClickListener {
            cardUtil.markKnow(true)
            showCurrentCard()
        }
        // 关闭闪卡
        binding.actionStop.setOnClickListener {
            showExitDialog()
        }
        // 收藏
        binding.actionImage.setOnClickListener {
            cardUtil.getCurrentWord()?.let { word ->
                if (word.collect != null) {
                    LessonHelper.removeCollect(word, binding.actionImage)
                } else {
                    LessonHelper.addCollect("word", word, binding.actionImage)
                }
            }
        }

        fun showOptionsDialog() {
            DialogUtil.showSettingOptions(this, object : SettingOptionsLayout.OptionsListener {
                override fun onOptionChanged(type: SettingOptionsLayout.Type, isChecked: Boolean) {
                    when (type) {
                        SettingOptionsLayout.Type.Pinyin -> refreshPinyin()
                        // Only the current word card receives the speed change; an exercise card
                        // on screen is not updated here.
                        SettingOptionsLayout.Type.Speed -> currentCard?.setSpeedSelected(isChecked)
                        else -> {}
                    }
                }
            }, false)
        }

        // 显示拼音
        refreshPinyin()
        binding.actionPinyin.setOnClickListener {
            // The stored flag defaults to true, so the first press on a fresh install turns pinyin
            // off.
            LocalDataUtil.saveBoolean("showPinYin", !LocalDataUtil.getBoolean("showPinYin", true))
            refreshPinyin()
        }
        // 显示底部选项弹窗
        binding.actionMoreView.setOnClickListener {
            showOptionsDialog()
        }
    }

    // endregion

    // region 卡片和进度
    fun isDarkStatusBarText(): Boolean {
        return !LocalDataUtil.isNightMode()
    }

    // 刷新是否显示拼音
    private fun refreshPinyin() {
        val isShow = LocalDataUtil.getBoolean("showPinYin", true)
        binding.actionPinyin.setImageResource(if (isShow) R.mipmap.icon_flashcard_py_on else R.mipmap.icon_flashcard_py_off)
        // Either card may still be null, in which case that call is skipped.
        currentCard?.showPinyin(isShow)
        xzCard?.setShowPinyin(isShow)
    }

    // 更新进度条
    private fun updateProgress() {
        // 设置最大值
        binding.seekBar.max = cardUtil.getWeight() * progressScale
        // 超额情况处理
        if (binding.seekBar.progress >= binding.seekBar.max) {
            // Max is set first and progress is clamped to it, so the animation below never starts
            // beyond the end when the weight shrinks.
            binding.seekBar.progress = binding.seekBar.max
        }
        // 设置已答题数
        AnimUtil.animateProgress(binding.seekBar, binding.seekBar.progress, cardUtil.getSteps() * progressScale)
        // 设置当前背到第几个单词
        binding.wordCurrentView.text = (cardUtil.getWordIndex() + 1).toString()
    }
    // endregion

    // region 答题结果
    // 金币+连击UI
    private fun showCoin(coinValue: Double, coinText: TextView, coinLayout: View, comboView: View): Long {
        // The return value is the delay in milliseconds before the next exercise loads: 500 when
        // the coins truncate to 0 (for example 0.7), otherwise 1000 to match the time the coin
        // stays visible.
        if (coinValue.toInt() == 0) {
            return 500
        }
        // Runs on the main dispatcher, so delay suspends instead of blocking, and the coin layout
        // is hidden one second after it pops in.
        GlobalScope.launch(Dispatchers.Main) {
            // 隐藏连击图标
            comboView.gone()
            // 金币提示
            coinText.showText("+${coinValue.toInt()}")
            // 金币动画
            popIn(coinLayout)
            playFeedbackSound("coin")
            delay(1000)
            // 隐藏金币
            coinLayout.gone()
        }
        return 1000
    }

    // 闪卡结果页
    private fun showResults() {
        when (intent.getIntExtra("type", 0)) {
            0 -> {
                // 自选 统计
                EventTracker.logEvent(this, "knowledgeBank_finishSelectFlashcard")
            }
            1 -> {
                // 自动 统计
                EventTracker.logEvent(this, "knowledgeBank_finishAutoFlashcard")
            }
        }
        // Marking the session finished here makes a later back press or showExitDialog call skip
        // the exit dialog.
        finished = true
        setReleaseOnStop(false)

        val bundle = Bundle()
        val errorTotal = cardUtil.getWrongCount()
        val rightTotal = cardUtil.getRightCount()

        val json = cardUtil.toExerciseJson()
        // The raw experience total is converted by ExpCalculator; the same value is uploaded as an
        // Int and passed on as a Double.
        val expTotal = ExpCalculator.calculate(cardUtil.getTotalExp()).exp
        // 上传数据
        uploadWordResult(json, cardUtil.getTotalCoin().toInt(), expTotal.toInt())

        bundle.putDouble("expTotal", expTotal)
        bundle.putDouble("coinTotal", cardUtil.getTotalCoin().toDouble())
        bundle.putInt("rightTotal", rightTotal)
        bundle.putInt("errorTotal", errorTotal)
        bundle.putInt("total", errorTotal + rightTotal)
        // Integer percentage, truncated: for example, 7 right and 2 wrong gives 700 / 9 = 77.
        bundle.putInt("accuracy", rightTotal * 100 / (errorTotal + rightTotal))
        bundle.putSerializable("wordList", cardUtil.getWrongWords())
        // The result screen is started before finish(), so this activity closes behind it.
        launchActivity(FlashCardResultActivity::class.java, bundle, false)
        finish()
    }
    // endregion

    // region 退出和反馈
    // 显示退出弹窗
    fun showExitDialog(): Boolean {
        // 记录背单词时长
        recordStudyTime()
        // Elapsed time is saved even when finished is already set; the false return then lets
        // onKeyDown pass back to super.
        if (finished)
            return false
        // 弹窗已创建
        exitDialog?.let {
            // 重新弹窗
            it.show()
        } ?: run {
            // 创建弹窗
            exitDialog = DialogUtil.showLessonDialog(
                this, false, false,
                object : DialogResultCallback {
                    override fun onSelected(dialog: Dialog, which: Int) {
                        when (which) {
                            // Choice 0 ends the session without showing results or uploading;
                            // choice 1 only opens feedback.
                            0 -> {
                                finished = true
                                finish()
                            }
                            1 -> {
                                openFeedback()
                            }
                        }
                    }
                },
                getString(2131952640)
            )
            // 退出弹窗关闭，重置开始时间
            exitDialog?.setOnDismissListener {
                // recordStudyTime reset the timer when the dialog opened, and this second reset
                // excludes the time spent in the dialog from the next record.
                if (!finished) {
                    studyStartTime = System.currentTimeMillis()
                }
            }
        }
        return true
    }

    // 打开反馈
    private fun openFeedback() {
        try {
            val bundle = Bundle()
            val file = "${imageCacheDir(this)}${System.currentTimeMillis()}.png"
            // 截图
            runCatching { binding.contentView.saveViewToFile(file) }
            bundle.putString("file", file)

            bundle.putString("location", "FlashCard")
            bundle.putString("localFileDir", getLocalFileDir())
            bundle.putString("json", cardUtil.getCardText())
            bundle.putString("targetType", "words")
            // Uses the current word's id, then the current exercise item's id, and falls back to
            // an empty string.
            val targetId = cardUtil.getCurrentWord()?.id?.toString() ?: cardUtil.getCurrentExercise()?.getCurrentItem()?.id?.toString() ?: ""
            bundle.putString("targetId", targetId)
            launchActivity(FeedBackActivity::class.java, bundle, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 记录背单词时长
    @Synchronized
    private fun recordStudyTime() {
        // A zero start time has no interval to save, so timing just starts from now.
        if (studyStartTime == 0L) {
            // 重置计时器
            studyStartTime = System.currentTimeMillis()
            return
        }
        // Elapsed seconds are truncated; for example, 4500 ms saves 4.
        val timeUse = (System.currentTimeMillis() - studyStartTime) / 1000
        // 从新计时
        studyStartTime = System.currentTimeMillis()
        // 保存使用时长
        dbSaveUserStudyTime(timeUse, true)
    }

    // endregion

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the session is running, back opens the exit dialog instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && showExitDialog()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Loads the word list; if the extra is missing or not an ArrayList, no card is shown. Element
     * types are not checked by this cast.
     */
    override fun initView() {
        try {
            // 从 Intent 获取单词列表并添加到 FlashCardUtil
            val list = intent.getSerializableExtra("list") as? ArrayList<LessonWordGrammarEntity>
            if (list != null) {
                cardUtil.addWords(list)
                binding.wordSizeView.text = "/${cardUtil.getWordCount()}"
                // The first call pulls the first word through nextWord.
                showCurrentCard()  // 显示第一个卡片
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isEventBusEnabled(): Boolean = true

    // region 生命周期
    override fun onResume() {
        super.onResume()
        // Restarting the timer on resume and saving it on pause keeps time spent in the background
        // out of the totals.
        studyStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        recordStudyTime()
    }
    // endregion

    // region API
    // 上传单词结果
    private fun uploadWordResult(text: String, coin: Int, exp: Int) {
        // The callback overrides nothing, so the response is left to ApiCallback's own handling.
        WordApi.submitResult(text, coin, exp, object : ApiCallback<String>(this) {})
    }
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        try {
            // Only events for the word currently shown update the entity and the star icon; events
            // for other words are ignored.
            if (cardUtil.getCurrentWord()?.id == event.entity.id) {
                // 更新收藏状态
                cardUtil.getCurrentWord()?.collect = event.entity.collect
                // 更新收藏图标
                if (event.entity.collect != null) {
                    binding.actionImage.setImageResource(R.mipmap.icon_flashcard_star_on)
                } else {
                    binding.actionImage.setImageResource(R.mipmap.icon_flashcard_star_off)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region 认识/不认识卡片切换
    /**
     * 显示当前认识/不认识卡片
     * @return 是否成功显示卡片
     */
    private fun showCurrentCard(): Boolean {
        // 记录背单词时长
        recordStudyTime()
        // 获取下一张卡片的数据
        val nextWord = cardUtil.nextWord()
        // A null word means the word stage is exhausted.
        if (nextWord != null) {
            // 更新收藏图标
            if (nextWord.collect != null) {
                binding.actionImage.setImageResource(R.mipmap.icon_flashcard_star_on)
            } else {
                binding.actionImage.setImageResource(R.mipmap.icon_flashcard_star_off)
            }
            // 创建卡片
            currentCard = CardFactory.createWordCard(this@FlashCardActivity, nextWord)
            // Each new word card is added to mainLayout.
            binding.mainLayout.addView(currentCard)
            updateProgress()
            return true
        }

        // 当前认识/不认识所有卡片显示完毕，开始练习环节
        if (stage == 1) {
            stage = 2
            // 隐藏控制按钮
            binding.flashCardBottomBtnLayout.gone()
            binding.wordPageNumberLayout.gone()
            binding.actionImage.gone()
            // 生成练习环节
            cardUtil.generateExercises()
            // 显示动画
            binding.titlePageLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
            binding.titlePageLayout.visible()
            binding.mainLayout.removeAllViews()

            // The title page shows for two seconds, is then hidden, and the first exercise loads.
            runDelayed(this@FlashCardActivity, 2000L) {
                binding.titlePageLayout.gone()
                binding.titlePageLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out))
                // 两秒后显示第一张卡片
                loadNextExercise()
            }
        }
        return false
    }

    // endregion

    // region 练习卡片切换
    private fun loadNextExercise() {
        // 记录背单词时长
        recordStudyTime()

        // The progress bar is updated even when no exercise is left; a null exercise ends the
        // session through showResults.
        val currentExercise = cardUtil.nextExercise()
        updateProgress()
        if (currentExercise != null) {
            xzCard =
                CardFactory.createExerciseCard(this, currentExercise, comboCount, object : LayoutXZTFlashCard.AnswerListener {
                override fun onResult(isCorrect: Boolean?) {
                    // The answer is nullable; only true earns coins and extends the combo.
                    val delayTime: Long = if (isCorrect == true) {
                        comboCount++
                        // 显示金币
                        showCoin(currentExercise.coin.toDouble(), binding.coinNumber, binding.coinLayout, binding.comboView)
                    } else {
                        // 清零
                        comboCount = 0
                        500L
                    }
                    // 延迟切换卡片
                    runDelayed(this, delayTime) {
                        loadNextExercise()
                    }
                }
            })
            binding.mainLayout.addView(xzCard)
        } else {
            // 显示结果
            showResults()
        }
    }

    // endregion

}
