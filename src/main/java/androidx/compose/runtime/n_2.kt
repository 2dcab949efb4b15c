/*
 * Packs many small UI and network callbacks into one invocable object. The constructor stores a
 * receiver, two arguments and a dispatch index, and invoke() casts those three values to the types
 * the chosen branch needs before running it. Branches 3, 5, 6, 8, 12, 13 and 14 share one flow:
 * clear the activity's studying flag, write the answer result into the exercise model, pack the
 * model and an optional screenshot into a Bundle, and open QaChatActivity with request code 12.
 * Other branches grade answers, run animations, update countdown text or send signed HTTP requests
 * through HttpUtil. The caller must pair each index with values of the matching types, because a
 * mismatch fails at the cast with a ClassCastException.
 */
package androidx.compose.runtime

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import animation.HeightUpdateListener
import callback2.HttpResultHandler as CollectRemoveCallBack
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.api.HttpUtil
import com.cylazo.base.App
import com.cylazo.course.BaseExerciseActivity
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.options.OptionsCallback
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.options.OptionsLayoutGridXSD
import com.cylazo.course.template.ChoiceTemplate
import com.cylazo.course.template.DelayedAction
import com.cylazo.course.template.ExerciseAction
import com.cylazo.course.template.optionsAdapter
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.template.ExerciseNextFunction
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.FillBlankExercise
import com.cylazo.course.template.InputExerciseTemplate
import com.cylazo.course.template.SortSentenceTemplate
import com.cylazo.course.template.SortTktExercise
import com.cylazo.course.template.guide.adapter.LessonGuideAdapter
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.ext.formatDuration
import com.cylazo.ext.Result
import com.cylazo.main.view.MainV2Layout
import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.model.Answer
import com.cylazo.model.ChatMainListModel
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseModel
import com.cylazo.model.HomeMenuDynamic
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonGuideListItem
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkInfoJoinItem
import com.cylazo.model.TalkInfoModel
import com.cylazo.model.TalkUser
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.sparring.adapter.SparringChatMainAdapter
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.util.CloseClickListener
import com.cylazo.talk.util.ViewDelay
import com.cylazo.talk.view.TalkBaseView
import com.cylazo.talk.view.TalkRadarView
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.AiLessonMsgExerciseBinding
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.LessonGuideSparringDialogBinding as DialogLessonGuideSparringBinding
import app.binding2.LessonGuideSparringItemBinding as DialogLessonGuideSparringItemBinding
import app.binding2.DialogTalkLatterBinding
import app.binding2.HomeMenuDynamicBinding
import app.binding2.ItemLessonGuideSceneBinding
import app.binding2.PinyinExerciseBinding as LayoutExerciseFillBinding
import app.binding2.CharacterInputBinding as LayoutExerciseInputBinding
import app.binding2.SortSentenceBinding2 as LayoutExerciseSortBinding
import app.binding2.TktLayoutBinding as LayoutExerciseTktBinding
import app.binding2.LayoutSortTktBinding
import app.binding2.TalkMessageTipsBinding
import app.binding2.TalkRadarUserBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import kotlin.jvm.internal.Ref
import mainview.MainMenuItem
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import playback.ReplayRunnable
import ui.ViewUtils

/**
 * A shared callback whose body is chosen by [dispatchIndex] and runs on
 * [receiver], [argument1] and [argument2].
 */
