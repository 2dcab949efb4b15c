/*
 * Renders one fill-in-the-blank answer as a row of tappable answer views and then shows the
 * grammar analysis. For each answer item of the host, run() builds a view and appends the item's
 * text to the caller's shared textBuffer, in order. It also adds that text to the host's
 * answerStrList unless it is already there. Once every view is built, they are added to the flow
 * layout in a single call. The accumulated text goes into resultList, and the host's grammar
 * analysis is shown last.
 */
package com.cylazo.course.template

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.AnalyzeLayoutBinding
import app.binding2.AnswerItemBinding2
import com.cylazo.R
import com.cylazo.course.view.PinyinLayout
import com.cylazo.ext.isPunctuation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import kotlin.jvm.internal.Ref
import app.ui3.setTextOrHide as bindText
import app.ui3.setTextColorRes
import ui.show

/**
 * 挖空作答界面的渲染任务，构建答案项视图并填入 FlowLayout
 */
class AnswerRenderTask(
    private val host: FillBlankExercise,
    private val flowLayout: PinyinLayout,
    private val textBuffer: Ref.ObjectRef<String>,
    private val resultList: ArrayList<Any?>,
    private val itemBinding: AnalyzeLayoutBinding,
    private val showDivider: Boolean?,
    private val exercise: ExerciseModel,
    private val items: List<ExerciseItem>?
) : Runnable {

    /**
     * Runs once per posting; it mutates textBuffer, resultList and host.answerStrList, so running
     * it twice appends the same texts again.
     */
    override fun run() {
        val newViews: ArrayList<View> = ArrayList()
        host.answerItems.forEach { item ->
            val viewBinding = AnswerItemBinding2.inflate(LayoutInflater.from(host.context))
            newViews.add(viewBinding.root)
            // Key items get the answer-key color on both the pinyin and the text, and other items
            // keep the layout's default colors.
            if (item.isKey) {
                viewBinding.answerItemPinYinView.keyTextColor = ContextCompat.getColor(host.context, R.color.dy_text_answer_key)
                viewBinding.answerItemTextView.setTextColorRes(R.color.dy_text_answer_key)
            }
            viewBinding.answerItemPinYinView.bindText(item.pinyin)
            viewBinding.answerItemTextView.bindText(item.text)
            // Punctuation gets no dotted underline, so only word items look fillable.
            if (!item.text.isPunctuation()) {
                viewBinding.dottedLineView.show()
            }
            // Appends to whatever textBuffer already holds, so items "你", "好", "。" over an empty
            // buffer give "你好。".
            textBuffer.element = "${textBuffer.element}${item.text}"
            // A text that is already present, such as a repeated character, is stored only once.
            if (!host.answerStrList.contains(item.text)) {
                host.answerStrList.add(item.text)
            }
            viewBinding.root.setOnClickListener(AnswerClickListener(host, exercise, item, viewBinding))
        }
        // Clicks are handled per item by AnswerClickListener, so the flow layout's own click
        // handling is turned off before the views go in.
        flowLayout.setClickEnable(false)
        flowLayout.addItems(newViews)
        // With no items, or only empty texts, the buffer stays empty and nothing is added to
        // resultList.
        if (textBuffer.element.length > 0) {
            resultList.add(textBuffer.element)
        }
        host.showGrammarAnalysis(itemBinding.root, showDivider, exercise, items)
    }
}
