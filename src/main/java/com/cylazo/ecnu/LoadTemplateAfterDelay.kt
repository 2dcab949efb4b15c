/*
 * Builds the view template for the current lesson after a short pause, choosing it by the lesson's
 * entity_type string. Before the choice, the timer view is hidden, the top layout is shown and any
 * answer dialog of the previous template is dismissed. Each branch sets the toolbar, the write
 * button, the image and the bottom action panel, and most branches log an analytics event. The
 * branch then constructs a template, whose result becomes currentTemplate. A non-null template is
 * timed and added to mainLayout, while a null one (an unknown type or a null lesson) makes the
 * function call goNext instead.
 */
package com.cylazo.ecnu

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.course.template.KewenTemplate
import com.cylazo.course.template.LessonWordWriteView
import com.cylazo.course.template.SentenceExerciseView
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.template.WordTemplate
import kotlinx.coroutines.delay
import ui.ViewUtils

suspend fun ECNUCourseActivity.loadTemplateAfterDelay() {
    ViewUtils.hide(binding.actionTimerView)
    ViewUtils.show(binding.actionTopLayout)
    // Passed unchanged to both ExerciseTemplateFactory.createTemplate calls below.
    val exerciseHettleSchool = 2
    // Suspends for 200 ms, so this must be called from a coroutine, and activity state may change
    // during the pause.
    delay(200)
    // Dismisses the old template's dialog before currentTemplate is reassigned, while the old
    // reference is still reachable.
    currentTemplate?.dialogAnswer?.dismiss()
    currentTemplate = when (currentLesson?.entity_type) {
        "industry_word" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "vocabLearn")
            // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0, and a
            // missing characters list hides the write button.
            setWriteButtonVisible(currentLesson?.industry_word_entity?.characters?.size ?: 0 > 0)
            setToolbarVisible(false)
            ViewUtils.show(binding.actionImage)
            val root = binding.actionPanel.root
            // The panel slides in with bottom_enter only when it is not already visible, so
            // consecutive word lessons do not replay the animation.
            if (root.visibility != View.VISIBLE) {
                com.huawei.hms.adapter.PrefsHelper.showWithAnimation(root.context, R.anim.bottom_enter, root, root)
            }
            // Industry words that have sentences get WordSentenceView, which takes templateState;
            // the others get WordTemplate, which also takes the action image.
            if (!currentLesson?.industry_word_entity?.sentences.isNullOrEmpty()) {
                // If currentLesson is null, let yields null, currentTemplate becomes null and the
                // function falls through to goNext.
                currentLesson?.let {
                    WordSentenceView(
                        this,
                        localFileDir,
                        it,
                        templateState,
                        binding.actionPanel
                    )
                }
            } else {
                currentLesson?.let {
                    WordTemplate(
                        this,
                        localFileDir,
                        it,
                        binding.actionPanel,
                        binding.actionImage
                    )
                }
            }
        }
        "word" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "vocabLearn")
            setWriteButtonVisible((currentLesson?.word_entity?.characters?.size ?: 0) > 0)
            setToolbarVisible(false)
            ViewUtils.show(binding.actionImage)
            val root = binding.actionPanel.root
            if (root.visibility != View.VISIBLE) {
                com.huawei.hms.adapter.PrefsHelper.showWithAnimation(root.context, R.anim.bottom_enter, root, root)
            }
            currentLesson?.let {
                // A missing user id is passed as 0.
                LessonWordWriteView(
                    this,
                    localFileDir,
                    it,
                    userData.id ?: 0,
                    binding.actionPanel,
                    binding.actionImage
                )
            }
        }
        "sentence" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "sentenceLearn")
            // The == true comparison turns a null chain into false, so the button stays hidden
            // when there are no characters.
            setWriteButtonVisible(currentLesson?.word_entity?.characters?.size?.let { it > 0 } == true)
            setToolbarVisible(false)
            ViewUtils.show(binding.actionImage)
            val root = binding.actionPanel.root
            if (root.visibility != View.VISIBLE) {
                com.huawei.hms.adapter.PrefsHelper.showWithAnimation(root.context, R.anim.bottom_enter, root, root)
            }
            currentLesson?.let {
                SentenceExerciseView(
                    this,
                    localFileDir,
                    it,
                    lesson?.sentence_words,
                    templateState,
                    binding.actionPanel
                )
            }
        }
        "IQ_Repost" -> {
            // Replaces currentLesson with the retry entity first, so the exercise_entity and
            // lesson_type read below come from that entity; otherwise this mirrors the exercise
            // branch without its analytics event.
            currentLesson = getRetryEntity()
            setToolbarVisible(false)
            setWriteButtonVisible(false)
            ViewUtils.hide(binding.actionImage)
            binding.actionPanel.actionPanelListen.mPath = ""
            val root = binding.actionPanel.root
            // Exercise-style templates run without the bottom panel, so a visible panel is hidden
            // with the bottom_out animation.
            if (root.visibility == View.VISIBLE) {
                root.animation = AnimationUtils.loadAnimation(root.context, R.anim.bottom_out)
                ViewUtils.hide(root)
            }
            // The lesson_type is string-interpolated, so a null value arrives as the text "null"
            // rather than as null.
            ExerciseTemplateFactory.createTemplate(
                this,
                localFileDir,
                currentLesson,
                currentLesson?.exercise_entity,
                "${currentLesson?.lesson_type}",
                templateState,
                exerciseHettleSchool,
                lesson?.exercise_words,
                exampleList
            )
        }
        "exercise" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "parctice")
            setToolbarVisible(false)
            setWriteButtonVisible(false)
            ViewUtils.hide(binding.actionImage)
            binding.actionPanel.actionPanelListen.mPath = ""
            val root = binding.actionPanel.root
            if (root.visibility == View.VISIBLE) {
                root.animation = AnimationUtils.loadAnimation(root.context, R.anim.bottom_out)
                ViewUtils.hide(root)
            }
            ExerciseTemplateFactory.createTemplate(
                this,
                localFileDir,
                currentLesson,
                currentLesson?.exercise_entity,
                "${currentLesson?.lesson_type}",
                templateState,
                exerciseHettleSchool,
                lesson?.exercise_words,
                exampleList
            )
        }
        "industry_kewen" -> {
            setToolbarVisible(false)
            setWriteButtonVisible(false)
            ViewUtils.hide(binding.actionImage)
            binding.actionPanel.actionPanelListen.mPath = ""
            val root = binding.actionPanel.root
            if (root.visibility == View.VISIBLE) {
                root.animation = AnimationUtils.loadAnimation(root.context, R.anim.bottom_out)
                ViewUtils.hide(root)
            }
            ViewUtils.setText(binding.topTitleView, currentLesson?.industry_kewen_entity?.title)
            // KewenTemplate is built only when both the kewen entity and the lesson are non-null;
            // otherwise the result is null.
            currentLesson?.industry_kewen_entity?.let {
                currentLesson?.let { it1 ->
                    KewenTemplate(this, localFileDir, it1, it)
                }
            }
        }
        "kewen", "kwparg" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "textLearn")
            ViewUtils.hide(binding.actionImage)
            // This is the only branch that shows the toolbar.
            setToolbarVisible(true)
            setWriteButtonVisible(false)
            val root = binding.actionPanel.root
            if (root.visibility != View.VISIBLE) {
                com.huawei.hms.adapter.PrefsHelper.showWithAnimation(root.context, R.anim.bottom_enter, root, root)
            }
            // Both the listen and listen-speed paths are cleared before the video template is
            // created.
            binding.actionPanel.actionPanelListen.mPath = ""
            binding.actionPanel.actionPanelListenSpeed.mPath = ""
            // Mistake reports from the video template go through a CourseReportMistakeListener
            // bound to this activity.
            ExerciseTemplateFactory.createVideoTemplate(
                this,
                localFileDir,
                currentLesson,
                binding.actionPanel,
                binding.actionHelp,
                binding.actionImage,
                binding.actionTxtView,
                CourseReportMistakeListener(this),
                lesson?.sentence_words
            )
        }
        "grammar", "graphic", "grammar_explain" -> {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "grammarLearn")
            setToolbarVisible(false)
            ViewUtils.show(binding.actionImage)
            setWriteButtonVisible(false)
            val root = binding.actionPanel.root
            if (root.visibility != View.VISIBLE) {
                com.huawei.hms.adapter.PrefsHelper.showWithAnimation(root.context, R.anim.bottom_enter, root, root)
            }
            // Grammar, graphic and grammar_explain lessons share one explain template built from
            // the panel, the image and the sentence words.
            ExerciseTemplateFactory.createExplainTemplate(
                this,
                localFileDir,
                currentLesson,
                binding.actionPanel,
                binding.actionImage,
                lesson?.sentence_words
            )
        }
        else -> {
            // Unrecognised entity types hide the top layout and yield null, so the lesson is
            // skipped through goNext.
            ViewUtils.hide(binding.actionTopLayout)
            setWriteButtonVisible(false)
            binding.actionPanel.actionPanelListen.mPath = ""
            null
        }
    }
    // The main content is shown whether or not a template was built.
    ViewUtils.show(binding.mainContent)
    if (currentTemplate != null) {
        // The start time is taken just before the template is attached, so it measures time spent
        // on this template.
        startTime = System.currentTimeMillis()
        // The non-null check on the line above guards this assertion.
        binding.mainLayout.addView(currentTemplate!!)
    } else {
        // isVipShowing is reset before moving on to the next lesson.
        isVipShowing = false
        goNext()
    }
}
