package com.cylazo.course.util

import android.widget.ImageView
import app.config.LessonHelper
import com.cylazo.model.LessonWordGrammarEntity

/** The collect star of a word row: collects the word, or removes it when it is collected already. */
object CollectHelper {

    /** vid / stage: the vocabulary lesson and stage the word was met in. */
    fun toggleCollect(model: LessonWordGrammarEntity, collectView: ImageView, vid: String?, stage: String?) {
        if (model.collect != null) {
            LessonHelper.cancelCollect(model, collectView)
        } else {
            LessonHelper.collect("word", model, collectView)
        }
    }
}
