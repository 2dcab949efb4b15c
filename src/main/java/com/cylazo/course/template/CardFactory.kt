package com.cylazo.course.template

import android.content.Context
import com.cylazo.course.util.FlashCardUtil
import com.cylazo.model.LessonWordGrammarEntity

/**
 * FlashCardActivity's cards: a word card to learn, and an exercise card whose coins grow with the
 * combo count it is given.
 */
object CardFactory {
    fun createWordCard(context: Context, word: LessonWordGrammarEntity) = LayoutFlashCard(context, word)

    fun createExerciseCard(
        context: Context,
        item: FlashCardUtil.ExerciseItem2,
        comboCount: Int,
        listener: LayoutXZTFlashCard.AnswerListener?
    ) = LayoutXZTFlashCard(context, comboCount, item, listener)
}
