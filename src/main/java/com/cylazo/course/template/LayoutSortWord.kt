/*
 * Builds the result screen for the word-ordering exercise once an answer has been checked.
 * handInterceptNext turns each word cell into a click logger and adds one row per accepted answer
 * to the analysis panel. It also sets up the continue button and the optional translation button.
 * Each row is filled later by a BindAnswerRunnable posted to that row's flow layout; it calls
 * fillAnswerItem, which rebuilds the answer's words and pinyin from exerciseJson.items and appends
 * their joined text to a shared translation list. The companion exposes the finished and
 * processing flags that SortWordCheckAction uses to stop overlapping checks. exerciseModel and
 * exerciseJson are lateinit, so they must be set before supportHints, getModel or
 * handInterceptNext read them.
 */
package com.cylazo.course.template

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui3.getColorCompat as colorOf
import ui.inflate as inflateView
import app.ui3.setTextOrHide as showText
import ui.splitWords as splitText
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.view.AnswerLayout
import com.cylazo.course.view.DragSortFlowLayout
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.course.view.TranslationLayout
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity

/**
 * 词汇排序
 */
class LayoutSortWord protected constructor() : BaseTemplate(null, null, null, null, null) {
    /**
     * Tries left: SortWordCheckAction decrements this on every check, and while it stays above
     * zero a wrong answer resets the board instead of ending the exercise.
     */
    var times: Int = 0
    private lateinit var exerciseModel: ExerciseModel
    private lateinit var exerciseJson: ExerciseJson
    /**
     * Once set, every later check is ignored; it is changed only through the companion's
     * setFinished.
     */
    private var finished = false
    /**
     * Blocks a second check while one is running or while the board is resetting; it is changed
     * only through the companion's setProcessing.
     */
    private var processing = false
    /**
     * Word cell views whose textLayout children get pinyin toggling and click logging; each view's
     * tag goes into the logged key.
     */
    val items: ArrayList<View> = arrayListOf()
    override val supportHints: LessonHelp?
        get() = exerciseModel.help

