/*
 * Shows a character-writing exercise card. When a model is given, it sets the title and wires a
 * continue button that fires only once. It loads the character's stroke data into writeView, which
 * restarts itself after each finish. It lays out the subject with pinyin according to the config
 * subtype. Pinyin visibility starts from the "showPinYin" preference and follows onTemplateReady,
 * while onOptionChanged toggles the translation. In subtype "2" the pinyin items are clickable,
 * and a click stores the chosen flag on the model and passes it to subjectFlagListener.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import com.cylazo.base.AppContextHolder
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import app.binding2.WriteExerciseBinding
import listener.ActionListener
import listener.AudioControl
import app.ui3.setTextOrHide as setTextSafe
import ui.show as visible

@SuppressLint("ViewConstructor")
class ExerciseFragment2(context: Context, val m: ExerciseModel?, val entity: LessonEntity?) :
        BaseCardView<WriteExerciseBinding>(context, WriteExerciseBinding::inflate, "", entity, m),
        AudioControl, ActionListener {


    /**
     * Always returns null, whatever entity was passed in.
     */
    fun getModelItem(): LessonEntity? = null

    /** The continue button's receiver; by default the card moves on to the next exercise. */
    var continueListener: ContinueListener? = ContinueListener { next() }

    /** Hears the flag picked in a subtype "2" subject. */
    var subjectFlagListener: ((String) -> Unit)? = null

    /**
     * Returns the m passed to the constructor.
     */
    val exerciseModel: ExerciseModel? get() = m

    init {
        if (m != null) {
            try {
                binding.title.setTextSafe(m.type?.title)
                val dataJson = model.character?.data_json
                // The click lambda captures this local, so clickContinue runs at most once per
                // card, even if continueListener is replaced later.
                var continues: Boolean = false

                binding.continueBtnView.setClickListener {
                    if (!continues) {
                        continues = true
                        continueListener?.clickContinue()
                    }
                }
                // Calling start from the finish callback replays the writing each time it
                // completes.
                binding.writeView.writeFinished = {
                    binding.writeView.start()
                }
                binding.writeView.autoStart = false
                // hide is true unless stroke is exactly 1, including when type or config is null.
                binding.writeView.hide = m.type?.config?.stroke != 1
                // A missing data_json is passed as an empty string.
                binding.writeView.setData(dataJson ?: "", false)

                binding.subjectPinyin.apply {
                    setShowLinePinyin(true)
                    // A null subtype or a value other than "1" or "2" leaves the subject with only
                    // line pinyin turned on: no flags, translation or label.
                    when (m.type?.config?.subtype) {
                        "1" -> {
                            setFlags(24, model.subject, model.subjectPinyin, clickable = false)
                            this@ExerciseFragment2.binding.classifyLabel.setTextSafe(model.classifyLabel)
                            this@ExerciseFragment2.binding.trView.setTextSafe(model.translation?.subject)
                        }
                        "2" -> {
                            setFlags(4, model.subject, model.subjectPinyin, clickable = true)
                            setOnItemClickListener(object : FlowItemClickCallback {
                                override fun onItemClick(item: Pair<String?, String?>) {
                                    // The flag is stored on the model before the listener runs; a
                                    // null second value reaches the listener as an empty string.
                                    model.subjectFlag = item.second
                                    subjectFlagListener?.invoke(item.second?:"")
                                }
                            })
                            this@ExerciseFragment2.binding.trView.setTextSafe(model.translation?.subject)
                        }
                    }
                }

                // Reads the "CylaZo" preferences in private mode; when the key is absent, pinyin
                // is shown.
                onTemplateReady(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun canGoPrevious(): Boolean = true

    override fun canGoNext(): Boolean = true

    override fun onOptionChanged(show: Boolean) {
        binding.trView.visible = show
    }

    override fun onStateChanged(state: Boolean) {

    }

    override fun onRecordingChanged(recording: Boolean) {

    }

    override fun getSupportHints(): LessonHelp? = null

    override fun onTemplateReady(show: Boolean) {
        binding.subjectPinyin.setPinyinVisible(show)
    }
}
