/*
 * Chooses, builds and shows the page template for the current lesson inside CourseActivity. It
 * first sets the top bar and a phase value from lesson_type, hides the timer and, after a short
 * suspension, dismisses the previous template's answer dialog. Local builder functions, one per
 * kind of content, set the listen, help, image and action-panel controls, mostly log an analytics
 * event, and return a template view or null. A when on entity_type picks one builder. Its result
 * becomes currentTemplate and is added to mainLayout and shown, or, when it is null, the activity
 * moves straight on with goNext.
 */
package com.cylazo.course

import android.view.View
import android.view.animation.AnimationUtils
import androidx.datastore.preferences.AnalyticsTracker
import com.jalvemex.library.R
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.ExerciseTemplateHelper
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.HanziIntroTemplate
import com.cylazo.course.template.SentenceExerciseView
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.template.WordTemplate
import kotlinx.coroutines.delay
import ui.ViewUtils

/**
 * CourseActivity 第四段：loadTemplate
 */

internal suspend fun CourseActivity.loadTemplate4() {
            // 试题层级
            val phase: Int
            // Test lessons get phase 1 and everything else gets phase 2. Only repostTemplate and
            // exerciseTemplate pass phase on to createTemplate. The local functions below capture
            // it, so it must be assigned before they run.
            if (currentLesson?.lesson_type == "test") {
                // Inside a test, only exercise pages hide the top action bar. Test pages of any
                // other entity type keep it visible.
                if (currentLesson?.entity_type == "exercise") {
                    ViewUtils.hide(binding.actionTopLayout)
                } else {
                    ViewUtils.show(binding.actionTopLayout)
                }
                phase = 1
            } else {
                ViewUtils.show(binding.actionTopLayout)
                phase = 2
            }
            ViewUtils.hide(binding.actionTimerView)
            // This suspends the coroutine for 200 ms before the previous template's answer dialog
            // is dismissed and the next template is built.
            delay(200)
            currentTemplate?.dialogAnswer?.dismiss()



    // This is the fallback for null or unknown entity types. Returning null sends control to the
    // run block at the end, which calls goNext instead of showing a page.
    fun tail(): ExerciseTemplateView<*>? {
        ViewUtils.hide(binding.actionTopLayout)
        setHelpVisible(false)
        binding.actionPanel.actionPanelListen.mPath = ""
        return null
    }

    fun grammarTemplate(): ExerciseTemplateView<*>? {
        AnalyticsTracker.trackEvent(this@loadTemplate4,"grammarLearn")
        setListenVisible(false)
        ViewUtils.show(binding.actionImage)
        setHelpVisible(false)
        val view = binding.actionPanel.root
        // The bottom_enter animation is attached only when the panel is not already shown. If the
        // panel stays up between two pages, it does not slide in again.
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            ViewUtils.show(view)
        }
        // 页面模版创建
        return ExerciseTemplateHelper.createExplainTemplate(
            this@loadTemplate4, localFileDir, currentLesson, binding.actionPanel, binding.actionImage, lesson?.sentence_words
        )
    }

    fun textTemplate(): ExerciseTemplateView<*>? {
        AnalyticsTracker.trackEvent(this@loadTemplate4,"textLearn")
        ViewUtils.hide(binding.actionImage)
        setListenVisible(true)
        setHelpVisible(false)
        val view = binding.actionPanel.root
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            ViewUtils.show(view)
        }
        binding.actionPanel.actionPanelListen.mPath = ""
        binding.actionPanel.actionPanelListenSpeed.mPath = ""
        // 页面模版创建
        return ExerciseTemplateHelper.createVideoTemplate(
            this@loadTemplate4, localFileDir, currentLesson, binding.actionPanel, binding.actionHelp,
            binding.actionImage, binding.actionTxtView, CourseActionListener(this,3), lesson?.sentence_words
        )
    }

    fun hanziIntro(): ExerciseTemplateView<*>? {
        // The event name is the entity type itself, so hanzi intro pages are logged under their
        // own type name and not under a fixed label.
        AnalyticsTracker.trackEvent(this@loadTemplate4,currentLesson?.entity_type?:"")
        setListenVisible(false)
        setHelpVisible(false)
        ViewUtils.hide(binding.actionImage)
        binding.actionPanel.actionPanelListen.mPath = ""
        val view = binding.actionPanel.root
        // This is the reverse of the entry check in the other builders: the panel slides out only
        // if it is currently visible.
        if (view.visibility == View.VISIBLE){
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
            ViewUtils.hide(view)
        }
        return currentLesson?.let{HanziIntroTemplate(this, localFileDir, it)}
    }

    fun wordTemplate(): ExerciseTemplateView<*>? {
        AnalyticsTracker.trackEvent(this@loadTemplate4,"vocabLearn")
        // The help button appears only when the word entity has at least one character. A null
        // word_entity or null characters list counts as zero, so help stays hidden.
        setHelpVisible(if (currentLesson?.word_entity?.characters?.size ?: 0 > 0) true else false)
        setListenVisible(false)
        ViewUtils.show(binding.actionImage)
        val view = binding.actionPanel.root
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            ViewUtils.show(view)
        }
        // A word with any example sentences gets WordSentenceView, which also receives
        // practiceViewHolder. A word with a null or empty sentence list gets the plain
        // WordTemplate, which receives actionImage instead.
        return if (currentLesson?.word_entity?.sentences.orEmpty().isNotEmpty()) {
            currentLesson?.let { WordSentenceView(this, localFileDir, it, practiceViewHolder, binding.actionPanel) }
        } else {
            currentLesson?.let { WordTemplate(this, localFileDir, it, binding.actionPanel, binding.actionImage) }
        }
    }

    fun sentenceTemplate(): ExerciseTemplateView<*>? {
        AnalyticsTracker.trackEvent(this@loadTemplate4,"sentenceLearn")
        setHelpVisible(if (currentLesson?.word_entity?.characters?.size ?: 0 > 0) true else false)
        setListenVisible(false)
        ViewUtils.show(binding.actionImage)
        val view = binding.actionPanel.root
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            ViewUtils.show(view)
        }
        return currentLesson?.let { SentenceExerciseView(this, localFileDir, it, lesson?.sentence_words, practiceViewHolder, binding.actionPanel) }
    }

    fun repostTemplate(): ExerciseTemplateView<*>? {
        // This reloads currentLesson from fetchLesson before any checks, so the rest of the
        // function, and the code after the dispatch, use the freshly fetched lesson.
        currentLesson = fetchLesson()
        if (currentLesson?.isFy() == true && currentLesson?.fy_entity?.type == "repost") {
            // invisible keeps the left panel's layout space, unlike hide. This early return skips
            // all of the listen, help and panel setup below.
            ViewUtils.invisible(binding.actionPanel.actionPanelLeft)
            return EntityTemplateView(this, "repost", currentLesson)
        }
        setListenVisible(false)
        setHelpVisible(false)
        ViewUtils.hide(binding.actionImage)
        binding.actionPanel.actionPanelListen.mPath = ""
        val view = binding.actionPanel.root
        if (view.visibility == View.VISIBLE){
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
            ViewUtils.hide(view)
        }
        // 页面模版创建
        return ExerciseTemplateHelper.createTemplate(
            this, localFileDir, currentLesson, currentLesson?.exercise_entity, currentLesson?.lesson_type.toString(), practiceViewHolder, phase, if (isWrongMode) wrongLesson?.exercise_words else lesson?.exercise_words, exerciseIndex
        )
    }

    fun exerciseTemplate(): ExerciseTemplateView<*>? {
        // The exercise word list comes from wrongLesson while isWrongMode is set, and from lesson
        // otherwise. exerciseIndex picks the position within that list.
        AnalyticsTracker.trackEvent(this@loadTemplate4,"parctice")
        setListenVisible(false)
        setHelpVisible(false)
        ViewUtils.hide(binding.actionImage)
        binding.actionPanel.actionPanelListen.mPath = ""
        val view = binding.actionPanel.root
        if (view.visibility == View.VISIBLE){
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
            ViewUtils.hide(view)
        }
        // 页面模版创建
        return ExerciseTemplateHelper.createTemplate(
            this, localFileDir, currentLesson, currentLesson?.exercise_entity, currentLesson?.lesson_type.toString(), practiceViewHolder, phase, if (isWrongMode) wrongLesson?.exercise_words else lesson?.exercise_words, exerciseIndex
        )
    }

            // 试卷 -> 题型
            val nextTemplate = when (currentLesson?.entity_type) {
                "grammar_explain", "grammar", "graphic" -> grammarTemplate()
                "hanzi_intro" -> hanziIntro()
                "word" -> wordTemplate()
                "sentence" -> sentenceTemplate()
                "IQ_Repost" -> repostTemplate()
                "exercise" -> exerciseTemplate()
                "kwparg", "kewen" -> textTemplate()
                else -> tail()
            }
            // Assigning currentTemplate before the null check means it is cleared whenever a
            // builder returns null.
            currentTemplate = nextTemplate
            // 展示内容
            ViewUtils.show(binding.mainContent)
            // startTime is taken before the view is added. The page timer therefore covers the
            // whole time the template is on screen.
            currentTemplate?.let {
                //记录时间
                startTime = System.currentTimeMillis()
                if (shouldTrackPage()){
                    trackPageEvent("enter_page", null)
                }
                binding.mainLayout.addView(it)
                showTemplate()
            } ?: run {
                // When no template could be built, isVipShowing is reset and the flow skips ahead
                // to the next item.
                isVipShowing = false
                goNext()
            }
}
