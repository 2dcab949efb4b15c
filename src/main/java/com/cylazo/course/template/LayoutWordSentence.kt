/*
 * Shows a course card for one word and then its example sentences, one page at a time. A cursor
 * drives the pages: -1 means the word page, and 0 up to the sentence count minus one means that
 * sentence's page. The host's previous and next calls move the cursor. They return false while the
 * card handles the step itself, and true once the card has no more pages in that direction. Each
 * move calls updateContent, which rewrites the shared display fields, the visible views and the
 * listen panels for the new page, while recording and playback callbacks stop each other and page
 * events are logged through the hosting course activity.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import com.cylazo.course.view.keyMap
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.CourseActivity
import com.cylazo.course.adapter.LessonDetailAdapter
import com.cylazo.event.PageEvent
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.setTextStroke
import com.cylazo.ext.DictWordHelper
import com.cylazo.font.FontRole
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import app.binding2.ActionPanelBinding
import app.binding2.WordSentencesBinding
import listener.ActionListener
import listener.AudioControl
import util.DensityUtils
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import java.util.UUID

/**
 * Different methods cast the context to CourseActivity, BaseAudioActivity and RecordAudioActivity,
 * so those paths throw unless the host is all three.
 */
@SuppressLint("ViewConstructor")
class LayoutWordSentence(
    context: Context,
    localFileDir: String,
    val lesson: LessonEntity,
    val actionView: ExerciseActionView,
    val actionPanel: ActionPanelBinding
) : BaseCardView<WordSentencesBinding>(
    context,
    WordSentencesBinding::inflate,
    localFileDir,
    lesson
), AudioControl, ActionListener {

    /**
     * A fresh random id for each card instance.
     */
    val logTag = UUID.randomUUID().toString()
    var autoJob: kotlinx.coroutines.Job? = null
    /**
     * Built at the end of init, after the try block, so this val is assigned even when the setup
     * steps throw.
     */
    val touchHelper: RecordEvaluatorListener
    private var selectedIndex: Int? = null

    /**
     * 句子的数量。
     */
    private var sentenceCount = 0
    /**
     * Page cursor: -1 shows the word, and 0 to sentenceCount - 1 shows that sentence. Only
     * canGoPrevious and canGoNext change it.
     */
    private var currentIndex = -1


    /**
     * 记录显示内容信息
     */
    var wordText = ""
    var wordPinyin = ""
    /**
     * Holds "" rather than null when the word or sentence has no audio.
     */
    var audioPath = ""
    /**
     * Copied from the word or from the current sentence, and stays null when that entity has no
     * such text.
     */
    var textChivox: String? = null
    /**
     * Set only on sentence pages, where pageEvent reports it as the page id.
     */
    var sentenceId = ""
    var isPlaying = false
    var isPaused = false
    /** The word's collect id while it is collected (CollectCallback3 sets and clears it; ActionClickListener 2 removes by it). */
    var pendingTag: Int? = null

    /**
     * 是否正在录音。
     */
    internal var isRecording = false
    /**
     * Steps back one page inside the card and returns true only when the card is already on the
     * word page, so the host can leave the card. Example: at sentence 0 the cursor becomes -1, the
     * left button is hidden and the word is drawn again.
     */
    override fun canGoPrevious(): Boolean {
        if (currentIndex >= 0) {
            if (isEventEnabled()) {
                // The leave event is logged only while the cursor is a valid sentence index.
                if (currentIndex < (lesson.word_entity?.sentences?.size ?: 0)) {
                    (context as CourseActivity).elapsedEvent(
                        pageEvent.pageType,
                        pageEvent.pageId,
                        "leave_page",
                        "prev_page"
                    )
                }
            }
            currentIndex--
            if (currentIndex < 0) {
                actionPanel.actionPanelLeft.gone()
            }
            updateContent()
            // false tells the host that the step was handled inside the card.
            return false
        }
        return true
    }

    /**
     * Steps forward one sentence. It returns true when there are no sentences or the cursor is on
     * the last one, so the host moves past the card. Example: with 3 sentences, -1 goes to 0 and 1
     * goes to 2, and at 2 the call returns true. The leave event is logged before these checks, so
     * it is also logged when the host moves on.
     */
    override fun canGoNext(): Boolean {
        if (isEventEnabled()) {
            (context as CourseActivity).elapsedEvent(
                pageEvent.pageType,
                pageEvent.pageId,
                "leave_page",
                "continue"
            )
        }
        if (sentenceCount <= 0) return true
        if (currentIndex >= sentenceCount - 1) return true
        currentIndex++
        updateContent()
        // Once past the word page a back step is always possible, so the left button is shown.
        actionPanel.actionPanelLeft.visible()
        return false
    }

    /**
     * A failure in any step inside the try prints its stack trace, and the steps after it are
     * skipped instead of the constructor throwing.
     */
    init {
        try {
            show()
            actionPanel.actionPanelListenSpeed.updateDrawables(true)
            // Read once at construction; navigation bounds come from this count, not from the live
            // list.
            sentenceCount = lesson.word_entity?.sentences?.size ?: 0
            binding.sentenceLayout.setFontRoles(
                FontRole.TEXT_SUBJECT,
                FontRole.PINYIN_SUBJECT,
                false
            )

            // Posted so that the scroll runs after layout, when sentenceLayout.top is known. It
            // scrolls to 20 dp below the top of the sentence layout.
            binding.scrollView.post {
                binding.scrollView.scrollTo(
                    0,
                    binding.sentenceLayout.top + DensityUtils.dp2px(context, 20)
                )
            }
            val help = lesson.word_entity?.help
            if (!help?.content.isNullOrEmpty()) {
                // After 2 seconds the tag marks the help as available. The tips appear right away
                // only if the word page is still showing, and updateContent shows them again
                // whenever the word page returns.
                runDelayed(2000L) {
                    binding.helpTipsLayout.tag = 1
                    if (currentIndex < 0) {
                        binding.helpTipsLayout.visible()
                    }
                }
            }

            if (isEventEnabled()) {
                (context as CourseActivity).elapsedEvent(
                    pageEvent.pageType,
                    pageEvent.pageId,
                    "enter_page",
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        touchHelper = RecordEvaluatorListener(this, context)
    }

    /**
     * Toggles only the translation of the current page: tr on the word page, trSentence on
     * sentence pages.
     */
    override fun onOptionChanged(show: Boolean) {
        if (show) {
            if (currentIndex < 0) {
                binding.tr.visible()
            } else {
                binding.trSentence.visible()
            }
        } else {
            if (currentIndex < 0) {
                binding.tr.gone()
            } else binding.trSentence.gone()
        }
    }

    /** First setup step of the card: the delayed help, as the other templates start. */
    private fun show() = showDelayed()

    override fun getSupportHints(): LessonHelp? = null

    /**
     * When recording starts, the restart is scheduled, the recording panel is hidden and the
     * player and both listen panels are stopped. When recording stops, only the flag changes.
     */
    override fun onStateChanged(recording: Boolean) {
        isRecording = recording
        if (isRecording) {
            (context as RecordAudioActivity).scheduleRestart()
            actionPanel.recordingPanel.gone()
            (context as BaseAudioActivity).stopPlayer()
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
        }
    }

    /**
     * The word's pinyin follows the ready flag only on the word page, while the sentence pinyin
     * always follows it.
     */
    override fun onTemplateReady(ready: Boolean) {
        if (currentIndex < 0) {
            binding.pinyin.visibleIf(ready)
        }
        binding.sentenceLayout.setPinyinVisible(ready)
    }

    /** A listen panel starts playing: a recording in progress is stopped first. */
    fun onRecordingChanged(activity: BaseAudioActivity, recording: Boolean, source: String) {
        if (recording) {
            activity.stopRecord()
        }
    }

    /**
     * While the speed panel is visible, the normal listen panel's drawables are always set with
     * false. Otherwise they follow the recording flag.
     */
    override fun onRecordingChanged(recording: Boolean) {

        if (actionPanel.actionPanelListenSpeed.visibility == View.VISIBLE) {
            actionPanel.actionPanelListen.updateDrawables(false)
        } else {
            actionPanel.actionPanelListen.updateDrawables(recording)
        }
    }

    /**
     * Computed on each read from the cursor, so events logged after a move carry the new page's
     * type and id.
     */
    override val pageEvent: PageEvent
        get() {
            return if (currentIndex < 0) {
                PageEvent(lesson.word_entity?.id?.toString(), "word")
            } else {
                PageEvent(sentenceId, "word_sentence")
            }
        }

    /**
     * 配置听力播放面板
     * @param path 音频路径
     * @param source 音频来源
     * @param isDefaultSpeed 是否循环播放
     */
    fun setupListenPanel(path: String, source: String, isDefaultSpeed: Boolean) {
        // The same listener serves both panels: when either starts, it stops a recording in
        // progress and the speech evaluator.
        val listener: () -> Unit = {
            onRecordingChanged(
                (context as BaseAudioActivity),
                isRecording,
                source
            )
            //播放音频时停止语音评测
            EvaluatorUtil.stopEvaluator()
        }
        actionPanel.actionPanelListen.setCirclePlay(isDefaultSpeed)
        // The speed panel always loops. Only the normal panel's looping comes from the parameter.
        actionPanel.actionPanelListenSpeed.setCirclePlay(true)

        actionPanel.actionPanelListen.setOnActionListener(listener)
        actionPanel.actionPanelListenSpeed.setOnActionListener(listener)

        actionPanel.actionPanelListen.mPath = path
        actionPanel.actionPanelListenSpeed.mPath = path
        actionPanel.actionPanelListen.setFromUser2(false)
    }

    /**
     * Redraws the card for the current cursor and refreshes wordText, wordPinyin, textChivox and
     * audioPath, plus sentenceId on sentence pages. Call it after every cursor change, because the
     * views are not updated anywhere else.
     */
    fun updateContent() {
        // The end icon marks the last page. With no sentences, sentenceCount - 1 is -1, so the
        // word page itself gets the end icon.
        if (currentIndex == sentenceCount - 1) {
            actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
        } else {
            actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
        }
        // Word page: the word's own fields fill the shared state, and the word audio is loaded
        // into the normal panel while the speed panel is hidden.
        if (currentIndex < 0) {
            //显示单词
            submitRecordingScore("${lesson.word_entity?.id}", "word")
            actionPanel.actionPanelWrite.visible()
            actionPanel.actionPanelListen.visible()
            actionPanel.actionPanelListenSpeed.gone()

            wordText = lesson.word_entity?.text.toString()
            wordPinyin = lesson.word_entity?.pinyin.toString()
            textChivox = lesson.word_entity?.text_chivox
            audioPath = lesson.word_entity?.audio ?: ""
            binding.sentenceView.gone()
            binding.trSentence.gone()
            if (binding.helpTipsLayout.tag == 1) {
                binding.helpTipsLayout.visible()
            }
            // A word without its own image borrows the first non-empty sentence image. The
            // borrowed value is written into the word entity, so it is kept for later visits.
            if (lesson.word_entity?.image.isNullOrEmpty() && lesson.word_entity != null) {
                lesson.word_entity?.image = lesson.word_entity?.sentences?.firstOrNull {
                    it.image.isNullOrEmpty().not()
                }?.image
            }
            if (!TextUtils.isEmpty(lesson.word_entity?.image)) {
                binding.image.loadImageFromDirDefault(localFileDir, lesson.word_entity?.image)
                binding.imageAlpha.visibleIf(nightMode)
            } else {
                binding.image.gone()
                binding.imageAlpha.gone()
                // Without an image the content is centred both ways. Sentence pages that have an
                // image set it back to horizontal centring.
                binding.contentLayout.gravity = Gravity.CENTER
            }
            binding.pinyin.bindText(lesson.word_entity?.pinyin)
            binding.pinyin.visibleIf(
                AppContextHolder.getApp().getSharedPreferences(
                    "CylaZo", Context.MODE_PRIVATE
                ).getBoolean("showPinYin", true)
            )
            binding.word.setTextStroke()
            binding.word.bindText(lesson.word_entity?.text)

            // Labels are shown only when the word has them. The string is split on "|", so "a|b"
            // gives two chips laid out in wrapping rows.
            if (!lesson.word_entity?.classifyLabel.isNullOrEmpty()) {
                val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                layoutManager.setFlexDirection(0)
                layoutManager.setFlexWrap(1)
                binding.classifyRecyclerView.layoutManager = layoutManager
                binding.classifyRecyclerView.visible()
                val split = lesson.word_entity?.classifyLabel.toString()
                    .split("|")
                binding.classifyRecyclerView.adapter =
                    LessonDetailAdapter(split)
            }
            binding.tr.text = lesson.word_entity?.translation?.text
            // The preference defaults to true, so the translation shows unless it has been turned
            // off.
            val trShowOrHint = AppContextHolder.getApp().getSharedPreferences(
                "CylaZo", Context.MODE_PRIVATE
            ).getBoolean("trShowOrHint", true)
            if (trShowOrHint) {
                binding.tr.visible()
            } else {
                binding.tr.gone()
            }
            // 播放音频
            setupListenPanel(
                lesson.word_entity?.audio.toString(),
                "vocabLearn_voice",
                AppContextHolder.getApp().getSharedPreferences(
                    "CylaZo", Context.MODE_PRIVATE
                ).getBoolean("speedSelect", false)
            )
        } else {
            binding.helpTipsLayout.gone()
            actionPanel.actionPanelWrite.gone()
            actionPanel.actionPanelListenSpeed.visible()
            // Guards the list access with the count read at construction.
            if (currentIndex < sentenceCount) {
                // A null sentence at this index leaves the page as the previous step drew it.
                lesson.word_entity?.sentences?.get(currentIndex)?.let { sentence ->
                    wordText = sentence.text.toString()
                    wordPinyin = sentence.pinyin.toString()
                    textChivox = sentence.text_chivox
                    audioPath = sentence.audio ?: ""
                    sentenceId = sentence.sid.toString()
                    submitRecordingScore(sentenceId, "sentence")
                    if (this.isEventEnabled()) {
                        (context as CourseActivity).elapsedEvent(
                            pageEvent.pageType,
                            pageEvent.pageId
                        )
                    }

                    //显示句子时隐藏拼音和单词
                    binding.pinyin.gone()
                    binding.word.gone()
                    binding.classifyRecyclerView.gone()
                    binding.sentenceView.visible()
                    //显示句子
                    context.let {
                        // A sentence without audio hides both listen panels. With audio, both
                        // panels get the sentence path, and the normal panel does not loop.
                        if (!TextUtils.isEmpty(sentence.audio)) {
                            actionPanel.actionPanelListen.visible()
                            actionPanel.actionPanelListenSpeed.visible()
                            setupListenPanel(sentence.audio.toString(), "vocabLearn_sentence_click_voice", false)
                        }else {
                            actionPanel.actionPanelListen.gone()
                            actionPanel.actionPanelListenSpeed.gone()
                        }
                    }
                    // The reverse of the word fallback: a sentence without an image takes the
                    // word's image, and the value is written into the sentence.
                    if (sentence.image.isNullOrEmpty()) {
                        sentence.image = lesson.word_entity?.image
                    }
                    if (!TextUtils.isEmpty(sentence.image)) {
                        binding.contentLayout.gravity = Gravity.CENTER_HORIZONTAL
                        binding.image.loadImageFromDirDefault(localFileDir, sentence.image)
                    } else {
                        binding.image.gone()
                        binding.contentLayout.gravity = Gravity.CENTER
                        // The 58 dp top margin is applied only when the pinyin view has
                        // LinearLayout params; any other params are left unchanged.
                        val layoutParams = binding.pinyin.layoutParams
                        val lp = if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams
                        } else null
                        lp?.topMargin = DensityUtils.dp2px(context, 58)
                    }
                    binding.tr.gone()
                    binding.trSentence.text = sentence.translation?.text ?: ""
                    if (AppContextHolder.getApp().getSharedPreferences(
                            "CylaZo", Context.MODE_PRIVATE
                        ).getBoolean("trShowOrHint", true)
                    ) {
                        binding.trSentence.visible()
                    } else {
                        binding.trSentence.gone()
                    }
                    // Highlight colours start with the word's own text in orange, and then the
                    // sentence key map is added. A key-map entry for the same text therefore
                    // replaces the orange.
                    val colors = hashMapOf<String, String>()
                    colors[lesson.word_entity?.text ?: ""] = "#FEAC2B"
                    colors.putAll(sentence.keyMap)
                    binding.sentenceLayout.setSentenceData(4, sentence.text, sentence.pinyin, colors, true)
                    binding.sentenceLayout.setPinyinVisible(
                        AppContextHolder.getApp().getSharedPreferences(
                            "CylaZo", Context.MODE_PRIVATE
                        ).getBoolean("showPinYin", true)
                    )
                    // A tap on a word logs the click first and then opens that word's dictionary
                    // popup. A null word stops right after the log.
                    binding.sentenceLayout.setOnItemClickListener { _, str ->
                        if (isEventEnabled()) {
                            (context as CourseActivity).elapsedEvent(
                                pageEvent.pageType,
                                pageEvent.pageId,
                                "click_word",
                                null
                            )
                        }
                        str ?: return@setOnItemClickListener
                        context.checkWordDetail(str)
                    }
                }
            }
        }
    }

    /** A tapped word of the sentence: its dictionary popup over the sentence. */
    private fun Context.checkWordDetail(word: String) {
        // The popup is anchored on the sentence layout and marked as coming from a sentence, with
        // the lesson id passed as text.
        DictWordHelper.showWordPopup(
            modelWord, lesson.id.toString(), "sentence", binding.sentenceLayout, word, "", fromSentence = true
        )
    }

}
