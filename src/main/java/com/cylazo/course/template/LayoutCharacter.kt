/*
 * Shows a lesson's character entry as an auto-advancing, skippable course template. On
 * construction it binds the lesson's hanzi entity into the character view, wires the continue
 * button to post a NextEvent, and animates that button in a second later. Answer, focus and
 * visibility callbacks do nothing, no hints are offered, and showCharacter swaps the displayed
 * character afterwards.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import com.jalvemex.library.util.AnimUtil
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.CharacterModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import rc.CourseTemplateCallback
import rc.SupportHintsProvider
import app.binding2.CharacterLayoutBinding as LayoutCharacterBinding

@SuppressLint("ViewConstructor")
class LayoutCharacter(context: Context, val m: LessonEntity) : 
    BaseTemplate<LayoutCharacterBinding>(
        context, 
        LayoutCharacterBinding::inflate, 
        ""
    ), CourseTemplateCallback, SupportHintsProvider {

    override fun isAutoAdvance(): Boolean = true

    override fun isSkippable(): Boolean = true

    override fun onAnswerChecked(isCorrect: Boolean) {}

    override fun onFocusChanged(hasFocus: Boolean) {}

    override fun onFocusStateChanged(hasFocus: Boolean) {}

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun getSupportHints(): LessonHelp? = null

    init {
        try {
            // With no hanzi entity the view stays unbound, and the continue button gets no
            // listener and never animates in.
            m.hanzi_entity?.run {
                // The second argument is true only when the lesson's entity_type is exactly
                // "character_detail".
                binding.characterView.bind(this, m.entity_type == "character_detail")
                binding.btnContinueView.setClickListener {
                    postEvent(this@LayoutCharacter, NextEvent(0))
                }
                // Reveal the continue button after a short delay.
                postDelayed({
                    playContinueAnimation(this@LayoutCharacter)
                }, 1000)
            }
        } catch (e: Exception) {
            // Any failure while binding is logged and swallowed, so construction still completes.
            e.printStackTrace()
        }
    }

    fun showCharacter(entity: CharacterModel) {
        binding.characterView.updateCharacter(entity)
    }

    companion object {
        private fun playContinueAnimation(layout: LayoutCharacter) {
            layout.binding.btnContinueView.run { AnimUtil.enterFromBottom(this) }
        }
    }
}
