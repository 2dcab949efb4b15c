/*
 * Shows a lesson's grammar entries one at a time inside a single card, using the shared action
 * panel's left and right arrows to step through them. The init block styles the HSK and lesson
 * badges and parses the entries from the graphic entity's JSON data into grammarList. It then
 * posts the first render and asks the server once for the collect status. currentIndex is shared
 * by showCurrentGrammar, the two navigation methods and pageEvent. canGoPrevious and canGoNext
 * move within the list themselves and return true only at its ends, which lets the caller leave
 * the card.
 */
package com.cylazo.course.template

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import app.binding2.ActionPanelBinding
import app.binding2.GraphicLayoutBinding
import com.cylazo.course.CourseActivity
import com.cylazo.event.PageEvent
import com.cylazo.model.GrammarModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.util.AppSettings as AppPrefs
import listener.ActionListener
import listener.AudioControl
import util.DensityUtils
import ui.hide as gone
import ui.show
import app.ui3.setVisibleOrGone as showIf
import app.ui3.setTextOrHide as showText

class GrammarCardView(
    context: Context,
    localFileDir: String,
    val m: LessonEntity,
    val actionPanel: ActionPanelBinding,
    val actionImage: ImageView)
    : BaseCardView<GraphicLayoutBinding>(context, GraphicLayoutBinding::inflate, localFileDir, m), ActionListener, AudioControl {
    /**
     * Starts empty and is only written through collectId.
     */
    var lastValue: String = "";

    /** The collect id under the name the collect callbacks set (lastValue holds it). */
    var collectId: String
        get() = lastValue
        set(value) {
            lastValue = value
        }
    private val grammarList = arrayListOf<GrammarModel>()
    /**
     * Captured once in init, before any rendering. It keeps the left arrow shown on the first
     * entry when the panel already showed it for an earlier card.
     */
    private var leftVisible = false
    /**
     * Index into grammarList. It stays 0 when the list is empty, and every read of it is
     * bounds-checked against the list size.
     */
    private var currentIndex: Int = 0
    /**
     * Guard so loadCollectStatus sends its request at most once per card.
     */
    var loaded = false

    init {
        try {
            actionPanel.actionPanelListen.gone()
            actionPanel.actionPanelSpeak.gone()
            leftVisible = actionPanel.actionPanelLeft.visibility == View.VISIBLE
            if(!m.graphic_entity?.hsk_level.isNullOrEmpty()){
                val corners = DensityUtils.dpToPxFloat(context, 6f)
                // When AppPrefs.nightSwitch is null, the stored "nightSwitch" preference decides,
                // defaulting to day colours.
                val night = AppPrefs.nightSwitch
                    ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                // Only the bottom corners are rounded
                binding.hskLevelView.background = ShapeDrawable().apply {
                    shape = RoundRectShape(floatArrayOf(0f, 0f, 0f, 0f, corners, corners, corners, corners), null, null)
                    paint.color = Color.parseColor(if(night) "#363738" else "#EEEFF2")
                }
                // A level such as "HSK3" is shown as "HSK 3".
                binding.hskLevelView.showText(m.graphic_entity?.hsk_level?.replace("HSK", "HSK ").orEmpty())
            } else {
                binding.hskLevelView.gone()
            }
            // The badge needs both level and num. For example, level "2" with num "5" shows
            // "L2-5".
            if (!m.graphic_entity?.lesson?.level.isNullOrEmpty() && !m.graphic_entity?.lesson?.num.isNullOrEmpty()) {
                val corners = DensityUtils.dpToPxFloat(context, 6f)
                binding.lessonView.background = ShapeDrawable().apply {
                    shape = RoundRectShape(floatArrayOf(0f, 0f, 0f, 0f, corners, corners, corners, corners), null, null)
                    paint.color = Color.parseColor("#1A19B0F8")
                }
                binding.lessonView.showText("L${m.graphic_entity?.lesson?.level}-${m.graphic_entity?.lesson?.num}")
            } else {
                binding.lessonView.gone()
            }
            val graphicEntity = m.graphic_entity?.data.orEmpty()
            // A null parse result or an empty list leaves grammarList empty, so nothing is
            // rendered and the arrows are left as they were.
            JSON.parseArray(graphicEntity, GrammarModel::class.java)?.let {list->
                if(list.isNotEmpty()){
                    grammarList.clear()
                    grammarList.addAll(list)
                    currentIndex = 0
                    // Defers the first render to the view's message queue, so it runs after
                    // construction has finished.
                    post {
                        showCurrentGrammar()
                    }
                }
            }
            // Shows the not-collected icon until CollectCallBack reports the real status.
            actionImage.setImageResource(R.mipmap.lesson_collect_no)
            loadCollectStatus()
            actionImage.setOnClickListener {
            }
        }catch (ex: Exception){ex.printStackTrace()}

    }

    /**
     * Builds the authenticated parameter map with the entity type and id, signs it and subscribes
     * CollectCallBack to the getCollectStatus call.
     */
    private fun loadCollectStatus() {
        if (loaded) {
            return
        }
        loaded = true
        val type = m.entity_type.toString()
        val id = m.entity_id.toString()
        val back: HttpCallBack<*> = CollectCallBack(this, context, 1)
        val map = ApiClient.buildAuthParams(true)
        map.put("type", type)
        map.put("id", id)
        back.setApi("/v1/collect/status")
        // Signing follows the puts, so type and id are already in the map when it is signed.
        ApiClient.signParams(map)
        back.setParamsLog(map)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCollectStatus(map))
    }

    private fun showCurrentGrammar(){
        // Does nothing for an empty list or an out-of-range index.
        if(currentIndex >= 0 && currentIndex < grammarList.size){
            // The final argument is true only when the entry's graphic category is "example". Page
            // entry is tracked only while the page is visible, and the context must be a
            // CourseActivity.
            grammarList[currentIndex].details?.let{
                m.graphic_entity?.let { graphic_entity ->
                    binding.grammarView.setData(
                        graphic_entity,
                        it,
                        binding.topBackgroundImage,
                        binding.bottomBackgroundImage,
                        grammarList[currentIndex].graphic?.category == "example"
                    )
                    if(isPageVisible()){
                        pageEvent.apply {
                            CourseActivity.trackPageEnter(context as CourseActivity, pageType, pageId)
                        }
                    }
                }
            }
            // The last entry gets the end icon. With 3 entries at index 2, 3 > 3 is false, so the
            // end icon is shown.
            if(grammarList.size > currentIndex + 1){
                actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
            } else {
                actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
            }
            if(currentIndex > 0 || leftVisible){
                actionPanel.actionPanelLeft.show()
            } else {
                actionPanel.actionPanelLeft.gone()
            }
            actionPanel.actionPanelRight.show()
        }
    }

    /**
     * Returning false means the step was handled inside the card. From index 1 it logs leave_page,
     * moves to 0, renders and returns false. At index 0 it returns true.
     */
    override fun canGoPrevious(): Boolean {
        if(currentIndex > 0){
            if(isPageVisible() && currentIndex < grammarList.size){
                pageEvent.apply {
                    (context as CourseActivity).trackPageEvent(pageType, pageId, "leave_page", "prev_page")
                }
            }
            currentIndex--
            showCurrentGrammar()
            return false
        } else {
            return true
        }
    }

    /**
     * The leave_page "continue" event is logged before the edge check, so it also fires on the
     * step that leaves the card. With 3 entries, indexes 0 and 1 advance and index 2 returns true.
     * An empty list compares 0 < -1 and returns true at once.
     */
    override fun canGoNext(): Boolean {
        if(isPageVisible() && currentIndex < grammarList.size){
            pageEvent.apply {
                (context as CourseActivity).trackPageEvent(pageType, pageId, "leave_page", "continue")
            }
        }
        if(currentIndex < grammarList.size - 1){
            currentIndex++
            showCurrentGrammar()
            return false
        } else {
            return true
        }
    }

    /**
     * Shows or hides every translation view of the current grammar view.
     */
    override fun onOptionChanged(isVisible: Boolean) {
        binding.grammarView.translationViews.forEach {
            it.showIf(isVisible)
        }
    }

    override val pageEvent: PageEvent get() {
        // Uses the current entry's id, or null when the list is empty.
        val id = if(currentIndex < grammarList.size) grammarList[currentIndex].id else null
        return PageEvent(id, m.entity_type)
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun onTemplateReady(ready: Boolean) {
        binding.grammarView.onTemplateReady(ready)
    }

    /**
     * Switches the play views' drawables while recording is active.
     */
    override fun onRecordingChanged(isRecording: Boolean) {
        binding.grammarView.playViews.forEach {
            it.updateDrawables(isRecording)
        }
    }
}
