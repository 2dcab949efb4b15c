/*
 * Shows the review exercise for the current entry in a ReviewCourseActivity, choosing the layout
 * from the entry's entity_type. It hides the timer, shows the top bar, waits, and dismisses the
 * answer dialog still open on the previous template. Each branch then sets the collect icon, the
 * write button flag and the action panel's slide animation, and builds a template with
 * ExerciseTemplateFactory or WordReviewCard. The template becomes currentTemplate and is added to
 * mainLayout; if no template was built, the entry is skipped with goNext.
 */
package com.cylazo.review

import android.view.View
import android.view.animation.AnimationUtils
import app.config.LessonHelper
import com.jalvemex.library.R.anim
import com.cylazo.R.mipmap
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.WordReviewCard
import com.cylazo.model.LessonWordGrammarEntity
import kotlinx.coroutines.delay
import ui.ViewUtils

/**
 * Toggles a word's collected state: a non-null collect means the word is already collected, so it
 * is removed, otherwise it is added under the "word" type, with LessonHelper given actionImage.
 */
private fun OnActionImageClick(entity: LessonWordGrammarEntity, activity: ReviewCourseActivity, binding: View) {
    if (entity.collect != null) {
        LessonHelper.removeCollect(entity, activity.binding.actionImage)
    } else {
        LessonHelper.addCollect("word", entity, activity.binding.actionImage)
    }
}

internal suspend fun ReviewCourseActivity.loadTemplate4() {
    ViewUtils.hide(binding.actionTimerView)
    ViewUtils.show(binding.actionTopLayout)
    // This suspends for 200 ms, so the function must be called from a coroutine; the old dialog is
    // dismissed only after the wait.
    delay(200)
    currentTemplate?.dialogAnswer?.dismiss()
    var template: ExerciseTemplateView<*>? = null
    // A null currentEntity or entity_type falls through to the else branch, which builds no
    // template.
    when (currentEntity?.entity_type) {
        "IQ_Match", "exercise" -> {
            setActionPanelVisibility(false)
            writeButtonVisible = false
            ViewUtils.hide(binding.actionImage)
            binding.actionPanel.actionPanelListen.mPath = ""
            binding.actionPanel.root.apply {
                // The panel slides out only when it is visible, so an already hidden panel is not
                // animated again.
                if (visibility == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(context, anim.bottom_out)
                    ViewUtils.hide(this)
                }
            }
            template = ExerciseTemplateFactory.createExerciseTemplate(
                this,
                lessonPath,
                currentEntity,
                currentEntity?.exercise_entity,
                currentEntity?.lesson_type.toString(),
                templateState,
                2,
                lesson?.exercise_words
            )
        }
        "word" -> {
            // The write button shows only when the word has at least one character; a null word or
            // character list counts as zero.
            writeButtonVisible = (currentEntity?.word_entity?.characters?.size ?: 0) > 0
            setActionPanelVisibility(false)
            ViewUtils.show(binding.actionImage)
            currentEntity?.let { lesson ->
                lesson.word_entity?.let { entity ->
                    if (entity.collect != null) {
                        binding.actionImage.setImageResource(mipmap.lesson_collect_yes)
                    } else {
                        binding.actionImage.setImageResource(mipmap.lesson_collect_no)
                    }
                    binding.actionImage.setOnClickListener { OnActionImageClick(entity, this, it) }
                }
            }
            binding.actionPanel.root.apply {
                if (visibility == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(context, anim.bottom_out)
                    ViewUtils.hide(this)
                }
            }
            val answerListener = ReviewAnswerListener(this)
            currentEntity?.let { lesson ->
                lesson.word_entity?.let {
                    // The card is bound to a one-element list holding this word. If word_entity is
                    // null, template stays null and the entry is skipped.
                    template = WordReviewCard(this, answerListener).apply {
                        val data = ArrayList<LessonWordGrammarEntity>()
                        lesson.word_entity?.let { data.add(it) }
                        bindWords(data, null, 0, true)
                    }
                }
            }
        }
        "grammar", "grammar_explain", "graphic" -> {
            setActionPanelVisibility(false)
            ViewUtils.show(binding.actionImage)
            writeButtonVisible = false
            binding.actionPanel.root.apply {
                // Unlike the exercise and word branches, this slides the panel in, and only when
                // it is not already visible.
                if (visibility != View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(context, anim.bottom_enter)
                    ViewUtils.show(this)
                }
            }
            template = ExerciseTemplateFactory.createGrammarTemplate(
                this,
                lessonPath,
                currentEntity,
                binding.actionPanel,
                binding.actionImage,
                lesson?.sentence_words
            )
        }
        "kwparg", "kewen" -> {
            ViewUtils.hide(binding.actionImage)
            // Only the kwparg and kewen types pass true to setActionPanelVisibility.
            setActionPanelVisibility(true)
            writeButtonVisible = false
            binding.actionPanel.root.apply {
                if (visibility != View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(context, anim.bottom_enter)
                    ViewUtils.show(this)
                }
            }
            binding.actionPanel.actionPanelListen.mPath = ""
            template = ExerciseTemplateFactory.createTextTemplate(
                this,
                lessonPath,
                currentEntity,
                binding.actionPanel,
                binding.actionHelp,
                binding.actionImage,
                binding.actionTxtView,
                ReviewCourseActionListener(this),
                lesson?.sentence_words
            )
        }
        else -> {
            // Unknown types hide the top bar and leave template null, so the end of the function
            // moves on with goNext.
            ViewUtils.hide(binding.actionTopLayout)
            writeButtonVisible = false
            binding.actionPanel.actionPanelListen.mPath = ""
        }
    }
    currentTemplate = template
    ViewUtils.show(binding.mainContent)
    if (currentTemplate != null) {
        // startTime marks when the new template is attached to the layout.
        startTime = System.currentTimeMillis()
        binding.mainLayout.addView(currentTemplate)
    } else {
        // With no template to show, isVipShowing is cleared before goNext moves to the next entry.
        isVipShowing = false
        goNext()
    }
}
