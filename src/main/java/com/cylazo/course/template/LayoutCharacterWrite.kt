/*
 * Builds a character-writing exercise view from either the exercise model m or, when m is null,
 * the lesson entity model. It fills the title, translation, pinyin, write view and audio view from
 * whichever source it uses. A writeFinished callback posts a result or coin event when the
 * reported value is under 6, and always slides in the continue button. One second after
 * construction, delayedInit plays the audio if the play view is visible and may show the continue
 * button. Any exception during init is printed and swallowed, so the view can be left partly
 * configured.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import callbacks.CourseTemplateCallback
import callbacks.SupportHintsProvider
import ui.hide as hideView
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.setVisibleOrGone as setVisibleIf
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.util.SingleClickListener
import com.cylazo.event.CoinEvent
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import app.binding2.CharacterWriteBinding as LayoutCharacterWriteBinding

/**
 * The lint suppression covers having only this programmatic constructor, so the view is built in
 * code with its models rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LayoutCharacterWrite(
    context: Context,
    val m: ExerciseModel? = null,
    val model: LessonEntity? = null
) : BaseTemplate<LayoutCharacterWriteBinding>(context, LayoutCharacterWriteBinding::inflate, ""), CourseTemplateCallback, SupportHintsProvider {

    /**
     * Falls back to a default ExerciseJson when m, its data or the parse result is null, so the
     * json fields below can be read without null checks on json itself.
     */
    private val json = (m?.data?.parseJson(ExerciseJson::class.java) ?: ExerciseJson())

    /**
     * The pinyin, translation, speed and hint toggles do nothing here, so the label visibility set
     * in init stays as it is.
     */
    override fun showPinYin(show: Boolean) {}
    override fun showTranslation(show: Boolean) {}
    override fun isSkippable(): Boolean = true
    override fun isHintEnabled(): Boolean = true
    override fun setSpeed(slow: Boolean) {}
    override fun showHint(show: Boolean) {}

    init {
        try {
            binding.playView.reset()
            if (m != null) {
                binding.title.setTextOrGone(m.type?.title)
                val mPath = json.answerAudio ?: ""
                val dataJson = json.character?.data_json
                binding.translationView.text = json.answerTranslation ?: ""
                binding.pinyinView.setTextOrGone(json.answerPinyin)
                // Example: a reported value of 5 posts a Yes sound event and a Yes ResultEvent,
                // while a value of 6 or more posts nothing; the continue button appears in both
                // cases.
                binding.writeView.writeFinished = {
                    if (it < 6) {
                        val r = Result.Yes
                        postEvent(PlayYesOrNoEvent(r))
                        postEvent(ResultEvent(r, 0.0, CoinType.Test, "", true, null))
                    }
                    AnimUtil.enterFromBottom(binding.btnContinueView)
                }
                binding.writeView.autoStart = false
                // Stays hidden unless the config's showStroke is exactly 1, so a missing type or
                // config also gives hide = true.
                binding.writeView.hide = m.type?.config?.showStroke != 1
                binding.writeView.setCharacterData(dataJson ?: "", false)
                binding.playView.setMPath(mPath)
                // delayedInit checks this visibility before playing, so an empty audio path means
                // no autoplay.
                binding.playView.setVisibleIf(mPath.isNotEmpty())
            } else if (model != null) {
                binding.title.hideView()
                binding.translationView.text = model.hanzi_entity?.translation?.text ?: ""
                binding.pinyinView.setTextOrGone(model.hanzi_entity?.pinyin)
                // 临摹汉字特殊处理
                if (model.entity_type == "character_linmo") {
                    binding.writeView.autoStart = false
                    binding.writeView.writeFinished = {
                        if (it < 6) {
                            postEvent(CoinEvent(1.0, CoinType.Write, 0.0, "", true, null, null, null, null, "character_linmo"))
                        }
                        AnimUtil.enterFromBottom(binding.btnContinueView)
                    }
                }
                binding.writeView.setCharacterData(model.hanzi_entity?.character?.data_json ?: "", model.entity_type != "character_linmo")
                val mPath = model.hanzi_entity?.audio ?: ""
                binding.playView.setMPath(mPath)
                binding.playView.setVisibleIf(mPath.isNotEmpty())
                // 临摹汉字特殊处理
                if (model.entity_type == "character_linmo") {
                    // Runs after setCharacterData so the write view already holds the character
                    // data when writing starts.
                    binding.writeView.startWrite()
                }
            }
            binding.btnContinueView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    this@LayoutCharacterWrite.postEvent(NextEvent(0))
                }
            })
            // The one-second delay pushes autoplay and the continue-button animation after the
            // first layout.
            postDelayed({ delayedInit() }, 1000)
            // Posting to the scroll view defers the height read until it has been measured; before
            // that the value could be 0.
            binding.scrollView.post { syncContentHeight() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun delayedInit() {
        if (binding.playView.visibility == View.VISIBLE) binding.playView.play()
        // Cases: m present gives no button here; a non-linmo entity shows it; character_linmo
        // waits for writeFinished; if both m and model are null, the safe call yields null, which
        // is not character_linmo, so the button is shown.
        if (m == null && model?.entity_type != "character_linmo") {
            AnimUtil.enterFromBottom(binding.btnContinueView)
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    private fun syncContentHeight() {
        // Keeps the content at least as tall as the scroll viewport, even when it is short.
        binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
    }
}
