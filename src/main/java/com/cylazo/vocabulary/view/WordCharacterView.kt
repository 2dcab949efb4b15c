package com.cylazo.vocabulary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.talk.util.TalkClickListener

/**
 * A word's characters in a row; a tap opens the writing practice of those characters
 * (TalkClickListener kind 26).
 */
class WordCharacterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setWord(entity: LessonWordGrammarEntity) {
        removeAllViews()
        entity.text?.forEach { ch ->
            addView(TextView(context).apply { text = ch.toString() })
        }
        setOnClickListener(TalkClickListener(26, entity, this))
    }
}
