/*
 * Builds the grammar lesson page for one LessonEntity. The init block fills the header from
 * grammar_entity: image, explanation, mastery progress, HSK and lesson tags, and audio. It also
 * wires the shared action panel and the collect icon, then builds the example-sentence pager.
 * refreshExamples groups the entity's sentences and installs a fresh GrammarSentencePagerAdapter,
 * and the option and display callbacks either rebuild that adapter or notify it. The collect
 * status is requested at most once per instance through ApiClient.
 */
package com.cylazo.course.template

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.widget.ImageView
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.PageChangeListener
import com.cylazo.course.adapter.GrammarSentencePagerAdapter
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings as AppPrefs
import util.dpToPx as dp2px
import app.binding2.ActionPanelBinding
import app.binding2.GrammarLayoutBinding
import ui.hide as gone
import app.ui3.setTextOrHide as setContent
import ui.splitWords as toHintList
import ui.show as visible
import listener.AudioControl
import listener.ActionListener

class LayoutGrammar(
    context: Context, localFileDir: String, val m: LessonEntity,
    private val actionPanel: ActionPanelBinding, val actionImage: ImageView, private val lessonWords: LessonWords?
) : ExerciseTemplateView<GrammarLayoutBinding>(
    context,
    GrammarLayoutBinding::inflate,
    localFileDir,
    m
), AudioControl, ActionListener {

    /**
     * Index of the shown example group; refreshExamples resets it to 0, and the label shows it
     * plus one.
     */
    var sentenceIndex = 0
    var sentencePagerAdapter: GrammarSentencePagerAdapter? = null
    /**
     * Set by the first loadCollectStatus call, so later calls return at once.
     */
    var collectRequested = false

    var draftText = ""

    /** The collect id under the name the collect callbacks set (draftText holds it). */
    var collectId: String
        get() = draftText
        set(value) {
            draftText = value
        }

    val collectView: ImageView get() = actionImage
    val uuid: String = java.util.UUID.randomUUID().toString()

    /**
     * Both directions are always allowed on this page.
     */
    override fun canGoPrevious(): Boolean = true

    override fun canGoNext(): Boolean = true

    init {
        // Only the progress background color depends on night mode; the three bar colors are
        // fixed.
        val lineColor = if (AppPrefs.isNightMode())
            Color.parseColor("#1AE5E9EB")
        else
            Color.parseColor("#E5E9EB")
        val mainColor = Color.parseColor("#5CD47A")
        val goodColor = Color.parseColor("#FEAC2B")
        val badColor = Color.parseColor("#F76B6B")
        // Any exception during setup is printed, and the remaining steps are skipped, so the page
        // can be left partly built.
        try {
            binding.apply {
                showDelayed()
                if (!TextUtils.isEmpty(m.grammar_entity?.image)) {
                    imageView.loadImageFromDirDefault(localFileDir, m.grammar_entity?.image)
                    imageView.setOnClickListener(SwitchClickListener(context, 10, localFileDir, this@LayoutGrammar))
                }
                if (AppPrefs.isRtlLanguage()) {
                    explain.setContent(m.grammar_entity?.explain?.withRtlMark())
                } else {
                    explain.setContent(m.grammar_entity?.explain)
                }
                classifyLabel.setContent(m.grammar_entity?.classifyLabel)
                m.grammar_entity?.let {
                    // A non-null master shows the mastered icon. Otherwise mastery chooses, and a
                    // null mastery becomes -1, which hides both views.
                    if (it.master != null) {
                        grammarMasteredIcon.visible()
                        grammarMasterProgress.gone()
                    } else {
                        val grammarProgress = it.mastery ?: -1
                        if (grammarProgress >= 0) {
                            grammarMasterProgress.visible()
                            grammarMasteredIcon.gone()
                            grammarMasterProgress.bgColor = lineColor
                            // The thresholds pick the bar color: mastery 95 gets mainColor, 75
                            // gets goodColor and 40 gets badColor.
                            when {
                                grammarProgress >= 90 -> grammarMasterProgress.progressColor = mainColor
                                grammarProgress >= 60 -> grammarMasterProgress.progressColor = goodColor
                                else -> grammarMasterProgress.progressColor = badColor
                            }
                            grammarMasterProgress.updateProgress(grammarProgress)
                            grammarMasterProgress.setOnClickListener(MultiClickListener(context, grammarProgress, it, 9))
                        } else {
                            grammarMasterProgress.gone()
                            grammarMasteredIcon.gone()
                        }
                    }
                    if (!it.hsk_level.isNullOrEmpty()) {
                        // RoundRectShape reads corner pairs clockwise from top-left, so the zeros
                        // keep the top corners square and only the bottom ones are rounded by 6
                        // dp.
                        val bW = context.dp2px(6f).toFloat()
                        hskLevelView.background = ShapeDrawable().apply {
                            shape = RoundRectShape(floatArrayOf(0f, 0f, 0f, 0f, bW, bW, bW, bW), null, null)
                            paint.color = Color.parseColor(if (AppPrefs.isNightMode()) "#363738" else "#EEEFF2")
                        }
                        // A space is inserted after each "HSK", so "HSK3" is shown as "HSK 3".
                        hskLevelView.setContent(it.hsk_level?.replace("HSK", "HSK ") ?: "")
                    } else {
                        hskLevelView.gone()
                    }

                    // The lesson tag needs both level and num: level "2" with num "5" gives
                    // "L2-5".
                    if (!it.lesson?.level.isNullOrEmpty() && !it.lesson?.num.isNullOrEmpty()) {
                        val bW = context.dp2px(6f).toFloat()
                        lessonView.background = ShapeDrawable().apply {
                            shape = RoundRectShape(floatArrayOf(0f, 0f, 0f, 0f, bW, bW, bW, bW), null, null)
                            paint.color = Color.parseColor("#1A19B0F8")
                        }
                        lessonView.setContent("L" + it.lesson?.level + "-" + it.lesson?.num)
                    } else {
                        lessonView.gone()
                    }
                }

                headContentLayout.post(com.google.android.material.button.b(this@LayoutGrammar, 17))
                // On this page only the right panel button is shown; listen and speak are hidden.
                actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
                actionPanel.root.visible()
                actionPanel.actionPanelRight.visible()
                actionPanel.actionPanelListen.gone()
                actionPanel.actionPanelSpeak.gone()
                // The collect icon starts with the not-collected image before the status request
                // is sent.
                actionImage.setImageResource(R.mipmap.lesson_collect_no)
                loadCollectStatus()
                actionImage.setOnClickListener(androidx.media3.ui.i_2(this@LayoutGrammar, 23))
                // refreshExamples must run before the two calls below, so that their adapter
                // notifications reach the adapter it creates.
                refreshExamples()
                onTemplateReady(AppPrefs.getBooleanPref("showPinYin", true))
                onRecordingChanged(AppPrefs.getBooleanPref("speedSelect", false))

                // The play view is shown and given a path only when grammar_entity.audio is
                // non-empty.
                if (!TextUtils.isEmpty(m.grammar_entity?.audio)) {
                    playView.visible()
                    playView.mPath = m.grammar_entity?.audio.toString()
                    playView.setFromUser2(false)
                    playView.setOnActionListener(ExerciseTemplateHelper())
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onOptionChanged(isCleared: Boolean) {
        // Stores the option as trShowOrHint in the CylaZo preferences, then rebuilds the pager
        // with a new adapter.
        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
        val editor = sharedPreferences!!.edit()
        editor.putBoolean("trShowOrHint", isCleared)
        editor.apply()
        refreshExamples()
    }

    override fun getSupportHints(): LessonHelp? = m.grammar_entity?.help

    override fun onStateChanged(isToNative: Boolean) {
        // Only the switch to native acts. The context must be both a RecordAudioActivity and a
        // BaseAudioActivity, or the casts throw.
        if (isToNative) {
            (context as RecordAudioActivity).scheduleRestart()
            actionPanel.recordingPanel.gone()
            (context as BaseAudioActivity).stopPlayer()
            actionPanel.actionPanelListen.stop()
        }
    }

    override fun onTemplateReady(
        showPinyin: Boolean) {
        // Notifies whichever adapter the pager currently holds; before one is set, only the pinyin
        // layout changes.
        binding.pinyinLayout.setPinyinVisible(showPinyin)
        binding.sentenceViewPager.adapter?.notifyDataSetChanged()
    }

    override fun onRecordingChanged(
        isRecording: Boolean) {

        // Before refreshExamples has built an adapter, only the play view is updated.
        binding.playView.updateDrawables(isRecording)
        sentencePagerAdapter?.notifyDataSetChanged()
    }

    fun loadCollectStatus() {
        if (collectRequested) return
        collectRequested = true
        // Type and id are sent as strings, so a null value becomes "null".
        val type = m.entity_type.toString()
        val entityId = m.entity_id.toString()
        val callback = CollectCallback(this, context, 1)
        // Type and id are added before signParams, so they are in the map when it is signed; the
        // same map is then logged and sent with getCollectStatus.
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["id"] = entityId
        callback.setApi("/v1/collect/status")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().getCollectStatus(params)
        )
    }

    fun refreshExamples() {
        // Hints are split once and handed to the adapter. Without sentences nothing below runs,
        // and the example section stays as it was.
        val hints = m.grammar_entity?.hints?.toHintList()
        if (m.grammar_entity?.sentences != null && m.grammar_entity?.sentences?.isNotEmpty() == true) {
            sentenceIndex = 0
            binding.exampleLayout.visible()
            // Each sentence joins the first group that already holds a sentence with the same
            // group value, or else starts a new group. For example, values A, B, A give [[s1, s3],
            // [s2]] in first-seen order.
            val group = arrayListOf<ArrayList<LessonSentence>>()
            m.grammar_entity?.sentences?.forEach {
                var isInGroup = false
                group.forEach { list ->
                    if (!isInGroup) {
                        val temp = arrayListOf<LessonSentence>()
                        list.forEach { data ->
                            if ((data.group == it.group) && !isInGroup) {
                                isInGroup = true
                                temp.add(it)
                            }
                        }
                        if (!temp.isEmpty()) list.addAll(temp)

                    }
                }
                if (!isInGroup) {
                    group.add(arrayListOf(it))
                }
            }
            // With one group the indicator is hidden and the plain label is shown. With two or
            // more the position is appended, so two groups show the example string followed by
            // "1/2".
            if (group.size < 2) {
                binding.indicatorView.gone()
                binding.exampleValue.text = context.getString(R.string.example)
            } else {
                binding.indicatorView.visible()
                binding.exampleValue.text = "${context.getString(R.string.example)}${sentenceIndex + 1}/${group.size}"
            }
            sentencePagerAdapter = GrammarSentencePagerAdapter(context, group, hints, lessonWords).also {
                binding.sentenceViewPager.adapter = it
                binding.indicatorView.setSimple(true)
                // Old page-change listeners are cleared first, so repeated rebuilds leave a single
                // PageChangeListener that holds the current groups.
                binding.sentenceViewPager.clearOnPageChangeListeners()
                binding.indicatorView.setViewPager(binding.sentenceViewPager)
                binding.sentenceViewPager.addOnPageChangeListener(PageChangeListener(this, group))
                // Shows the swipe guide for the example sentences until it has been seen once.
                if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "GuideUtil_guideGrammarSentence", true)) {
                    binding.sentenceViewPager.post(androidx.core.view.GrammarSentenceSwipeGuide(6, binding.sentenceViewPager))
                }
            }
        }
    }
}
