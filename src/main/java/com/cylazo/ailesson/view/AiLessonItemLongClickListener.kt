/*
 * Shows a text popup menu when an AI lesson item is long-pressed and hands the chosen entry, the
 * pressed view and the payload to LessonMenuActions. Type 0 treats the payload as a KnowlEntity;
 * any other type treats it as a LessonSentence.
 */
package com.cylazo.ailesson.view

import android.view.View
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonSentence
import popup.showTextMenu
import java.io.Serializable

class AiLessonItemLongClickListener(val type: Int, val payload: Serializable):View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (type) {
            0 -> {
                // The cast throws if the payload does not match the type, so callers must pair
                // type 0 with a KnowlEntity.
                val entity = payload as KnowlEntity
                v!!.showTextMenu {
                    LessonMenuActions.onKnowlMenuClick(it, v, entity)
                }
            }
            else -> {
                val lessonSentence = payload as LessonSentence
                v!!.showTextMenu {
                    LessonMenuActions.onSentenceMenuClick(it, v, lessonSentence)
                }
            }
        }
        // Returning true marks the long press as handled, so the view does not also fire its
        // click.
        return true
    }
}
