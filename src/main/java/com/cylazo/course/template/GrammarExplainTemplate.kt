/*
 * Shows a grammar explanation card that pages through the entity's explain archives one at a time
 * and lets the learner bookmark the card. init copies the archives, skips the card with
 * NextEvent(0) when the list is empty, schedules the first page and asks the server for the
 * collect status. canGoPrevious and canGoNext move archiveIndex and redraw, and they return true
 * only at an edge, so the caller can leave the card. Each redraw clears the current sentence and
 * hides the record controls until grammarView calls bindSentence for a sentence.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding2.ActionPanelBinding
import app.binding2.GrammarExplainBinding2
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.api.ApiClient
import com.cylazo.course.CourseActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.NextEvent
import com.cylazo.event.PageEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExplainArchive
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonSentence
import listener.ActionListener
import listener.AudioControl
import ui.hide
import ui.setEnabledState
import ui.show
import ui.showMessage

class GrammarExplainTemplate(
    context: Context,
    localFileDir: String,
    val m: LessonEntity,
    val actionPanel: ActionPanelBinding,
    val actionImage: ImageView
) : BaseCardView<GrammarExplainBinding2>(
    context, GrammarExplainBinding2::inflate, localFileDir,
    m
), AudioControl, ActionListener {

    var pageVisible = false
    /**
     * Set by bindSentence and cleared on every showCurrentArchive, so it is null until a sentence
     * is bound on the current page.
     */
    var currentSentence: LessonSentence? = null
    var currentFlowLayout: RecyclerFlowLayout? = null
    /**
     * While true, requestCollectStatus returns at once, so no second status request is sent.
     */
    var requesting = false
    /**
     * Read once in init, before the first page is drawn, and keeps the left button visible even on
     * the first archive.
     */
    private var hasLeftButton = false
    private val archives = ArrayList<ExplainArchive>()
    /**
     * A random id per card instance, handed out as recordUuid.
     */
    private val instanceId = java.util.UUID.randomUUID().toString()
    private var archiveIndex = DEFAULT_INDEX
    /**
     * Empty means not collected, and the collect click handler uses it to choose between reporting
     * a cancel or a collect.
     */
    var collectId = ""

    init {
        // Any exception during setup is printed and swallowed, so the card may be left partly set
        // up.
        try {
            actionPanel.actionPanelListen.hide()
            actionPanel.actionPanelSpeak.hide()
            hasLeftButton = actionPanel.actionPanelLeft.visibility == View.VISIBLE
            // When explain_archives is null, archives stays empty and no page is shown.
            m.grammar_explain_entity?.explain_archives?.let {
                archives.clear()
                archives.addAll(it)
                if (it.isEmpty()) {
                    postEventFromView(NextEvent(0))
                } else {
                    archiveIndex = DEFAULT_INDEX
                    // post defers the first draw to the view's message queue, so it runs after
                    // construction has finished.
                    post { showCurrentArchive() }
                }
            }
            // The icon starts as not collected until requestCollectStatus gets a reply.
            actionImage.setImageResource(R.mipmap.lesson_collect_no)
            requestCollectStatus()
            actionImage.setOnClickListener {
                collection(it) {
                    // exec false means the toggle did not go through: the icon is left as it was
                    // and the outcome's message is shown.
                    if (it.exec) {
                        // A non-empty collectId means the card was collected, so this tap removes
                        // the bookmark.
                        if (collectId.isNotEmpty()) {
                            actionImage.setImageResource(R.mipmap.lesson_collect_no)
                            val index = PageEvent.SUB_PAGE_EVENT_CANCEL_COLLECT
                            (context as CourseActivity).reportPageEvent(
                                pageEvent.pageType, pageEvent.pageId, PageEvent.PAGE_EVENT_OPERATE, index
                            )
                        } else {
                            actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                            val index = PageEvent.SUB_PAGE_EVENT_COLLECT
                            (context as CourseActivity).reportPageEvent(
                                pageEvent.pageType, pageEvent.pageId,
                                PageEvent.PAGE_EVENT_OPERATE, index
                            )
                        }
                    } else {
                        showMessage(it.message)
                    }
                }
            }
            actionPanel.actionPanelSpeak.setOnClickListener(LessonClickHandler(3, this, context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The record handler shared through recordHelper.
     */
    private val helper = ActivityHandler(this, context)

    /** The collect button's toggle; [done] gets whether it went through. */
    fun collection(view: View, done: (CollectOutcome) -> Unit) = GrammarCollectToggle(this, context).collection(done)

    /** The recording of the current sentence: its key and its listener. */
    val recordUuid: String get() = instanceId
    val recordHelper: ActivityHandler get() = helper

    /** The item about to be recorded: its earlier scores are loaded for the score bar. */
    fun markItem(key: String, type: String) = submitRecordingScore(key, type)

    companion object {
        const val DEFAULT_INDEX = 0
        // Points both listen buttons at the sentence audio, or at an empty path when there is
        // none, and then shows the record controls.
        fun bindSentence(template: GrammarExplainTemplate, sentence: LessonSentence, flowLayout: RecyclerFlowLayout, playView: PlayViewItem) {
            template.currentSentence = sentence
            template.currentFlowLayout = flowLayout
            template.actionPanel.actionPanelListen.mPath = sentence.audio ?: ""
            template.actionPanel.actionPanelListenSpeed.mPath = sentence.audio ?: ""
            template.setRecordStatus(true)
        }
    }

    /** The grammar view binds a sentence of this card (TemplateFunction3 kind 0). */
    fun bindSentence(sentence: LessonSentence, flowLayout: RecyclerFlowLayout, playView: PlayViewItem) =
        Companion.bindSentence(this, sentence, flowLayout, playView)

    /**
     * When enabled, the normal listen button drops the circle style while the speed button keeps
     * it, and fromUser2 is reset. When disabled, all three controls are hidden.
     */
    private fun setRecordStatus(enabled: Boolean) {
        actionPanel.apply {
            if (enabled) {
                actionPanelListen.setCirclePlay(false)
                actionPanelListenSpeed.setCirclePlay(true)
                actionPanelSpeak.show()
                actionPanelListen.show()
                actionPanelListen.fromUser2 = false
                actionPanelListenSpeed.show()
            } else {
                actionPanelSpeak.hide()
                actionPanelListen.hide()
                actionPanelListenSpeed.hide()
            }
        }
    }

    /**
     * Does nothing when archiveIndex is outside archives, as it is when the list is empty.
     */
    fun showCurrentArchive() {
        if (archiveIndex in archives.indices) {
            val currentArchive = archives[archiveIndex]
            m.grammar_explain_entity?.let { entity ->
                currentSentence = null
                currentFlowLayout = null
                setRecordStatus(false)
                // Each sentence the grammar view offers is bound back through bindSentence, which
                // turns the record controls on again.
                binding.grammarView.populate(false, entity, currentArchive, bindCharacter = { sentence, flowLayout, playView ->
                    bindSentence(this, sentence, flowLayout, playView)
                })
                // The scroll position goes back to the top so a new archive does not open
                // mid-scroll.
                binding.scrollView.scrollTo(0,0)
                if (isPageEventEnabled()) {
                    val event = pageEvent
                    (context as CourseActivity).reportPageEnter(event.pageType, event.pageId)
                }
            }
            // With 3 archives at index 1, 3 > 2 gives the plain right arrow, and at index 2, 3 > 3
            // is false, so the end arrow is used.
            actionPanel.actionPanelRight.setImageResource(if (archives.size > archiveIndex + 1) R.mipmap.lesson_panel_right else R.mipmap.lesson_panel_right_end)
            if (archiveIndex > 0 || hasLeftButton) {
                actionPanel.actionPanelLeft.show()
            } else {
                actionPanel.actionPanelLeft.hide()
            }
            actionPanel.actionPanelRight.show()
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun onRecordingChanged(recording: Boolean) {
        binding.grammarView.detailViews.forEach {
            it.updateDrawables(recording)
        }
    }

    /**
     * At index 1 this reports leaving with "prev_page", moves to 0, redraws and returns false. At
     * index 0 it returns true.
     */
    override fun canGoPrevious(): Boolean {
        if (archiveIndex > 0) {
            // The size check keeps pageEvent from being built for an index with no archive.
            if (isPageEventEnabled() && archiveIndex < archives.size) {
                val event = pageEvent
                val index = "prev_page"
                (context as CourseActivity).reportPageEvent(event.pageType, event.pageId, "leave_page", index)
            }
            archiveIndex--
            showCurrentArchive()
        } else {
            return true
        }
        return false
    }

    /**
     * The "continue" leave is reported even on the last archive before returning true. For
     * example, with 3 archives at index 2 it reports and returns true, and with 0 archives it
     * reports nothing and returns true.
     */
    override fun canGoNext(): Boolean {
        if (isPageEventEnabled() && archiveIndex < archives.size) {
            val event = pageEvent
            val index = "continue"
            (context as CourseActivity).reportPageEvent(event.pageType, event.pageId, "leave_page", index)
        }
        if (archiveIndex < archives.size - 1) {
            archiveIndex++
            showCurrentArchive()
        } else {
            return true
        }
        return false
    }

    override fun onOptionChanged(enabled: Boolean) {
        binding.grammarView.translationViews.forEach {
            it.setEnabledState(enabled)
        }
    }

    override val pageEvent: PageEvent get() {
        // The page id is null when the index has no archive, for example when the archive list is
        // empty.
        val pageId = if (archiveIndex < archives.size) archives[archiveIndex].id else null
        return PageEvent(pageId, m.entity_type)
    }

    override fun updateState(visible: Boolean) {
        pageVisible = visible
    }

    override fun onTemplateReady(ready: Boolean) {
        binding.grammarView.setFlowsSelectable(ready)
    }

    /**
     * Builds signed auth params carrying the entity type and id, and subscribes a type 1
     * GrammarCollectCallBack to the collect status call.
     */
    fun requestCollectStatus() {
        if (requesting) return
        requesting = true
        val type = m.entity_type.toString()
        val id = m.entity_id.toString()
        val back = GrammarCollectCallBack(this, context, 1)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["id"] = id
        back.api = "/v1/collect/status"
        // Signing runs after type and id are put into params, so both are present when they are
        // signed.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCollectStatus(params))
    }
}
