/*
 * Shows one lesson entry, a word or a sentence, as a card in a list. bind fills in the text,
 * pinyin, translation, media and audio players from a LessonEntity. bindRecord overlays a
 * recording's score and per-character results, and setActive switches the card between its
 * expanded current state and a collapsed one. The calls share state through fields: the media
 * views' tags record what bind found, recordInfo decides how setActive colors the text, and
 * current gates the blurry cover. updateBlurry builds that cover from the measured flow children,
 * so it has to run after layout.
 */
package com.cylazo.discover.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import audio.AudioFileReader
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.font.FontRole
import com.cylazo.model.AiRole
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.RecordInfo
import com.cylazo.util.AppSettings
import app.binding2.StudyItemBinding
import app.binding2.StudyItemBlurryBinding
import ui.ViewUtils
import util.DensityUtils

class StudyItemView : LinearLayout {
    companion object {
        const val defaultInt = 0

        /**
         * Exposed to Java as StudyItemView.updateBlurryOf(view); being inside the class, the
         * private extension below can reach private fields such as blurryViews and pinYinVisible.
         */
        @JvmStatic
        @JvmName("updateBlurryOf")
        fun updateBlurry(view: StudyItemView) = view.updateBlurry()

        // Builds one blurry cover per text line, sized to the line's total width
        private fun StudyItemView.updateBlurry() {
            val views = binding
            // Each entry is the summed width of one visual row of flow children; a child laid out
            // at x 0 marks the start of a new row.
            val childList = ArrayList<Int>()
            // Old covers are removed first so repeated calls do not stack rows.
            views.flowBlurryLayout.removeAllViews()
            var lineWidth = 0
            val childCount = views.flowLayout.recyclerView?.childCount ?: 0
            for (i in 0 until childCount) {
                val childView = views.flowLayout.recyclerView?.getChildAt(i)
                // Example: children at x 0, 100, 0 with widths 100, 80, 50 yield rows [180, 50]. A
                // null child is not at x 0 and adds width 0.
                if ((childView?.x) == 0f) {
                    if (lineWidth > 0) {
                        childList.add(lineWidth)
                    }
                    lineWidth = 0
                }
                lineWidth += (childView?.width ?: 0)
            }
            // Flushes the last row, which no following x-0 child closes.
            if (lineWidth > 0) {
                childList.add(lineWidth)
            }
            // Cleared and refilled in step with the layout, so setPinYinVisible only touches
            // covers that are currently shown.
            blurryViews.clear()
            childList.forEach {
                val blurryView = StudyItemBlurryBinding.inflate(LayoutInflater.from(context))
                ViewUtils.setVisible(blurryView.blurry1View, pinYinVisible)
                views.flowBlurryLayout.addView(
                    blurryView.root,
                    LinearLayout.LayoutParams(
                        it,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                blurryViews.add(blurryView.blurry1View)
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection,
     * passing this card as parent without attaching it. The root is then added by hand.
     */
    val binding: StudyItemBinding = run {
        val view = StudyItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(context),
            this,
            false
        ) as StudyItemBinding
        addView(view.root)
        view
    }

    var uuid = ""
    /**
     * Cover views from the last updateBlurry, which setPinYinVisible toggles.
     */
    private val blurryViews = arrayListOf<View>()
    var current = false
    /**
     * Read once at construction; updateBlurry uses it to style new covers, and setPinYinVisible
     * keeps it current.
     */
    private var pinYinVisible = AppContextHolder.getContext()
        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
        .getBoolean("showPinYin", true)
    var mText = ""
    var pinyin = ""
    var audio = ""
    var chiVoxValue = ""

    /**
     * Runs after binding's initializer only because it is declared below it; Kotlin runs
     * initializers in declaration order.
     */
    init {
        binding.flowLayout.setFontRole(
            FontRole.TEXT_SUBJECT,
            FontRole.PINYIN_SUBJECT,
            false,
        )
    }

    /**
     * AppSettings.nightMode wins when non-null, otherwise the stored nightSwitch value is used. It
     * is fixed for the card's lifetime and chooses every color pair below.
     */
    private val nightMode: Boolean =
        (AppSettings.nightMode
            ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getBoolean("nightSwitch", false))
    /**
     * Returned from setActive to the caller.
     */
    var notSpeak = false
    var intro = false
        private set
    /**
     * Pushed into the flow adapter only while the card is active; collapsing forces false.
     */
    private var sentenceMode = false
    /**
     * When true, bindRecord accepts records whose uuid differs from this card's and never starts
     * playback.
     */
    private var report = false
    var recordInfo: RecordInfo? = null
        private set
    /**
     * Kept so bindRecord can store a record back on the entity, letting a later bind restore it.
     */
    private var lessonEntity: LessonEntity? = null

    fun setReport(report: Boolean) {
        this.report = report
    }

    fun bind(entity: LessonEntity, isCurrent: Boolean) {
        val views = binding
        lessonEntity = entity
        // Other entity types call neither setter, so the card keeps its previous content, though
        // pinyin and the record are still applied.
        when (entity.entity_type) {
            "enrichment_word" -> {
                val word = entity.enrichment_word_entity
                word?.let { setWord(it) }
            }

            "enrichment_sentence" -> {
                val sentence = entity.enrichment_sentence_entity
                sentence?.let { setSentence(it) }
            }
        }
        if (isCurrent) {
            // Posted so the flow children have their positions and widths when updateBlurry reads
            // them.
            views.flowLayout.post { updateBlurry() }
        }
        views.flowLayout.showPinyin(AppContextHolder.getContext()
            .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getBoolean("showPinYin", true))
        // Passes false for isFromUser so that rebinding a stored record never triggers playback.
        if (entity.recordInfo != null) {
            bindRecord(entity.recordInfo!!, false)
        }
    }

    private fun setWord(m: LessonWordGrammarEntity) {
        val views = binding
        sentenceMode = false
        notSpeak = false
        // Words carry no role, so the role row is always hidden.
        setRole(null)
        mText = m.text ?: ""
        pinyin = m.pinyin ?: ""
        audio = m.audio ?: ""
        chiVoxValue = m.text_chivox ?: ""
        val classifyColor = if (nightMode) "#26F0F5F9" else "#C1C1C1"
        // The span colors only the label part. Example: label "n." colors the first two
        // characters. A null label or translation appears as the text "null", and a null label
        // gives a zero-length span.
        val boundarySpannableString = SpannableString("${m.classifyLabel} ${m.translation?.text}")
        boundarySpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(classifyColor)),
            0,
            m.classifyLabel?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        views.subContentView.text = boundarySpannableString
        ViewUtils.visible(views.subContentView)
        views.flowLayout.setContent(
            4,
            mText,
            pinyin,
            showResult = false,
        )
        // 设置Flow默认文字颜色
        views.flowLayout.setTextColorRes(R.color.dy_txt_l3)
        views.flowLayout.setColorRes(R.color.dy_txt_l3, false)

        // One drawable instance becomes the background of both players.
        val defaultBg = if (nightMode) "#3B3C3E" else "#F7F8F8"
        val retryBg = GradientDrawable()
        retryBg.setColor(Color.parseColor(defaultBg))
        retryBg.cornerRadius = 200f
        views.audioPlayView.canContinue = true
        views.audioPlayView.background = retryBg
        views.audioPlayView.mPath = audio
        views.audioPlayView.setAiPlayJson(
            false,
            AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getBoolean("speedSelect", false)
        )
        views.userPlayView.setAiPlayJson(true, false)
        views.userPlayView.background = retryBg
        views.bottomLayout.tag = 1

        // An image path containing .json goes to the Lottie view; any other non-empty path goes to
        // the image view. The tag 1 lets setActive show the view later.
        if (!m.image.isNullOrEmpty() && m.image?.contains(".json") == true ) {
            views.animationView.tag = 1
            views.animationView.loadLottie(m.image)
        } else if (!m.image.isNullOrEmpty()) {
            views.image.tag = 1
            // Keeps a 335:190 width-to-height ratio on the width left after the margin. Example:
            // width 1080 minus 114 gives 966 × 190 / 335 = 547 in integer math.
            views.image.layoutParams.height = (App.screenWidth - DensityUtils.dp(context, 38)) * 190 / 335
            views.image.loadImage(m.image, 0, 0)
        } else {
            // Tag 0 keeps both media views hidden when setActive runs.
            ViewUtils.gone(views.image)
            views.image.tag = 0

            ViewUtils.gone(views.animationView)
            views.animationView.tag = 0
        }

        // The video view uses the same tag scheme; setActive stops it on collapse only when the
        // tag is 1.
        if (!m.video.isNullOrEmpty()) {
            views.videoView.tag = 1
            views.videoView.loadVideo(m.video)
        }else {
            ViewUtils.gone(views.videoView)
            views.videoView.tag = 0
        }
    }

    private fun setSentence(m: LessonSentence) {
        val views = binding
        // setWord resets sentenceMode to false, so a view rebound from a sentence to a word
        // leaves sentence mode.
        sentenceMode = true
        setRole(m.role)
        // Only a value of exactly 1 marks the sentence as not spoken.
        notSpeak = m.not_speak == 1
        mText = m.text ?: ""
        pinyin = m.pinyin ?: ""
        audio = m.audio ?: ""
        chiVoxValue = m.text_chivox ?: ""
        (views.subContentView.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = 0
        (views.subContentView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.START
        (views.flowLayout.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.START
        (views.flowBlurryLayout.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.START

        // Unlike setWord, no classify label is prefixed here; only the translation is shown.
        ViewUtils.setText(views.subContentView, m.translation?.text)
        views.flowLayout.setContent(
            4,
            mText,
            pinyin,
            showResult = false,
            from = "discover",
        )
        views.flowLayout.setColorRes(R.color.dy_txt_l3, false)

        val defaultBg = if (nightMode) "#3B3C3E" else "#F7F8F8"
        val retryBg = GradientDrawable()
        retryBg.setColor(Color.parseColor(defaultBg))
        retryBg.cornerRadius = 200f
        views.audioPlayView.canContinue = true
        views.audioPlayView.background = retryBg
        views.audioPlayView.mPath = audio
        views.audioPlayView.setAiPlayJson(
            false,
            AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getBoolean("speedSelect", false)
        )
        views.userPlayView.setAiPlayJson(true, false)
        views.userPlayView.background = retryBg

        if (!m.image.isNullOrEmpty() && m.image?.contains(".json") == true) {
            views.animationView.tag = 1
            views.animationView.loadLottie(m.image)
        } else if (!m.image.isNullOrEmpty()) {
            views.image.tag = 1
            views.image.layoutParams.height = (App.screenWidth - DensityUtils.dp(context, 38)) * 190 / 335
            views.image.loadImage(m.image, 0, 0)
        } else {
            ViewUtils.gone(views.image)
            views.image.tag = 0

            ViewUtils.gone(views.animationView)
            views.animationView.tag = 0
        }

        if (!m.video.isNullOrEmpty()) {
            views.videoView.tag = 1
            // Sentence videos hide the volume control; word videos leave it as it is.
            ViewUtils.gone(views.videoView.binding.volumeView)
            views.videoView.loadVideo(m.video)
        } else {
            ViewUtils.gone(views.videoView)
            views.videoView.tag = 0
        }
        // Only sentences set intro; setWord leaves the previous value untouched.
        intro = m.sentence_type == "intro"
    }

    /**
     * A null role hides the row; otherwise it shows the avatar and the name, with "" for a missing
     * name.
     */
    private fun setRole(role: AiRole?) {
        val views = binding
        if (role == null) {
            ViewUtils.gone(views.roleLayout)
            return
        }
        ViewUtils.visible(views.roleLayout)
        views.avatar.loadUserAvatar(role.avatar)
        views.nickNameView.text = role.name ?: ""
    }

    /**
     * isFromUser marks a fresh recording, which may start playback; restored records pass false.
     */
    fun bindRecord(item: RecordInfo, isFromUser: Boolean) {
        val views = binding
        // Records for another card are dropped unless report mode is on.
        if (item.uuid != uuid && !report) return
        recordInfo = item
        lessonEntity?.recordInfo = item
        val chiVoxItem = item.chiVoxInfo
        // Per-character results recolor the flow text when the record has them.
        if (chiVoxItem?.list != null) {
            views.flowLayout.setTextResultChiVox(chiVoxItem.list!!)
        }
        // toInt truncates, so 59.9 becomes 59 and takes the lower branch, while 60.0 takes the
        // upper one. The same number fills both score views.
        val score = item.recordScore.toInt()
        if (score >= 60) {
            views.scoreView.setTextColor(Color.parseColor("#56c772"))
            views.scoreHintView.setTextColor(Color.parseColor("#56c772"))
            views.scoreView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#1A56C772"))
                cornerRadius = DensityUtils.dp(context, 30).toFloat()
            }
            views.scoreHintView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#1A56C772"))
                cornerRadius = DensityUtils.dp(context, 30).toFloat()
            }
        } else {
            views.scoreView.setTextColor(Color.parseColor("#FF6969"))
            views.scoreHintView.setTextColor(Color.parseColor("#FF6969"))
            views.scoreView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#1AFF6969"))
                cornerRadius = DensityUtils.dp(context, 30).toFloat()
            }
            views.scoreHintView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#1AFF6969"))
                cornerRadius = DensityUtils.dp(context, 30).toFloat()
            }
        }
        ViewUtils.setText(views.scoreView, "$score")
        views.scoreHintView.text = "$score"
        views.userPlayView.mPath = item.path
        // The waveform arrives through the callback and is set on the user player when it is
        // delivered.
        AudioFileReader.getWaveform(item.path) { binding.userPlayView.setWaveform(it) }
        ViewUtils.visible(views.userPlayView)
        // Playback is attempted only for fresh recordings outside report mode, and only when the
        // host is a BaseAudioActivity.
        if (isFromUser && !report) {
            if (this.context is BaseAudioActivity) {
                val playMyAudio = AppContextHolder.getContext()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getBoolean("playMyAudio", true)
                (context as BaseAudioActivity).playWithBackCallback {
                    if (playMyAudio) {
                        binding.audioPlayView.setFromUser2(false)
                    }
                }
                // With playMyAudio on, the user's recording plays; otherwise the reference audio
                // plays directly.
                if (playMyAudio) {
                    views.userPlayView.setFromUser2(false)
                } else {
                    views.audioPlayView.setFromUser2(false)
                }
            }
        }
        // Shows the real flow text and hides the cover, so new results are visible.
        updateFlowVisibility(false)
    }

    fun updateFlowVisibility(isBlurry: Boolean) {
        val views = binding
        // The cover shows only while blurring is asked for and the card is current; flowLayout
        // hides whenever isBlurry is true. A non-current card asked to blur therefore shows
        // neither.
        ViewUtils.setVisible(views.flowBlurryLayout, isBlurry && current)
        ViewUtils.setVisible(views.flowLayout, !isBlurry)
    }

    /**
     * Writes current before anything else, because updateFlowVisibility reads it for the cover.
     */
    fun setActive(isActive: Boolean, isStop: Boolean, animation: Boolean): Boolean {
        val views = binding
        current = isActive
        if (isActive) {
            updateFlowVisibility(false)
            ViewUtils.gone(views.scoreHintView)
            val backgroundColor = if (nightMode) "#303132" else "#FFFFFF"
            val radius = DensityUtils.dp(context, 13)
            val backDrawable = GradientDrawable()
            backDrawable.setColor(Color.parseColor(backgroundColor))
            backDrawable.cornerRadius = radius.toFloat()
            background = backDrawable
            // isStop makes the reference player call setFromUser2(false) on activation.
            if (isStop) {
                views.audioPlayView.setFromUser2(false)
            }
            // Without a record the flow returns to plain text colors; with one it reapplies the
            // stored per-character results.
            if (recordInfo == null) {
                // 恢复Flow默认文字颜色
                views.flowLayout.setColorRes(null, false)
                views.flowLayout.setTextColorRes(R.color.dy_txt_l1)
            } else {
                if (recordInfo?.chiVoxInfo?.list != null) {
                    views.flowLayout.setTextResultChiVox(recordInfo?.chiVoxInfo?.list!!)
                }
            }
            // The adapter receives sentenceMode and refreshes; collapsing below forces it to
            // false.
            views.flowLayout.adapter?.let {
                it.sentenceMode = sentenceMode
                it.refresh()
            }
        }
        else {
            // Tag 1 means bind loaded a video, so only then is it stopped.
            if (views.videoView.tag == 1) {
                views.videoView.stop()
            }
            updateFlowVisibility(animation)
            views.flowLayout.adapter?.let {
                it.sentenceMode = false
                it.refresh()
            }
            // Collapsed cards use the dim text color, and the background is cleared so only the
            // active card is drawn as a rounded panel.
            views.flowLayout.setColorRes(R.color.dy_txt_l3, true)
            background = null
            // The small score hint appears on collapsed cards only when a record exists;
            // activation hides it.
            ViewUtils.setVisible(views.scoreHintView, recordInfo != null)
        }
        // Media views appear only on the active card and only when bind tagged them with 1.
        ViewUtils.setVisible(views.image, isActive && views.image.tag == 1)
        ViewUtils.setVisible(views.videoView, isActive && views.videoView.tag == 1)
        ViewUtils.setVisible(views.animationView, isActive && views.animationView.tag == 1)
        ViewUtils.setVisible(views.bottomLayout, isActive)
        ViewUtils.setVisible(views.clickItemView, !isActive)
        // Returns the sentence's not-speak flag; words always report false.
        return notSpeak
    }

    /**
     * Stores the flag so covers built by later updateBlurry calls match, and updates the existing
     * covers now.
     */
    fun setPinYinVisible(isVisible: Boolean) {
        pinYinVisible = isVisible
        binding.flowLayout.showPinyin(isVisible)
        blurryViews.forEach {
            ViewUtils.setVisible(it, isVisible)
        }
    }

    /**
     * clickItemView is visible only while the card is inactive, per setActive, so the callback
     * fires for collapsed cards.
     */
    fun setItemClickListener(back: () -> Unit) {
        binding.clickItemView.setOnClickListener { back() }
    }

}
