/*
 * Runs one deferred follow-up step chosen by an action code. Codes 0 and 1 finish a word-review
 * card: they save or change its mark and then move on to the next card. Any other code stores a
 * combination exercise's result and selected answers, serializes the exercise, and opens the QA
 * chat screen for it. The private constructor stores untyped slots, and the public constructors
 * decide which object goes in which slot. invoke casts the slots back per branch, so the action
 * code must match the constructor that was used.
 */
package com.cylazo.course.template

import android.content.Context
import android.os.Bundle
import com.cylazo.R
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.adapter.CombinationPDTSubjectAdapter
import com.cylazo.ext.getDownloadDir as localDir
import com.cylazo.ext.saveViewToFile as saveAsImage
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import ui.ViewUtils

/**
 * For codes 0 and 1, target is a WordReviewCard, data the word list and extra the LessonWords; for
 * other codes, target is a Context, data the template and extra the adapter.
 */
class ExerciseResultAction private constructor(
    private val actionId: Int,
    private val target: Any,
    private val data: Any?,
    private val extra: Any?,
    private val result: Boolean
) : () -> Unit {

    /**
     * Always selects code 2, which invoke handles in its else branch.
     */
    constructor(
        context: Context,
        template: PTDExerciseTemplate,
        result: Boolean,
        adapter: CombinationPDTSubjectAdapter
    ) : this(2, context, template, adapter, result)

    /**
     * The caller supplies the code. Only 0 and 1 fit the card branches; any other value reaches
     * the else branch, which expects a Context target.
     */
    constructor(
        card: WordReviewCard,
        list: ArrayList<*>?,
        words: LessonWords?,
        result: Boolean,
        actionId: Int
    ) : this(actionId, card, list, words, result)

    override fun invoke() {
        when (actionId) {
            0 -> {
                val card = target as WordReviewCard
                val list = data as ArrayList<*>?
                val words = extra as LessonWords?
                val entity = card.wordEntity
                // The listener is told the current mark state before any progress is saved.
                card.markListener?.onMarkChanged(card.markState, entity)
                if (entity != null) {
                    // State 2 saves the word as mastered only while master is still null. Every
                    // other state records review progress for the card's review type instead.
                    if (card.markState == 2) {
                        if (entity.master == null) {
                            card.markMastered(entity, false)
                        }
                    } else {
                        card.updateProgress(entity, card.reviewType, false)
                    }
                }
                // Moves to the next card in every case, including when the card has no word
                // entity.
                WordReviewCard.showNext(card, list, words, result)
            }

            1 -> {
                val card = target as WordReviewCard
                val list = data as ArrayList<*>?
                val words = extra as LessonWords?
                val state = card.markState
                // Steps the mark from 2 to 1, and from 1 to 3. Both changes clear the mastered
                // flag and swap the mastered icon for the progress view. Any other state is left
                // unchanged, but the listener is still notified and the card still advances.
                if (state == 2) {
                    card.markState = 1
                    ViewUtils.showToast(R.string.mark_1, card)
                    card.wordEntity?.master = null
                    ViewUtils.gone(card.binding.textBookWordMasteredIcon)
                    ViewUtils.show(card.binding.textBookWordPartProgress)
                } else if (state == 1) {
                    card.markState = 3
                    ViewUtils.showToast(R.string.mark_3, card)
                    card.wordEntity?.master = null
                    ViewUtils.gone(card.binding.textBookWordMasteredIcon)
                    ViewUtils.show(card.binding.textBookWordPartProgress)
                }
                val entity = card.wordEntity
                card.markListener?.onMarkChanged(card.markState, entity)
                WordReviewCard.showNext(card, list, words, result)
            }

            else -> {
                val context = target as Context
                val template = data as CombinationOrderTemplate
                val adapter = extra as CombinationPDTSubjectAdapter
                (context as? BaseCourseActivity)?.answerLocked = false
                val model = template.model
                val exercise = template.m
                model.answer_result = result
                // Clearing first keeps repeated runs from piling up answers. Only the text and
                // translation of each selected answer are kept, in adapter order.
                template.model.my_answers.clear()
                for (answer in adapter.selectedAnswers()) {
                    template.model.my_answers.add(
                        Answer(text = answer.text, translation = answer.translation)
                    )
                }
                // Serialized after my_answers and answer_result are set, so the JSON carries both.
                exercise.data = template.model.toJson()
                val bundle = Bundle()
                // A screenshot is taken only for auto questions, saved as exercise<millis>.png in
                // the download directory. When captureView returns null, no "image" key is added.
                if (template.autoQuestion) {
                    val view = (context as? BaseCourseActivity)?.captureView()
                    if (view != null) {
                        bundle.putString(
                            "image",
                            view.saveAsImage(
                                "${context.localDir()}exercise${System.currentTimeMillis()}.png"
                            ).absolutePath
                        )
                    }
                }
                // The assist list holds only the item texts, in model order.
                val list = ArrayList<Any?>()
                for (item in template.model.items) {
                    list.add(item.text)
                }
                bundle.putSerializable("assist", list)
                bundle.putString("exercise_entity", exercise.toJson())
                bundle.putBoolean("isAutoQuestion", template.autoQuestion)
                if (context is VocabularyStudyActivity) {
                    bundle.putString("type", "vocabulary_exercise")
                }
                // autoQuestion is cleared after launching, so a later run takes no screenshot
                // unless it is set again.
                ViewUtils.startActivityForResult(context, QaChatActivity::class.java, bundle, 12)
                template.autoQuestion = false
            }
        }
    }
}