class n_2(
    @JvmField val receiver: Any?,
    @JvmField val dispatchIndex: Int,
    @JvmField val argument1: Any?,
    @JvmField val argument2: Any?
) : () -> Any? {

    /**
     * Runs the branch for dispatchIndex and returns its value. Indices 1 to 24 all yield Unit.
     * Index 25 returns whatever MainV2Layout.handleMenuItem returns. Any index outside 1..25 falls
     * into the empty else branch, does nothing and yields Unit.
     */
    override fun invoke(): Any? = when (dispatchIndex) {
        1 -> {
            val view = receiver as AiLessonView
            val pic = argument1 as AiLessonMsgExerciseBinding
            val step = argument2 as KnowlEntity
            // Shows the knowledge step in the given binding with both boolean flags passed as
            // false.
            view.showKnowledge(pic, step, false, false)
            Unit
        }
        2 -> {
            val layout = receiver as OptionsLayoutGridXSD
            val animateLayout = argument1 as View
            val opView = argument2 as OptionItemView

            // The layout's action listener is told first, before any option is dimmed or moved. A
            // null listener is skipped.
            layout.actionListener?.onAction()
            for (option in layout.optionViews) {
                // Every option whose result is not Result.Yes is dimmed, so only the options
                // marked correct keep their normal look while the chosen one moves.
                if (option.result != Result.Yes) {
                    ViewUtils.dim(option)
                }
            }

            // The vertical offset that carries the option to three fifths of the screen height.
            // For example, with screenHeight 2000 and the option at screen Y 900, the target is
            // 1200 and endY is 300, so the option moves 300 px down.
            val endY = (App.screenHeight * 3 / 5 - ViewUtils.screenY(opView)).toFloat()

            val location = IntArray(2)
            opView.getLocationInWindow(location)
            // The horizontal offset that centres the option, shifted by 5 px. For example, with
            // screenWidth 1080, an option 200 px wide and a left edge at 100, x = 540 - (100 + 100
            // - 5) = 345. The option's centre moves from 200 to 545.
            val x = (App.screenWidth / 2 - (opView.width / 2 + location[0] - 5)).toFloat()

            val animationY = PropertyValuesHolder.ofFloat("translationY", 0f, endY)
            val animationX = PropertyValuesHolder.ofFloat(
                "translationX",
                0f,
                x
            )

            // Both property holders drive animateLayout, not opView, so the two axes move together
            // in one animator. The offsets are measured from opView but applied to the wrapping
            // layout.
            val valueAnimator =
                ObjectAnimator.ofPropertyValuesHolder(animateLayout, animationX, animationY)
            valueAnimator.duration = 400
            valueAnimator.start()
            // The follow-up runs 800 ms after the start, which is after the 400 ms move has ended,
            // so the option already rests at its target when OptionsCallback runs.
            layout.nextAction(800L, OptionsCallback(layout, true, 3))
            Unit
        }
        3 -> {
            val template = receiver as ExerciseTemplateView<*>
            // The value may be null. It is stored as is in answer_result, so the serialised model
            // can carry a null result.
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput

            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            // A screenshot is taken only for auto questions. It is saved as cache dir + "exercise"
            // + current millis + ".png". If the activity is not a BaseExerciseActivity or returns
            // no view, the bundle gets no "image" key.
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            // The assist list holds the text of each model item in order. Null texts are kept as
            // null entries.
            val items = arrayListOf<String?>()
            for (item in template.model.items) {
                items.add(item.text)
            }
            bundle.putSerializable("assist", items)
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            // Only a VocabularyStudyActivity host adds the extra "type" key. Other hosts send no
            // type.
            if (template.context is VocabularyStudyActivity) {
                bundle.putString("type", "vocabulary_exercise")
            }
            // Request code 12 lets the host activity tell this chat result apart when it returns.
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            // The flag is cleared after launch, so a later open takes no screenshot unless
            // something sets autoQuestion again.
            template.autoQuestion = false
            Unit
        }
        4 -> {
            // This shared flag makes grading run once. A second invocation sees true and does
            // nothing. The same ref is handed to ExerciseAction so the later step can read or
            // reset it.
            val handled = receiver as Ref.BooleanRef
            val exerciseView = argument1 as InputExerciseTemplate
            val context = argument2 as Context
            if (!handled.element) {
                handled.element = true
                val exerciseBtnLayout =
                    (exerciseView.binding as LayoutExerciseInputBinding).exerciseBtnLayout
                // The button bar is hidden with the bottom_out animation only when it is visible,
                // so an already-hidden bar is not animated again.
                if (exerciseBtnLayout.visibility == View.VISIBLE) {
                    exerciseBtnLayout.animation =
                        AnimationUtils.loadAnimation(exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_out)
                    ViewUtils.gone(exerciseBtnLayout)
                }

                val textView = (exerciseView.binding as LayoutExerciseInputBinding).textView
                val text = ViewUtils.textOf(textView)
                val result = Ref.ObjectRef<Result>()
                result.element = Result.No
                // The typed text must equal the stored answer exactly, with no trimming or case
                // folding. For example, "abc " does not match "abc" and is graded Result.No.
                if (text == exerciseView.model.answer) {
                    result.element = Result.Yes
                    (exerciseView.binding as LayoutExerciseInputBinding).textView
                        .setTextColor(Color.parseColor("#5CD47A"))
                } else {
                    // answerResult is only ever set to false here. A correct answer leaves any
                    // earlier false value in place, so one wrong attempt marks the exercise as not
                    // fully correct.
                    exerciseView.answerResult = false
                    (exerciseView.binding as LayoutExerciseInputBinding).textView
                        .setTextColor(Color.parseColor("#FF6969"))
                }

                (exerciseView.binding as LayoutExerciseInputBinding).textView.isFocusable = false
                (exerciseView.binding as LayoutExerciseInputBinding).textView.isFocusableInTouchMode = false
                (exerciseView.binding as LayoutExerciseInputBinding).textView.isEnabled = false

                // The context must be an Activity for this cast. The keyboard is hidden using the
                // decor view's window token, since the text field has just been disabled.
                val activity = context as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)

                // The result is posted before the try counter drops and before the delayed
                // follow-up is scheduled.
                exerciseView.postEvent(
                    ResultEvent(result.element, 0.0, CoinType.Test, "", true, null)
                )
                // The counter drops once per graded attempt, and ExerciseAction runs 1200 ms later
                // with the same result and handled refs.
                exerciseView.remainingTries--

                exerciseView.nextAction(
                    1200L,
                    ExerciseAction(0, exerciseView, result, handled, context)
                )
            }
            Unit
        }
        5 -> {
            val template = receiver as ExerciseTemplateView<*>
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput

            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            // Unlike branch 3, the assist list comes from template.assistList as is, and no
            // vocabulary "type" key is ever added.
            bundle.putSerializable(
                "assist",
                template.assistList
            )
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            template.autoQuestion = false
            Unit
        }
        6 -> {
            val template = receiver as FillBlankExercise
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput
            for (child in template.model.children) {
                child.my_answer = child.ans
            }
            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            bundle.putSerializable(
                "assist",
                template.assistList
            )
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            template.autoQuestion = false
            Unit
        }
        7 -> {
            val template = receiver as FillBlankExercise
            val binding = argument1 as AnalyzeAnswerBinding
            val items = argument2 as ArrayList<ConfigTranslation>

            (template.binding as LayoutExerciseFillBinding).exerciseBtnLayout.changeState(2)
            // The button bar is switched to state 2 first, then the translation view is given the
            // items and the model's translation answers, which may be null.
            binding.analyzeAnswerTranslation.showTranslations(
                items,
                template.model.translation?.answers,
                androidx.camera.camera2.adapter.f(template, 25)
            )
            Unit
        }
        8 -> {
            val template = receiver as SortSentenceTemplate
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput

            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            // Same chat launch as branch 5, here for a sort-sentence template, with no vocabulary
            // "type" key.
            bundle.putSerializable("assist", template.assistList)
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            template.autoQuestion = false
            Unit
        }
        9 -> {
            val template = receiver as SortSentenceTemplate
            val binding = argument1 as AnalyzeAnswerBinding
            val items = argument2 as ArrayList<ConfigTranslation>

            (template.binding as LayoutExerciseSortBinding).exerciseBtnLayout.changeState(2)
            // Same as branch 7, but for the sort layout's button bar and with 27 as the second
            // argument of the third value.
            binding.analyzeAnswerTranslation.showTranslations(
                items,
                template.model.translation?.answers,
                androidx.camera.camera2.adapter.f(template, 27)
            )
            Unit
        }
        10 -> {
            val translation = receiver as ConfigTranslation
            val exerciseView = argument1 as SortTktExercise
            val words = argument2 as ArrayList<View>
            if (translation.subject == 1) {
                val titleTr = (exerciseView.binding as LayoutSortTktBinding).subjectTrView
                ViewUtils.showText(
                    titleTr, exerciseView.model.translation?.subject
                )
            }
            for (word in words) {
                ViewUtils.show(word)
            }
            Unit
        }
        11 -> {
            val template = receiver as ExerciseAnalysisView
            val context = argument1 as Context
            val retryCount = argument2 as Ref.IntRef
            // Grading runs only when the exercise is neither finished nor already being checked.
            // checking is set here and this branch never clears it.
            if (!template.finished && !template.checking) {
                template.checking = true
                template.remainingTries--

                template.postEvent(LockOptionsEvent())

                val result = Ref.ObjectRef<Result>()
                result.element = Result.No

                val exerciseBtnLayout =
                    (template.binding as LayoutExerciseTktBinding).exerciseBtnLayout
                if (exerciseBtnLayout.visibility == View.VISIBLE) {
                    exerciseBtnLayout.animation =
                        AnimationUtils.loadAnimation(exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_out)
                    ViewUtils.gone(exerciseBtnLayout)
                }

                //查询是否有音频
                template.model.answers?.firstOrNull()?.answerAudio?.let {
                    template.itemAnswerAudio = it
                }

                //清空当前填入的答案
                template.model.my_answers.clear()

                for (model in template.model.answers) {
                    if (result.element != Result.Yes) {
                        val answer = model.answer
                        var itemResult = Result.Yes
                        // Collects the selected value of every filled box, in box order. It is
                        // stored as the user's answer.
                        val dataList = ArrayList<Int>()
                        for (holder in (template.binding as LayoutExerciseTktBinding).subjectLayout.items) {
                            try {
                                // Boxes missing either the box tag or the selection tag are
                                // skipped. They are neither coloured nor counted against
                                // itemResult.
                                if (holder.itemView.getTag(R.id.tkt_box_tag) == null ||
                                    holder.itemView.getTag(R.id.tkt_box_select_tag) == null
                                ) {
                                    continue
                                }
                                val cardSelectTkt = holder.itemView.getTag(R.id.tkt_box_select_tag)
                                dataList.add(Integer.parseInt(cardSelectTkt.toString()))

                                // The option button is found through the box's item-index tag. A
                                // missing tag ends up in the catch, like other parse failures.
                                val cardTktBtn = template.optionViews[Integer.parseInt(
                                    holder.itemView.getTag(R.id.tkt_box_select_tag_item_index).toString()
                                )] as View
                                val cardTktTb = TktWordBinding.bind(holder.itemView)
                                // Compares the stored selection tag with the answer entry whose
                                // position is the box tag. For example, a box tagged 2 is checked
                                // against answer[2].
                                if (cardSelectTkt ==
                                    answer[Integer.parseInt(holder.itemView.getTag(R.id.tkt_box_tag).toString())]
                                ) {
                                    for (i in 0 until cardTktTb.tktWordCardLayout.childCount) {
                                        val childBinding =
                                            TktWordItemBinding.bind(cardTktTb.tktWordCardLayout.getChildAt(i))
                                        childBinding.tktWordCardPinyinView.setKeyTextColor(
                                            ContextCompat.getColor(context, R.color.dy_txt_white)
                                        )
                                        ViewUtils.setTextColorRes(childBinding.tktWordCardTextView, R.color.dy_txt_white)
                                    }
                                    cardTktTb.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_success)
                                    cardTktTb.root.setTag(R.id.tkt_btn_success_status, 1)
                                    cardTktBtn.setTag(R.id.tkt_btn_success_status, 1)
                                    // The continue skips the error styling below, so a matching
                                    // box gets only the success background and status 1.
                                    continue
                                }
                                for (i in 0 until cardTktTb.tktWordCardLayout.childCount) {
                                    val childBinding =
                                        TktWordItemBinding.bind(cardTktTb.tktWordCardLayout.getChildAt(i))
                                    childBinding.tktWordCardPinyinView.setKeyTextColor(
                                        ContextCompat.getColor(context, R.color.dy_txt_white)
                                    )
                                    ViewUtils.setTextColorRes(childBinding.tktWordCardTextView, R.color.dy_txt_white)
                                }
                                cardTktTb.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_error)
                                cardTktTb.root.setTag(R.id.tkt_btn_success_status, 0)
                                cardTktBtn.setTag(R.id.tkt_btn_success_status, 0)
                                // One wrong box marks this whole answer candidate as No. The loop
                                // still goes on so every box gets coloured.
                                itemResult = Result.No
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // my_answers was cleared above, so only the first candidate's list is
                        // stored. That list depends only on the box tags, so it is the same for
                        // every candidate.
                        if (template.model.my_answers.isEmpty()) {
                            template.model.my_answers.add(Answer(dataList))
                        }

                        if (itemResult == Result.Yes) {
                            result.element = Result.Yes
                            template.itemAnswerAudio = model.answerAudio ?: ""
                        }
                    }
                }
                // The serialised model is added to the record's answer data. A null answer_data
                // list is skipped.
                template.record.answer_data?.add(template.model.toJson())

                // The last stored answer list, serialised, is sent as user_answer. It is null when
                // no answer was stored.
                val myAnswer = template.model.my_answers.lastOrNull()?.answer?.let { it.toJson() }
                template.postEvent(
                    ResultEvent(result.element, 0.0, CoinType.Test, "", true, null, user_answer = myAnswer)
                )

                if (result.element == Result.No) {
                    template.answerResult = false
                }

                // A wrong answer with tries left collapses the bottom view to height 0 over 200 ms
                // when it has a height, then runs a retry step at 600 ms and the next function at
                // 1000 ms.
                if (template.remainingTries > 0 && result.element == Result.No) {
                    val bottomView = (template.binding as LayoutExerciseTktBinding).optionFlowLayoutBottomView
                    val height = bottomView.height
                    if (height != 0) {
                        val animatorHeight =
                            ValueAnimator.ofInt(height, 0).setDuration(200)
                        animatorHeight.interpolator = DecelerateInterpolator()
                        animatorHeight.addUpdateListener(HeightUpdateListener(0, bottomView))
                        animatorHeight.start()
                    }
                    template.runDelayed(600L) { DelayedAction(0, retryCount, template)() }
                    template.runDelayed(1000L) { ExerciseNextFunction(template, 1)() }
                } else {
                    template.finished = true
                    template.runDelayed(800L) { DelayedAction(template, result)() }
                }
            }
            Unit
        }
        12 -> {
            // Same chat launch as branch 3, for a choice template, taking its assist list from
            // assistList.
            val template = receiver as ChoiceTemplate
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput

            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            bundle.putSerializable("assist", template.assistList)
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            if (template.context is VocabularyStudyActivity) {
                bundle.putString("type", "vocabulary_exercise")
            }
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            template.autoQuestion = false
            Unit
        }
        13 -> {
            // Same chat launch as branch 12, for an analysis template.
            val template = receiver as ExerciseAnalysisTemplate
            val questionInput = argument1 as Boolean?
            val exerciseEntity = argument2 as ExerciseModel?

            (template.context as? BaseExerciseActivity)?.isStudying = false

            template.model.answer_result = questionInput

            exerciseEntity?.data = template.model.toJson()
            val bundle = Bundle()
            if (template.autoQuestion) {
                val v = (template.context as? BaseExerciseActivity)?.screenshotView()

                if (v != null) {
                    bundle.putString(
                        "image", v.saveViewToFile(
                            template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                        ).absolutePath
                    )
                }
            }
            bundle.putSerializable("assist", template.assistList)
            bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
            bundle.putBoolean("isAutoQuestion", template.autoQuestion)
            if (template.context is VocabularyStudyActivity) {
                bundle.putString("type", "vocabulary_exercise")
            }
            ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
            template.autoQuestion = false
            Unit
        }
        14 -> launchQaChat()
        15 -> showLessonGuideDialog()
        16 -> {
            val countdown = receiver as Ref.LongRef
            val binding = argument1 as HomeMenuDynamicBinding
            val item = argument2 as HomeMenuDynamic
            // A remaining value of 0 or less shows the label, and the view is hidden when the
            // label is null or empty. A positive value shows the formatted duration.
            val remaining = countdown.element
            if (remaining <= 0L) {
                binding.msgView.text = item.label ?: ""
                ViewUtils.visibleIf(binding.msgView, !item.label.isNullOrEmpty())
            } else {
                binding.msgView.text = formatDuration(remaining)
            }
            // The counter drops on every call, even past zero. For example, 3 is shown and becomes
            // 2, and after 0 the label stays on while the counter goes negative.
            countdown.element--
            Unit
        }
        17 -> removeCollect()
        18 -> removeSparringSession()
        19 -> onTalkJoinStatus()
        20 -> {
            val fragment = receiver as TalkFragment
            val kpData = argument1 as TalkInfoModel
            val block = argument2 as Function0<String>
            // Passes the talk model and the string supplier to the fragment, which handles the
            // join.
            fragment.joinTalk(kpData, block)
            Unit
        }
        21 -> showTalkLatterDialog()
        22 -> {
            val binding = receiver as TalkMessageTipsBinding
            val baseView = argument1 as TalkBaseView
            val container = argument2 as LinearLayout

            // The exit animation is set on the root, and the view is removed from the container
            // right away.
            binding.root.animation =
                AnimationUtils.loadAnimation(baseView.context, R.anim.talk_message_out)
            container.removeView(binding.root)
            Unit
        }
        23 -> removeTalkUser()
        24 -> releasePlayer()
        25 -> runMainV2LayoutBinding()
        else -> {
        }
    }

    /**
     * Unlike the other chat launches, this one rebuilds my_answers from the options adapter's
     * selection map. A null adapter or map leaves my_answers empty.
     */
    private fun launchQaChat(): Any? {
        val template = receiver as ExerciseTemplateView<*>
        val questionInput = argument1 as Boolean?
        val exerciseEntity = argument2 as ExerciseModel?

        (template.context as? BaseExerciseActivity)?.isStudying = false

        template.model.answer_result = questionInput
        template.model.my_answers.clear()
        val selectedMap = template.optionsAdapter?.selectedMap
        if (selectedMap != null) {
            // One Answer is added per key, with the map's value as its position. The order follows
            // the map's key iteration.
            for (key in selectedMap.keys) {
                template.model.my_answers.add(Answer(position = selectedMap[key]))
            }
        }

        exerciseEntity?.data = template.model.toJson()
        val bundle = Bundle()
        if (template.autoQuestion) {
            val v = (template.context as? BaseExerciseActivity)?.screenshotView()

            if (v != null) {
                bundle.putString(
                    "image", v.saveViewToFile(
                        template.context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png"
                    ).absolutePath
                )
            }
        }
        bundle.putSerializable("assist", template.assistList)
        bundle.putString("exercise_entity", exerciseEntity?.let { it.toJson() } ?: "")
        bundle.putBoolean("isAutoQuestion", template.autoQuestion)
        ViewUtils.launch(template.context, QaChatActivity::class.java, bundle, 12)
        template.autoQuestion = false
        return Unit
    }

    /**
     * Logs a Firebase scene-click event with the scene code (empty if null) and the adapter's
     * source, logs the pageview, then opens the sparring dialog.
     */
    private fun showLessonGuideDialog(): Any? {
        val item = receiver as LessonGuideListItem
        val adapter = argument1 as LessonGuideAdapter
        val parentBinding = argument2 as ItemLessonGuideSceneBinding
        val bundle = Bundle()
        bundle.putString("scene", item.code ?: "")
        val source = adapter.source
        bundle.putString("source", source)
        FirebaseAnalytics.getInstance(parentBinding.root.context)
            .logEvent("guide_scene_scene_click", bundle)
        androidx.datastore.preferences.AnalyticsTracker.logEvent(parentBinding.root, "guide_scene_sp_pageview", "source", source)
        DialogUtil.showLessonGuideSparring(parentBinding.root.context, item, source)
        return Unit
    }

    private fun removeCollect(): Any? {
        val item = receiver as LessonWordGrammarEntity
        val adapter = argument1 as CollectItemAdapter
        val view = argument2 as View
        val id = item.collect?.id.toString()
        val back = CollectRemoveCallBack(item, 8, adapter, view)
        // The id is added before HttpUtil.sign runs, and both the log and the request use the map
        // as it stands after signing.
        val params = HttpUtil.params(true)
        params["id"] = id
        back.setApi("/v1/collect/remove")
        HttpUtil.sign(params)
        back.setParamsLog(params)
        val call = HttpUtil.service().removeCollect(params)
        // The request is queued, and the callback gets the item, the adapter and the view to
        // handle the response.
        HttpUtil.enqueue(back, call)
        return Unit
    }

    private fun removeSparringSession(): Any? {
        val adapter = receiver as SparringChatMainAdapter
        val item = argument1 as ChatMainListModel
        val model = argument2 as ChatMainListModel

        // 从数据中移除
        val data = adapter.items
        // A missing item gives index -1, so nothing is removed and no server call is made.
        val position = data.indexOf(item)
        if (position >= 0) {
            // The removal is signalled with the position found before the item leaves the list, so
            // both refer to the same row.
            adapter.notifyRemoved(position)
            data.remove(item)
            // 调用接口删除服务端数据
            if (!model.session_id.isNullOrEmpty()) {
                val sessionId = model.session_id ?: ""
                val back = SparringCallback(0)
                val params = HttpUtil.params(true)
                params["session_id"] = sessionId
                back.setApi("/v2/ai/session/del")
                HttpUtil.sign(params)
                back.setParamsLog(params)
                val call = HttpUtil.service().deleteAiSession(params)
                HttpUtil.enqueue(back, call)
            }
        }
        return Unit
    }

    private fun onTalkJoinStatus(): Any? {
        val item = receiver as TalkInfoJoinItem
        val fragment = argument1 as TalkFragment
        val view = argument2 as View

        // Acts only when status is 1 and joining is allowed. canJoin is cleared before the 300 ms
        // delay, so repeated taps schedule at most one join.
        if (item.status == 1 && fragment.canJoin) {
            fragment.canJoin = false
            ViewDelay.runAfter(view, 300L, DelayedAction(18, item, fragment))
        }
        return Unit
    }

    private fun showTalkLatterDialog(): Any? {
        val binding = receiver as DialogTalkLatterBinding
        val title = argument1 as String
        val message = argument2 as String

        // The dialog's five main views are shown, the svg is hidden, and the title and message are
        // set from the two string arguments.
        ViewUtils.show(
            binding.dialogTalkLatterBg
        )
        ViewUtils.show(
            binding.dialogTalkLatterHand
        )
        ViewUtils.show(
            binding.dialogTalkLatterBtnBg
        )
        ViewUtils.show(
            binding.dialogTalkLatterBtn
        )
        ViewUtils.show(
            binding.dialogTalkLatterLogo
        )
        ViewUtils.gone(binding.dialogTalkLatterSvg)
        binding.dialogTalkLatterTitle.text = title
        binding.dialogTalkLatterMessage.text = message
        return Unit
    }

    private fun removeTalkUser(): Any? {
        val view = receiver as TalkRadarView
        val talkUser = argument1 as TalkUser
        val ite = argument2 as TalkRadarUserBinding
        // Removing and then adding moves the user to the end of the list, or appends it if it was
        // absent.
        view.users.remove(talkUser)
        view.users.add(talkUser)
        talkUser.setRun(false)
        // The binding goes into the recycle pool for reuse, and its root is removed from the radar
        // view.
        view.recycledBindings.add(ite)
        view.removeView(ite.root)
        return Unit
    }

    private fun releasePlayer(): Any? {
        val binding = receiver as TktLayoutBinding
        val needReproduce = argument1 as ReplayRunnable
        val audio = argument2 as androidx.media3.exoplayer.ExoPlayer

        // The pending replay runnable is removed before the player stops and is released, so it
        // cannot run against the released player.
        binding.root.removeCallbacks(needReproduce)
        audio.stop()
        audio.release()
        return Unit
    }

    /**
     * Returns the handler's own result instead of Unit, unlike every other branch.
     */
    private fun runMainV2LayoutBinding(): Any? =
        MainV2Layout.handleMenuItem(
            receiver as MainMenuItem,
            argument1 as MainV2Layout,
            argument2 as OptionsFeedbackTask
        )
}
