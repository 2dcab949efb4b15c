/*
 * Shows a character card inside the course flow. When the lesson carries a hanzi entity, the
 * character view is filled, the continue button advances the course and a correct result is posted
 * one second later without any user input. The remaining template hooks are empty or return fixed
 * values, so hints are never offered and the card reports itself as a special type inside the
 * course activity.
 */
package com.cylazo.course.template

import app.binding2.CharacterLayoutBinding
import listener.ActionListener
import com.cylazo.character.CharacterCourseActivity
import com.cylazo.event.NextEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.Result
import com.cylazo.ext.CoinType
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp

class CharacterLessonTemplate(
    context: CharacterCourseActivity,
    val m: LessonEntity,
) : BaseCardView<CharacterLayoutBinding>(
    context,
    CharacterLayoutBinding::inflate, "", m,
), ActionListener {

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun onTemplateReady(isLoadSuccess: Boolean) {
    }

    override fun isSpecialType(): Boolean {
        return true
    }

    override fun isInCourseActivity(): Boolean {
        return true
    }

    init {
        try {
            val hanziEntity = m.hanzi_entity
            if (hanziEntity != null) {
                // Detail mode is switched on only when entity_type is exactly "character_detail".
                binding.characterView.setCharacter(hanziEntity, m.entity_type == "character_detail")
                binding.btnContinueView.setClickListener {
                    postToCourse(NextEvent(0))
                }
                postDelayed({
                    postToCourse(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
                }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStateChanged(isShowState: Boolean) {
    }

    override fun onOptionChanged(isPlaying: Boolean) {
    }


    override fun onPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRecordingChanged(isRecording: Boolean) {
    }

}
