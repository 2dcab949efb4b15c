/*
 * Builds a word-combination exercise in which each two-character item is split into a left
 * character, shown as a subject row, and a right character, offered as a shuffled option chip. The
 * init block fills two lists from the model's items. It hands the ordered list to a vertical
 * subject adapter and the shuffled one to a wrapping flexbox options adapter. It then wires the
 * options' click handler and the submit action to both adapters and starts the countdown. Hints
 * come straight from the exercise's own help.
 */
package com.cylazo.course.template

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExercisePdtBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.ailesson.AiLessonAnswerAction
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.CombinationPDTSubjectAdapter
import com.cylazo.model.Combination
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import ui.ViewUtils

/**
 * The exercise m goes to the base class and is also kept as a property; the title, countdown and
 * hints read m, while the item loop reads the base class's model.
 */
class CombinationOrderTemplate(
    context: Context,
    localFileDir: String,
    val entity: LessonEntity?,
    val m: ExerciseModel,
    actionView: PracticeViewHolder,
    lessonWords: LessonWords?,
    templateList: List<*>?
) : ExerciseTemplateView<ExercisePdtBinding>(
    context,
    ExercisePdtBinding::inflate,
    localFileDir,
    entity,
    m,
    lessonWords,
    templateList
) {
    /**
     * Does nothing, since the whole view is set up in init.
     */
    override fun onTemplateReady(isInitialized: Boolean) = Unit

    /** The exercise, as AiLessonAnswerAction names it. */
    val model4: ExerciseModel get() = m

    /**
     * Any exception thrown while building the lists or adapters is printed and swallowed, so the
     * template stays on screen with whatever parts were set up before the failure.
     */
    init {
        try {
            with(binding as ExercisePdtBinding) {
                title.text = m.type?.title
                comPDTSubjectRecyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                // Options flow left to right and wrap onto further rows, so any number of chips
                // fits the width.
                comPDTOptionsRecyclerView.layoutManager = FlexboxLayoutManager(root.context, FlexDirection.ROW).apply {
                    // 设置主轴，垂直或者水平排列
                    // FlexDirection有四种可选值：row、row_rever、column、column_reverse
                    // 如果想从左到右排列row,如果想从右到左排列，用row_reverse,如果想从上到下排列用column,如果想从下到上排列用column_reverse
                    // 我们方向排列，所以为row,对应的主轴为左右方向
                    flexDirection = FlexDirection.ROW
                    // 换行方式，就是超出的item会不会换到第二行或者第二排
                    // wrap，换行，就是超出屏幕会换一排继续排列，not_wrap不换行，wrap_reverse与wrap类似，只是换到另一侧进行排列
                    flexWrap = FlexWrap.WRAP
                }
                submit.setButtonBackground(ContextCompat.getColor(context, R.color.clear))
                val combinations = arrayListOf<Combination>()
                val optionList = arrayListOf<Combination>()
                // Runs before the loop, which copies each item's index into its subject
                // Combination.
                this@CombinationOrderTemplate.model.initItemsIndex()
                for (item in this@CombinationOrderTemplate.model.items) {
                    // Spaces are stripped before splitting, so "火 车" and "火车" both give the
                    // characters 火 and 车; an item of any other length is skipped and adds neither
                    // a subject nor an option.
                    val combinationArray = item.text.replace(" ", "").toCharArray()
                    val pinyinArray = item.pinyin_unit?.let { ViewUtils.splitPinyinUnits(it) }
                    if (combinationArray.size == 2) {
                        var leftPinyin = ""
                        var rightPinyin = ""
                        // 拼音
                        if (pinyinArray?.size ?: 0 == 2) {
                            leftPinyin = pinyinArray?.get(0) ?: ""
                            rightPinyin = pinyinArray?.get(1) ?: ""
                        }
                        // Along with the word id and index, the subject keeps the right character
                        // and its pinyin as the expected answer.
                        combinations.add(
                            Combination(
                                id = item.wordId,
                                index = item.index,
                                text = combinationArray[0].toString(),
                                pinyin = leftPinyin,
                                answerText = combinationArray[1].toString(),
                                answerPinyin = rightPinyin,
                                translation = item.translation
                            )
                        )

                        // 组合成options数组
                        optionList.add(
                            Combination(
                                text = combinationArray[1].toString(),
                                pinyin = rightPinyin,
                                translation = item.translation
                            )
                        )
                    }

                }
                // Only the options are shuffled, so the subject rows stay in item order while the
                // chips appear in random order.
                optionList.shuffle()
                //主语
                val subjectAdapter = CombinationPDTSubjectAdapter(root.context)
                // The adapter is attached before its list is filled, and notifyDataSetChanged then
                // redraws it with the subjects.
                comPDTSubjectRecyclerView.adapter = subjectAdapter
                subjectAdapter.apply {
                    items.clear()
                    items.addAll(combinations)
                    notifyDataSetChanged()
                    listener = ExerciseTemplateFactory
                }
                //组成语
                val optionsAdapter = CombinationOptionsAdapter(root.context)
                comPDTOptionsRecyclerView.adapter = optionsAdapter
                optionsAdapter.apply {
                    items.clear()
                    items.addAll(optionList)
                    notifyDataSetChanged()
                    // The options' click handler is built from the subject adapter and this
                    // template.
                    clickListener = com.fasterxml.jackson.databind.introspect.h0_2(23, subjectAdapter, this@CombinationOrderTemplate)
                }
                // The answer action gets both adapters plus the unshuffled combinations list, so
                // the expected pairs stay available in item order whatever order the chips are
                // shown in.
                submit.setAction(false, AiLessonAnswerAction(optionsAdapter, this@CombinationOrderTemplate, subjectAdapter, context, combinations, 1))
                // 设置倒计时
                actionView.timerView?.startCountdown(m.type?.countdown ?: 60)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns the exercise's own help, which may be null.
     */
    override fun getSupportHints(): LessonHelp? {
        return m.help
    }
}

/** ExerciseResultAction names the "pdtzc" template so. */
typealias PTDExerciseTemplate = CombinationOrderTemplate
