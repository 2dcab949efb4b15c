/*
 * Builds and drives a word exercise card. Its init block lays out the image, pinyin, word,
 * classify chips and translation from the lesson's word entity and the app's saved preferences. It
 * also wires the listen and speak buttons and the collect icon, and it queues the help to appear
 * after a delay. The AudioControl and ActionListener callbacks then change pinyin, translation and
 * playback as the lesson runs. The collect state is fetched from the server once per card through
 * a signed request.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding2.ActionPanelBinding
import app.binding2.WordBinding as ExerciseWordBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.CourseActivity
import com.cylazo.course.adapter.ClassifyAdapter
import com.cylazo.ext.applyJapaneseTypeface as applyTextStyle
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import listener.ActionListener
import listener.AudioControl
import com.cylazo.course.template.PracticeVoiceCallback as PlayActionListener
import app.ui3.setTextOrHide as bindText
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils

class WordTemplate(context: Context, localFileDir: String, m: LessonEntity, val actionPanel: ActionPanelBinding, val actionImage: ImageView): ExerciseTemplateView<ExerciseWordBinding>(context, ExerciseWordBinding::inflate, localFileDir, m), AudioControl,ActionListener {
    val lesson = m
    /**
     * Mirrors the last value passed to onStateChanged.
     */
    var recording = false
    var lastIndex: Int? = null
    var isActive = false
    var collectRequested = false
    /**
     * Random for each instance, so two cards for the same lesson still get different recording
     * keys.
     */
    val uniqueId: String = java.util.UUID.randomUUID().toString()

    /** The recording key of this card. */
    val label: String get() = uniqueId

    init {
        // Any exception is printed and the remaining setup steps are skipped, so a card can end up
        // partly configured.
        try {
            prepare()
            if (!TextUtils.isEmpty(m.word_entity?.image)) {
                // Image fills 8/9 of the screen width at a 23:13 aspect ratio.
                val width = App.screenWidth * 8 / 9
                // Integer division: a 1080 px screen gives width 960 and height 960*13/23 = 542.
                val height = width * 13 / 23
                binding.image.layoutParams.width = width
                binding.image.layoutParams.height = height
                binding.imageAlpha.layoutParams.width = width
                binding.imageAlpha.layoutParams.height = height
                binding.image.loadImageFromDirDefault(localFileDir, m.word_entity?.image)
                binding.imageAlpha.setVisible(nightMode)
            } else {
                (binding.pinyin.layoutParams as? LinearLayout.LayoutParams)?.topMargin = DensityUtils.dip(context, 58)
            }
            // The saved speedSelect flag, default false, sets the listen button's drawables
            // through onRecordingChanged.
            onRecordingChanged(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect", false))
            binding.pinyin.bindText(m.word_entity?.pinyin)
            binding.pinyin.setVisible(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true))
            binding.word.applyTextStyle()
            binding.word.bindText(m.word_entity?.text)
            val classifyLabel = m.word_entity?.classifyLabel
            if (!classifyLabel.isNullOrEmpty()) {
                // Flexbox direction 0 is row and wrap 1 is wrap, so the chips flow left to right
                // onto new lines.
                val manager = FlexboxLayoutManager(context, 0)
                manager.setFlexDirection(0)
                manager.setFlexWrap(1)
                binding.classifyRecyclerView.layoutManager = manager
                binding.classifyRecyclerView.show()
                // Each "|"-separated part becomes one chip, so "noun|verb" yields two.
                binding.classifyRecyclerView.adapter = ClassifyAdapter(m.word_entity?.classifyLabel.toString().split("|"))
            }
            binding.tr.text = m.word_entity?.translation?.text
            // The translation is only ever shown here, when the preference is true or absent;
            // otherwise it keeps its layout visibility.
            if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)) {
                binding.tr.show()
            }
            actionPanel.actionPanelListen.mPath = m.word_entity?.audio.toString()
            actionPanel.actionPanelListen.refreshState(false)
            actionPanel.actionPanelListen.setOnActionListener(PlayActionListener(context, 3, false))
            actionPanel.actionPanelSpeak.setOnClickListener(LessonClickHandler(5, this, context))
            actionImage.setImageResource(R.mipmap.lesson_collect_no)
            loadCollectStatus()
            actionImage.setOnClickListener(androidx.media3.ui.i_2(this, 29))
            if (!m.word_entity?.help?.content.isNullOrEmpty()) {
                // Help is queued only when the entity has help content, and it runs 2000 ms after
                // setup.
                runDelayed(2000L) { DelayedAction(3, this, context)() }
            }
            setEntityInfo(m.word_entity?.id.toString(), "word")
            // The context must be a CourseActivity whenever shouldTrack returns true.
            if (shouldTrack()) {
                (context as CourseActivity).logPageEvent("word", null, "enter_page", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The card's word: its earlier recording scores are loaded for the score bar, as the sentence pages do on entry. */
    private fun setEntityInfo(id: String, type: String) = submitRecordingScore(id, type)

    /** First setup step of the word card: the delayed help, as the other templates start. */
    private fun prepare() = showDelayed()

    override fun canGoPrevious(): Boolean {
        return true
    }

    override fun canGoNext(): Boolean {
        // Logs leave_page with "continue" on every call and never blocks moving forward.
        if(shouldTrack()) {
            (context as CourseActivity).logPageEvent("word", null, "leave_page", "continue")
        }
        return true
    }
    /**
     * Property initializers run in declaration order, so this is still unset while the init block
     * above runs.
     */
    val touchHandler = RecordingCallback(this, context)
    override fun onOptionChanged(isVisible: Boolean) {
        if (isVisible) {
            binding.tr.show()
        } else {
            binding.tr.hide()
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }
    override fun onStateChanged(isActive: Boolean) {
        this.recording = isActive
        // Starting a recording stops both the activity player and the listen button so playback
        // cannot overlap it; stopping only records the flag.
        if (isActive) {
            (context as RecordAudioActivity).scheduleRestart()
            actionPanel.recordingPanel.hide()
            (context as BaseAudioActivity).stopPlayer()
            actionPanel.actionPanelListen.stop()
        }
    }

    override fun onTemplateReady(ready: Boolean) {
        binding.pinyin.setVisible(ready)
    }

    override fun onRecordingChanged(enabled: Boolean) {
        actionPanel.actionPanelListen.updateDrawables(enabled)
    }

    // Asks the server once whether this entity is already collected.
    fun loadCollectStatus() {
        // The flag is set before the request, so a failed request is not retried by later calls.
        if (collectRequested) return
        collectRequested = true

        val entityType = lesson.entity_type.toString()
        val entityId = lesson.entity_id.toString()
        val back = CollectStatusCallback(this, context, 2)

        val params = ApiClient.buildAuthParams(true)
        params["type"] = entityType
        params["id"] = entityId
        back.api = "/v1/collect/status"
        // Signing runs after type and id are added; a field put into params afterwards would not
        // be part of what signParams processed.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCollectStatus(params))
    }
}
