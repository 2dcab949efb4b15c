/*
 * Runs one of eight exercise-screen steps, chosen by the integer action; the four untyped slots
 * carry that step's arguments and are cast back to their real types inside invoke. Kinds 1, 2 and
 * 4 write the answer result into the exercise model and open the chat screen for result code 12.
 * Kinds 3, 5 and 7 reveal translations when a config flag equals 1, and kind 0 either resets
 * character input or checks it. Kind 6 builds the post-answer analysis panel and stores its
 * translation layout in a shared Ref, which a later kind 7 action reads. Kind 7 therefore binds
 * nothing until kind 6 has filled that Ref.
 */
package com.cylazo.course.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import anim.setHeightPx
import app.ui3.show as showView
import app.binding2.AnalyzeLayoutBinding
import app.binding2.CharacterInputBinding
import app.binding2.ShowAnswerSentenceBinding
import app.binding2.SubjectContentBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktSimpleBinding
import com.cylazo.R
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.TranslationLayout
import com.cylazo.ext.AppUtils
import com.cylazo.ext.Result
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson2
import com.cylazo.font.FontRole
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseModel
import com.cylazo.talk.QaChatActivity
import kotlin.jvm.internal.Ref
import ui.getColorCompat
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTranslationText
import ui.show as showPlayView
import ui.splitWords as splitChars
import ui.openActivity as startActivityForResult
import util.DensityUtils

/**
 * Shared callback for the exercise templates; [action] selects which step runs.
 */