    fun getModel() = exerciseJson
    override val layoutID: Int
        get() = R.layout.layout_sort_tkt
    /**
     * Only pinyin views with non-empty text are toggled, so characters without pinyin stay as they
     * are; the drag layout is then refreshed because row heights may have changed.
     */
    override fun setPinyinVisible(isShow: Boolean) {
        items.forEach {
            for(i in 0 until it.findViewById<LinearLayout>(R.id.textLayout).childCount) {
                if (it.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i).findViewById<TextView>(R.id.textPinyinView).text.toString().isNotEmpty()) {
                    it.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i).findViewById<TextView>(R.id.textPinyinView).visibleIf(isShow)
                }
            }
        }
        view.findViewById<DragSortFlowLayout>(R.id.dragSortFlowLayout).refreshLayout(false)
    }

    /**
     * Returns false and builds nothing when isResultAllowed rejects the result; otherwise it
     * builds the whole result UI and returns true.
     */
    override fun handInterceptNext(exerciseModel: ExerciseModel?, knowlGrammar: List<LessonWordGrammarEntity>?, result: Boolean?): Boolean {
        if(!isResultAllowed(result)) return false
        items.forEach {value->
            for(i in 0 until value.findViewById<LinearLayout>(R.id.textLayout).childCount) {
                // Replaces each cell's click listener, so taps after the result only log, under a
                // key such as "items[3].text:1" for child 1 of the view tagged 3.
                value.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i).setOnClickListener {
                    ExerciseLogger.logClick(
                        modelWord,
                        exerciseModel?.id.toString(),
                        "items[${value.tag}].text:$i",
                        it,
                        it.findViewById<TextView>(R.id.textView).text.toString(),
                        false
                    )
                }
            }
        }
        // Inflated without a parent and handed, together with its AI icon, to setupAnalysis.
        val pinYinItem = LayoutInflater.from(context).inflate(R.layout.layout_show_answer_default,null)
        view.findViewById<AnswerLayout>(R.id.analyzeLayout).setupAnalysis(pinYinItem, pinYinItem.findViewById<ImageView>(R.id.analyzeAnswerAiView), result, exerciseModel?.type?.config?.aiChao)
        AnimUtil.animShow(view.findViewById<AnswerLayout>(R.id.analyzeLayout))

        // Filled only as the posted runnables run, so it is complete only after every answer row
        // has been bound; the translation button reads it later.
        val translationTextList = arrayListOf<String>()
        exerciseJson.answers.forEachIndexed { index, answer ->
            var translationText = ""
            val value = context.inflateView(R.layout.sentence_result, view.findViewById<LinearLayout>(R.id.analyzeAnswerLayout))
            view.findViewById<LinearLayout>(R.id.analyzeAnswerLayout).addView(value)
            // Posting defers binding until the row's flow layout has been laid out; every answer
            // starts with an empty translation string.
            value.findViewById<RecyclerFlowLayout>(R.id.pinyinLayout).post(BindAnswerRunnable(this, value, index, answer.answer, translationText,
                translationTextList, exerciseModel))
        }
        view.showExerciseResult(result,exerciseModel,knowlGrammar)

        // itemAnswerAudio is set by SortWordCheckAction; audio plays only when the config asks for
        // it and that path is non-empty.
        if (exerciseModel?.type?.config?.answerAudio == true && itemAnswerAudio.isNotEmpty()) {
            (context as? BaseAudioActivity)?.playAudio(itemAnswerAudio)
        }
        view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setButtonText(context.getString(R.string._continue))
        view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setResultState(result)
        view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setBgColor(context.colorOf(2131099813))
        AnimUtil.animShow(view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout))
        view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setNextEnabled(true) { postEvent(NextEvent(0)) }
        // The translation button is offered only when translatable.answers is exactly 1.
        val isTranslatableAnswers = exerciseModel?.type?.config?.translatable?.answers == 1
        if (isTranslatableAnswers) {
            view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setTranslationVisible(true)
            view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setTrClickListener {
                // A tap sets button state 2; the translation callback then sets 1 or 3 depending
                // on right, and the analysis panel expands 300 ms later.
                view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setState(2)
                view.findViewById<TranslationLayout?>(R.id.analyzeAnswerTranslation)?.setIcon(2131231547)
                view.findViewById<TranslationLayout?>(R.id.analyzeAnswerTranslation)?.setTranslation(translationTextList, exerciseJson.translation?.answers) { right ->
                    view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).setState(if (right) 1 else 3)
                    runDelayed(300) {
                        view.findViewById<AnswerLayout>(R.id.analyzeLayout).setExpanded(true)
                    }
                }
            }
        }
        return true
    }
    /**
     * Carries every argument so the companion's private fillAnswerItem can run later through
     * View.post.
     */
    private class BindAnswerRunnable(private val word: LayoutSortWord, private val value: View, private val index: Int, private val answers: List<Int>, private var translationText: String, private val translationTextList: ArrayList<String>, private val exerciseModel: ExerciseModel?) : Runnable {
        override fun run() {
            fillAnswerItem(word, value, index, answers, translationText, translationTextList, exerciseModel)
        }
    }

    companion object {
        // 供检查答案逻辑读写完成/处理中状态
        fun isFinished(word: LayoutSortWord) = word.finished

        fun isProcessing(word: LayoutSortWord) = word.processing

        fun setFinished(word: LayoutSortWord, finished: Boolean) {
            word.finished = finished
        }

        fun setProcessing(word: LayoutSortWord, processing: Boolean) {
            word.processing = processing
        }

        /**
         * Walks the answer indices in order and takes every item with that index, splitting its
         * text and pinyin into words that are paired by position; a missing pinyin word becomes
         * "". For answers [2, 0], where item 2 splits into two words and item 0 into one, the flow
         * gets three entries keyed items[2].text:0, items[2].text:1 and items[0].text:0, and their
         * words joined without separators form the translation text.
         */
        private fun fillAnswerItem(word: LayoutSortWord, pinYinItem: View, index: Int, answers: List<Int>, translationText: String, translationTextList: ArrayList<String>, exerciseModel: ExerciseModel?) {
            var translationText1 = translationText
            // The "1.", "2." number tag appears only when there is more than one accepted answer.
            if(word.exerciseJson.answers.size > 1) {
                pinYinItem.findViewById<TextView>(R.id.pinyinLayoutTag).showText("${index + 1}.")
                pinYinItem.findViewById<TextView>(R.id.pinyinLayoutTag).visible()
            }
            val flowItems = arrayListOf<RecyclerFlowLayout.FlowItem>()
            val map = hashMapOf<Any, Any>()
            for(answer in answers) {
                for (item in word.exerciseJson.items) {
                    if(answer == item.index) {
                        // Null or empty pinyin becomes "", so splitText always gets a non-null
                        // string.
                        var pinyins = if (item.pinyin.isNullOrEmpty()) "" else item.pinyin
                        var pinyinArray = pinyins.splitText()
                        val array = item.text.splitText()

                        for((pinyIndex, text) in array.withIndex()) {
                            translationText1 += text
                            flowItems.add(
                                RecyclerFlowLayout.FlowItem(
                                    false,
                                    text,
                                    if(pinyIndex < pinyinArray.size) pinyinArray[pinyIndex] else "",
                                    key = "items[${item.index}].text:$pinyIndex",
                                    exercise_id = exerciseModel?.id.toString()
                                )
                            )
                        }
                    }
                }
            }
            pinYinItem.findViewById<RecyclerFlowLayout>(R.id.pinyinLayout).init(11, flowItems, map)
            pinYinItem.findViewById<RecyclerFlowLayout>(R.id.pinyinLayout).setOnItemClickListener(object :
                FlowItemAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    view: View,
                    text: String,
                    item: RecyclerFlowLayout.FlowItem
                ) {
                    // Logs the tapped word under the key built in the loop above, which ties it
                    // back to its item index and word position.
                    ExerciseLogger.logClick(
                        word.modelWord,
                        item.exercise_id.toString(),
                        item.key.toString(),
                        view,
                        item.text.toString()
                    )
                }

            })
            // Answers that match no item add nothing, so the list can be shorter than the answer
            // list.
            if(translationText1.isNotEmpty()){
                translationTextList.add(translationText1)
            }
        }
    }
}
