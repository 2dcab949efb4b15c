/*
 * Shows a lesson's grammar graphic as a series of slides parsed from the entity's JSON data, and
 * drives a shared action panel and a star button that bookmarks the lesson through CollectApi. The
 * init block styles the HSK and lesson badges, loads the slides, shows the first one, then asks
 * the server for the bookmark status. goPrevious and goNext move currentIndex within the slides
 * and return true only when a step would pass either end, which hands navigation back to the
 * caller. All three bookmark requests share one in-flight flag, so only one runs at a time. Each
 * successful reply updates m.graphic_entity.collect and posts a CollectEvent.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding2.ActionPanelBinding as ActionPanel
import app.binding2.GraphicLayoutBinding as LayoutGraphicBinding
import callback.CourseTemplateCallback
import callback.SupportHintsProvider
import com.alibaba.fastjson.JSON
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import app.ui3.showToast as toast
import ui.show as visible
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.CollectApi
import com.cylazo.course.CourseActivity
import com.cylazo.event.CollectEvent
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.CollectStatus
import com.cylazo.model.GrammarModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils

@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class LayoutGraphic(
    context: Context,
    localFileDir: String,
    val m: LessonEntity,
    val actionPanel: ActionPanel,
    val actionImage: ImageView
) : BaseTemplate<LayoutGraphicBinding>(
    context,
    LayoutGraphicBinding::inflate,
    localFileDir
), CourseTemplateCallback, SupportHintsProvider {

    /**
     * Set before each CollectApi call and cleared in end(), so a star tap while any bookmark
     * request is pending is ignored, including the status fetch started in init.
     */
    private var requesting = false
    private var collected = false
    /**
     * An empty value means no bookmark is known; onActionClick picks add or remove from this value
     * alone.
     */
    private var collectId = ""
    // Whether the left button of the action panel was already shown before this template was set up
    private var leftVisible = false
    private val grammarList: MutableList<GrammarModel> = mutableListOf()
    /**
     * Index into grammarList of the slide on screen; it stays 0 when no slides were parsed.
     */
    private var currentIndex = 0

    init {
        try {
            actionPanel.actionPanelListen.gone()
            actionPanel.actionPanelSpeak.gone()
            leftVisible = actionPanel.actionPanelLeft.visibility == View.VISIBLE

            val radius = DensityUtils.dpToPx(context, 6f).toFloat()

            // The safe-call chain makes a missing graphic_entity count as empty, which hides the
            // badge. A level such as "HSK3" is shown as "HSK 3".
            if (!m.graphic_entity?.hsk_level.isNullOrEmpty()) {
                binding.hskLevelView.background =
                    DrawableUtil.shapeDrawable(
                        if (LocalDataUtil.isNightMode()) "#363738" else "#EEEFF2",
                        0f,
                        0f,
                        radius,
                        radius
                    )
                binding.hskLevelView.showText(m.graphic_entity?.hsk_level?.replace("HSK", "HSK ") ?: "")
            } else {
                binding.hskLevelView.gone()
            }

            // Both level and num are needed; for example, level "2" and num "5" give the label
            // "L2-5", and a missing one hides the badge.
            if (!m.graphic_entity?.lesson?.level.isNullOrEmpty() && !m.graphic_entity?.lesson?.num.isNullOrEmpty()) {
                binding.lessonView.background =
                    DrawableUtil.shapeDrawable(
                        "#1A19B0F8",
                        0f,
                        0f,
                        radius,
                        radius
                    )
                binding.lessonView.showText("L${m.graphic_entity?.lesson?.level}-${m.graphic_entity?.lesson?.num}")
            } else {
                binding.lessonView.gone()
            }

            // A null or empty parse result leaves grammarList empty, so no slide is shown and the
            // panel buttons are not touched here.
            val list = JSON.parseArray(m.graphic_entity?.data ?: "", GrammarModel::class.java)
            if (!list.isNullOrEmpty()) {
                grammarList.clear()
                grammarList.addAll(list)
                currentIndex = 0
                showCurrentGrammar()
            }

            // The star starts unselected; fetchCollectStatus switches it to selected if the server
            // reports an existing bookmark.
            actionImage.setImageResource(R.drawable.ic_star)
            fetchCollectStatus()
            actionImage.setOnClickListener { onActionClick(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnswerChecked(z: Boolean) {
        binding.grammarView.onAnswerChecked(z)
    }

    override fun onFocusChanged(z: Boolean) {
        binding.grammarView.onFocusChanged(z)
    }

    /**
     * Returns false when the step was handled inside this template; on the first slide it returns
     * true so the caller can leave the page. The size check keeps the log call from indexing past
     * the list.
     */
    override fun goPrevious(): Boolean {
        if (currentIndex > 0) {
            if (isPremiumCourse() && currentIndex < grammarList.size) {
                (context as CourseActivity).logPageAction("graphic", grammarList[currentIndex].id, "leave_page", "prev_page")
            }
            currentIndex--
            showCurrentGrammar()
            return false
        }
        return true
    }

    /**
     * leave_page is logged even on the last slide, before returning true. For example, with 3
     * slides at index 2 it logs and returns true; at index 1 it moves to 2 and returns false.
     */
    override fun goNext(): Boolean {
        if (isPremiumCourse() && currentIndex < grammarList.size) {
            (context as CourseActivity).logPageAction("graphic", grammarList[currentIndex].id, "leave_page", "continue")
        }
        if (currentIndex < grammarList.size - 1) {
            currentIndex++
            showCurrentGrammar()
            return false
        }
        return true
    }

    override fun setDetailVisible(z: Boolean) {
        binding.grammarView.setDetailVisible(z)
    }

    override fun getSupportHints(): LessonHelp? = null

    // Adds the bookmark when none is known yet, otherwise removes it
    private fun onActionClick(view: View) {
        // Uses m.entity_type, or an empty string when it is null, as the bookmark type.
        if (collectId.isEmpty()) {
            addCollect(m.entity_type ?: "", m.entity_id)
        } else {
            removeCollect(collectId)
        }
    }

    private fun addCollect(type: String, id: Int) {
        if (requesting) {
            return
        }
        requesting = true
        // On success the returned collect_id becomes collectId, so the next tap removes this
        // bookmark; end() clears the flag whether or not the call succeeded.
        CollectApi.collect(type, id.toString(), object : ApiCallback<CollectResult>(context) {
            override fun success(t: CollectResult) {
                collected = true
                collectId = t.collect_id.toString()
                actionImage.setImageResource(R.drawable.ic_star_select)
                t.msg?.let { this@LayoutGraphic.toast(it) }
                m.graphic_entity?.let {
                    it.collect = Collect(t.collect_id, "graphic", id.toString())
                    this@LayoutGraphic.sendEvent(CollectEvent(it))
                }
            }

            override fun end() {
                requesting = false
            }
        })
    }

    private fun removeCollect(id: String) {
        if (requesting) {
            return
        }
        requesting = true
        CollectApi.cancelCollect(id, object : ApiCallback<CollectResult>(context) {
            override fun success(t: CollectResult) {
                // Clearing collectId makes the next tap add a new bookmark.
                collected = false
                collectId = ""
                actionImage.setImageResource(R.drawable.ic_star)
                t.msg?.let { this@LayoutGraphic.toast(it) }
                m.graphic_entity?.let {
                    it.collect = null
                    this@LayoutGraphic.sendEvent(CollectEvent(it))
                }
            }

            override fun end() {
                requesting = false
            }
        })
    }

    private fun fetchCollectStatus() {
        if (requesting) {
            return
        }
        requesting = true
        CollectApi.collectStatus(m.entity_type.toString(), m.entity_id.toString(), object : ApiCallback<CollectStatus>(context) {
            override fun success(t: CollectStatus) {
                // A missing target_id, or one for another entity, counts as not bookmarked:
                // collect is cleared and an event still goes out, but collectId and the star are
                // left as they are.
                if (t.target_id == null || t.target_id != m.entity_id) {
                    m.graphic_entity?.let {
                        it.collect = null
                        this@LayoutGraphic.sendEvent(CollectEvent(it))
                    }
                    return
                }
                // The bookmark id from the status reply is stored so that a later tap cancels it.
                collectId = t.id.toString()
                collected = true
                actionImage.setImageResource(R.drawable.ic_star_select)
                m.graphic_entity?.let {
                    it.collect = Collect(t.id, "graphic", m.entity_id.toString())
                    this@LayoutGraphic.sendEvent(CollectEvent(it))
                }
            }

            override fun end() {
                requesting = false
            }
        })
    }

    private fun showCurrentGrammar() {
        // An out-of-range index does nothing. A slide without details still updates the panel
        // buttons below but leaves the previous content in grammarView.
        if (currentIndex in grammarList.indices) {
            grammarList[currentIndex].details?.let {
                m.graphic_entity?.let { graphicEntity ->
                    binding.grammarView.setData(
                        graphicEntity,
                        it,
                        binding.topBackgroundImage,
                        binding.bottomBackgroundImage,
                        grammarList[currentIndex].graphic?.category == "example"
                    )
                    if (isPremiumCourse()) {
                        (context as CourseActivity).logPageAction("graphic", grammarList[currentIndex].id, "enter_page")
                    }
                }
            }
            // The next arrow looks enabled only when a later slide exists: with 3 slides, index 1
            // gives 3 > 2 (enabled) and index 2 gives 3 > 3 (disabled).
            actionPanel.actionPanelRight.setImageResource(
                if (grammarList.size > currentIndex + 1) R.drawable.ic_cta_next else R.drawable.ic_cta_next_disabled
            )
            // On the first slide the left button is hidden, unless it was already visible before
            // this template set up the panel.
            if (currentIndex <= 0 && !leftVisible) {
                actionPanel.actionPanelLeft.gone()
            } else {
                actionPanel.actionPanelLeft.visible()
            }
            actionPanel.actionPanelRight.visible()
        }
    }
}