class ExerciseAction(
    @JvmField val action: Int,
    @JvmField val receiver: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : () -> Unit {

    /**
     * Builds a kind 6 action. The slot order differs from the parameter order: translationRef goes
     * to second, answerIsTrue to third and model to fourth, matching the casts in branch 6.
     */
    constructor(
        template: SubjectContentTemplate,
        answerIsTrue: Boolean?,
        model: ExerciseModel?,
        translationRef: Ref.ObjectRef<TranslationLayout?>
    ) : this(6, template, translationRef, answerIsTrue, model)

    /**
     * Builds a kind 7 action, which runs in the else branch because any action outside 0 to 6
     * lands there. The template goes to third and translationRef to second, which is the reverse
     * of the slots used by kinds 3 and 5.
     */
    constructor(
        translation: ConfigTranslation,
        template: SubjectContentTemplate,
        translationRef: Ref.ObjectRef<TranslationLayout?>,
        translations: ArrayList<String>
    ) : this(7, translation, translationRef, template, translations)

    /**
     * The casts to generic Ref and ArrayList types cannot check their element types at runtime,
     * which is why the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Slots are cast only when the action runs, so a constructor call with the wrong slot
        // types fails with ClassCastException on click rather than at creation.
        when (action) {
            0 -> {
                val template = receiver as InputExerciseTemplate
                val resultRef = second as Ref.ObjectRef<Result?>
                val editingRef = third as Ref.BooleanRef
                val context = fourth as Context
                // A wrong or missing result resets the field only when position is above 0. At
                // position 0, or when the result is Result.Yes, the answer is checked instead; a
                // null result counts as not Yes.
                if (template.position > 0 && resultRef.element != Result.Yes) {
                    // Reset the input so the user can try again
                    (template.binding as CharacterInputBinding).textView.setTextColorRes(R.color.dy_txt_l1)
                    (template.binding as CharacterInputBinding).textView.setText("")
                    (template.binding as CharacterInputBinding).textView.isFocusable = true
                    (template.binding as CharacterInputBinding).textView.isFocusableInTouchMode = true
                    (template.binding as CharacterInputBinding).textView.isEnabled = true
                    (template.binding as CharacterInputBinding).textView.post(ShowKeyboardRunnable(template, context, 1))
                    // Clearing the shared editing flag after the reset lets the caller treat the
                    // next input as a new attempt.
                    editingRef.element = false
                } else {
                    // The check receives true only for Result.Yes, so both No and null are passed
                    // as false.
                    template.onCheck(resultRef.element == Result.Yes)
                }
            }

            1 -> {
                val template = receiver as SortTktExercise
                val answerResult = second as Boolean?
                val entity = third as ExerciseModel?
                val playViewItems = fourth as ArrayList<*>?
                val context = template.context
                // Marking the activity as not resumed before leaving for the chat screen happens
                // here, so that state is set before the new activity starts.
                if (context is BaseCourseActivity) {
                    context.isResumed = false
                }
                // The result is stored on the template model first so that the JSON written into
                // entity.data, and then the entity JSON put in the extras, both include it.
                template.model.answer_result = answerResult
                entity?.data = template.model.toJson2()

                val extrasBundle = Bundle()
                // A screenshot of the content view is saved only for an automatic question; the
                // file is named from the download dir plus "exercise", the current millis and
                // ".png". If the context is not a BaseCourseActivity or has no content view, the
                // "image" extra is left out.
                if (template.autoQuestion) {
                    (template.context as? BaseCourseActivity)?.getContentView()?.let { view ->
                        val imgPath = AppUtils.saveViewAsPng(
                            view,
                            "${template.context.getDownloadDir()}exercise${System.currentTimeMillis()}.png"
                        )
                        extrasBundle.putString("image", imgPath.absolutePath)
                    }
                }
                // The assist list may be null, in which case a null value is stored under that
                // key.
                extrasBundle.putSerializable("assist", playViewItems)
                // A null entity is sent as an empty string rather than as a missing key.
                extrasBundle.putString("exercise_entity", entity?.toJson2() ?: "")
                // The flag is read before it is cleared below, so only this launch reports itself
                // as automatic; later launches from the same template send false.
                extrasBundle.putBoolean("isAutoQuestion", template.autoQuestion)
                // Request code 12 identifies this launch when its result comes back to the
                // activity.
                template.context.startActivityForResult(QaChatActivity::class.java, extrasBundle, 12)
                template.autoQuestion = false
            }

            2 -> {
                val template = receiver as ExerciseAnalysisView
                val answerResult = second as Boolean?
                val entity = third as ExerciseModel?
                val playViewItems = fourth as ArrayList<*>?
                val context = template.context
                // Same flow as action 1, but for ExerciseAnalysisView.
                if (context is BaseCourseActivity) {
                    context.isResumed = false
                }
                // As in kind 1, the result is written to the model before serialization, so the
                // entity data holds it.
                template.model.answer_result = answerResult
                entity?.data = template.model.toJson2()

                val extrasBundle = Bundle()
                if (template.autoQuestion) {
                    (template.context as? BaseCourseActivity)?.getContentView()?.let { view ->
                        val imgPath = AppUtils.saveViewAsPng(
                            view,
                            "${template.context.getDownloadDir()}exercise${System.currentTimeMillis()}.png"
                        )
                        extrasBundle.putString("image", imgPath.absolutePath)
                    }
                }
                extrasBundle.putSerializable("assist", playViewItems)
                extrasBundle.putString("exercise_entity", entity?.toJson2() ?: "")
                extrasBundle.putBoolean("isAutoQuestion", template.autoQuestion)
                template.context.startActivityForResult(QaChatActivity::class.java, extrasBundle, 12)
                template.autoQuestion = false
            }

            3 -> {
                val customTr = receiver as ConfigTranslation
                val template = second as ExerciseAnalysisView
                val analyzeBinding = third as AnalyzeLayoutBinding
                val playViewItems = fourth as ArrayList<String>
                // Value 1 in the config means the translation is revealed by this deferred click.
                // Kind 6 applies value 2 immediately at build time instead.
                if (customTr.subject == 1) {
                    (template.binding as TktLayoutBinding).subjectTrView
                        .setTranslationText(template.model.translation?.subject)
                }
                if (customTr.answers == 1) {
                    (template.binding as TktLayoutBinding).exerciseBtnLayout.setState(2)
                    analyzeBinding.analyzeAnswerTranslation.bindTranslation(
                        playViewItems,
                        template.model.translation?.answers,
                        ExerciseBtnDelayedToggleAction2(template, 1)
                    )
                }
            }

            4 -> {
                val template = receiver as TktSimpleExerciseView
                val answerResult = second as Boolean?
                val entity = third as ExerciseModel?
                val playViewItems = fourth as ArrayList<*>?
                val context = template.context
                // Same flow as action 1, but for TktSimpleExerciseView.
                if (context is BaseCourseActivity) {
                    context.isResumed = false
                }
                template.model.answer_result = answerResult
                entity?.data = template.model.toJson2()

                val extrasBundle = Bundle()
                // As in kind 1, the screenshot is taken only when autoQuestion is true, and the
                // flag is cleared after launch.
                if (template.autoQuestion) {
                    (template.context as? BaseCourseActivity)?.getContentView()?.let { view ->
                        val imgPath = AppUtils.saveViewAsPng(
                            view,
                            "${template.context.getDownloadDir()}exercise${System.currentTimeMillis()}.png"
                        )
                        extrasBundle.putString("image", imgPath.absolutePath)
                    }
                }
                extrasBundle.putSerializable("assist", playViewItems)
                extrasBundle.putString("exercise_entity", entity?.toJson2() ?: "")
                extrasBundle.putBoolean("isAutoQuestion", template.autoQuestion)
                template.context.startActivityForResult(QaChatActivity::class.java, extrasBundle, 12)
                template.autoQuestion = false
            }

            5 -> {
                val customTr = receiver as ConfigTranslation
                val template = second as TktSimpleExerciseView
                val analyzeBinding = third as AnalyzeLayoutBinding
                val playViewItems = fourth as ArrayList<String>
                // Same rules as kind 3, but the binding is cast to TktSimpleBinding and a
                // different toggle action is passed.
                if (customTr.subject == 1) {
                    (template.binding as TktSimpleBinding).subjectTrView
                        .setTranslationText(template.model.translation?.subject)
                }
                if (customTr.answers == 1) {
                    (template.binding as TktSimpleBinding).exerciseBtnLayout.setState(2)
                    analyzeBinding.analyzeAnswerTranslation.bindTranslation(
                        playViewItems,
                        template.model.translation?.answers,
                        ExerciseBtnDelayedToggleAction(template, 0)
                    )
                }
            }

            6 -> {
                val template = receiver as SubjectContentTemplate
                val answerIsTrue = third as Boolean?
                val model = fourth as ExerciseModel?
                val translationRef = second as Ref.ObjectRef<TranslationLayout?>
                // The template binding must be a SubjectContentBinding or this branch throws.
                val binding = template.binding as SubjectContentBinding

                // The weight is zeroed so that the fixed 20 dp height set next takes effect. If
                // the params are not LinearLayout params, the weight is left alone and only the
                // height changes.
                val lp = binding.topEmptyView.layoutParams as? LinearLayout.LayoutParams
                lp?.weight = 0f
                setHeightPx(DensityUtils.dip(template.context, 20), binding.topEmptyView)

                // The button switches to a "continue" role; it is enabled with check action kind
                // 4, so the next tap moves on rather than rechecking.
                binding.exerciseBtnLayout.setButtonText(template.context.getString(R.string._continue))
                binding.exerciseBtnLayout.setAnswerResult(answerIsTrue)
                binding.exerciseBtnLayout.setBgColor(template.context.getColorCompat(R.color.dy_dialog))
                binding.exerciseBtnLayout.showView()
                binding.exerciseBtnLayout.setContinueEnabled(true, ExerciseCheckAction(template, 4))

                val analyzeBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(template.context))
                // The last argument is true when the template's answer was wrong.
                binding.analyzeLayout.showAnalysis(
                    analyzeBinding.root,
                    analyzeBinding.analyzeAnswerAiView,
                    model?.type?.config?.aiChao,
                    !template.answerResult
                )
                binding.analyzeLayout.showView()

                // Inflate the answer sentence item into the analysis container
                val analyzeAnswerLayout = analyzeBinding.analyzeAnswerLayout
                // The item is inflated with attachToRoot false and added by hand two lines below.
                // A null from the static inflate method raises NullPointerException.
                val inflater = com.huawei.hms.adapter.PrefsHelper.layoutInflater(analyzeAnswerLayout, "analyzeAnswerLayout", "from(...)")
                val inflateMethod = ShowAnswerSentenceBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    java.lang.Boolean.TYPE
                )
                val inflated = inflateMethod.invoke(null, inflater, analyzeAnswerLayout, false)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.LayoutShowAnswerSentenceBinding")
                val analyzeAnswerItemBinding = inflated as ShowAnswerSentenceBinding
                analyzeAnswerLayout.addView(analyzeAnswerItemBinding.root)

                // The item's translation layout is stored in the shared Ref; kind 7 and the
                // bindings below read it from there.
                translationRef.element = analyzeAnswerItemBinding.analyzeItemTranslationLayout

                // Create PinYinData for answer-side pinyin
                val saveElements = template.model.subject.splitChars()
                val savePinyins = template.model.subjectPinyin?.splitChars()
                val finalList = ArrayList<PinYinData>()
                saveElements.forEachIndexed { index, c ->
                    val answer = template.model.answers.firstOrNull { it.position == index }
                    val text: String
                    val pinyin: String
                    val xpath: String
                    if (answer != null) {
                        text = answer.text.toString()
                        pinyin = answer.pinyin.toString()
                        xpath = "answers[${template.model.answers.indexOf(answer)}].text"
                    } else {
                        xpath = "subject:$index"
                        text = c.toString()
                        // Pinyin is taken from subjectPinyin at the same index only when that list
                        // is long enough; otherwise it is empty. Because of the safe call, a
                        // missing list gives size 0 and so an empty pinyin.
                        if (index < (savePinyins?.size ?: 0)) {
                            pinyin = savePinyins?.get(index).toString()
                        } else {
                            pinyin = ""
                        }
                    }
                    val pinYinData = PinYinData(
                        text = text,
                        pinyin = pinyin,
                        xpath = xpath,
                        id = model?.id.toString()
                    )
                    finalList.add(pinYinData)
                }

                val answerAudio = template.model.answerAudio
                // The play view is shown and given its path only when answer audio is non-empty.
                if (!answerAudio.isNullOrEmpty()) {
                    analyzeAnswerItemBinding.analyzeItemAnswerPlay.showPlayView()
                    analyzeAnswerItemBinding.analyzeItemAnswerPlay.mPath = template.model.answerAudio ?: ""
                }

                analyzeAnswerItemBinding.analyzeItemPinyinLayoutSentence.setFontRoles(
                    FontRole.TEXT_OPTION,
                    FontRole.PINYIN_OPTION,
                    false
                )
                analyzeAnswerItemBinding.analyzeItemPinyinLayoutSentence.bindData(finalList)
                analyzeAnswerItemBinding.analyzeItemPinyinLayoutSentence.onItemClickListener =
                    PinyinItemClickAction(template, 0)

                binding.analyzeLayout.qaClick = androidx.compose.runtime.n_2(template, 14, answerIsTrue, model)

                val showTr = model?.type?.config?.showTranslation
                // Translation handling runs only when the config has a showTranslation entry whose
                // showTr() is true.
                if (showTr != null && showTr.showTr()) {
                    var translationStr = ""
                    // Builds one string from the subject pieces in order, with each answered
                    // position replaced by its answer text, joined through the concat helper; this
                    // single string becomes the answer translation list.
                    template.model.subject.splitChars().forEachIndexed { index, char ->
                        var part: String? = char
                        val answer = template.model.answers?.lastOrNull { it.position == index }
                        if (answer != null) {
                            part = answer.text
                        }
                        translationStr = com.huawei.hms.adapter.PrefsHelper.concat(translationStr, part)
                    }
                    val answerTrList = ArrayList<String>()
                    answerTrList.add(translationStr)
                    // Value 2 shows the subject translation at once, while value 1 waits for the
                    // translation button handled by kind 7.
                    if (showTr.subject == 2) {
                        binding.subjectTrView.setTranslationText(template.model.translation?.subject)
                    }
                    if (showTr.answers == 2) {
                        binding.exerciseBtnLayout.setState(2)
                        translationRef.element?.bindTranslation(
                            answerTrList,
                            template.model.translation?.answers,
                            ExerciseButtonFunction(template, 1)
                        )
                    }
                    // When the translation button is shown, a kind 7 action sharing the same Ref
                    // and list is attached to it. Otherwise the answer translation is bound right
                    // away with function kind 2.
                    if (showTr.showTrBtn()) {
                        binding.exerciseBtnLayout.trButtonVisible(true)
                        binding.exerciseBtnLayout.trClickListener =
                            ExerciseAction(showTr, template, translationRef, answerTrList)
                    } else {
                        translationRef.element?.bindTranslation(
                            answerTrList,
                            template.model.translation?.answers,
                            ExerciseButtonFunction(template, 2)
                        )
                    }
                }
            }

            else -> {
                // The else branch handles kind 7: the template comes from third and translationRef
                // from second, the reverse of kinds 3 and 5.
                val customTr = receiver as ConfigTranslation
                val template = third as SubjectContentTemplate
                val translationRef = second as Ref.ObjectRef<TranslationLayout?>
                val answerTrList = fourth as ArrayList<String>
                if (customTr.subject == 1) {
                    (template.binding as SubjectContentBinding).subjectTrView
                        .setTranslationText(template.model.translation?.subject)
                }
                if (customTr.answers == 1) {
                    (template.binding as SubjectContentBinding).exerciseBtnLayout.setState(2)
                    // If kind 6 never stored a layout in the Ref, the safe call skips binding,
                    // though the button state has already been set to 2.
                    translationRef.element?.bindTranslation(
                        answerTrList,
                        template.model.translation?.answers,
                        ExerciseButtonFunction(template, 0)
                    )
                }
            }
        }
    }
}

/** ExerciseAnalysisView names it so (its kinds 2 and 3: the question chat and the translation button). */
typealias AnalyzeAction = ExerciseAction
