package com.cylazo.course.template

import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.ReviewAnswerListener

/** The word screen that a WordReviewCard shows its collect button on (WordActivity's StartCallbacks). */
interface WordSelectListener

/** The review screen's answer step, under the name the word card's status buttons use. */
fun ReviewAnswerListener.onMarkChanged(state: Int, entity: LessonWordGrammarEntity?) = onAnswer(state, entity)
