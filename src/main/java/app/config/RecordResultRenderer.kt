/*
 * Fills the split-evaluation dialog with the result of a recorded sentence. For a segment result
 * it sets a tip from the score and shows every character with its pinyin, coloured by whether its
 * segment is at or before the current index. It also loads the matching ChiVox words and can show
 * the current segment alone. For the top sentence it shows the whole sentence instead.
 * renderResultWithDefaults is the form with no score and the single segment shown.
 */
package app.config

import android.content.Context
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.R
import com.cylazo.course.view.PinYinData
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation
import kotlin.jvm.internal.Ref
import app.ui3.setTextOrHide as applyText
import ui.hide
import ui.show
import ui.splitWords as splitChars

object RecordResultRenderer {
    fun renderResult(
        binding: SplitEvaluationDialogBinding,
        context: Context,
        list: ArrayList<SegmentedEvaluation>?,
        indexRef: Ref.IntRef,
        topPinyinRef: Ref.ObjectRef<String>,
        topTextRef: Ref.ObjectRef<String>,
        correctColor: String,
        wrongColor: String,
        correctBackground: String,
        map: HashMap<Int, ArrayList<ChiVoxWord>>,
        isTopSentence: Boolean,
        score: Double?,
        showItem: Boolean,
    ) {
        if (!isTopSentence) {
            
            // A score under 60 asks for a retry; 60 or more, or no score, shows the record tip.
            score?.let {
                if (it < 60) {
                    binding.tipsView.applyText(context.getString(R.string.re_try))
                } else {
                    binding.tipsView.applyText(context.getString(R.string.record_current))
                }
            }?:let {
                binding.tipsView.applyText(context.getString(R.string.record_current))
            }

            val list1 = ArrayList<PinYinData.DataBean>()
            var index = 0
            list?.forEachIndexed { index2, segmentedEvaluation ->
                val pinyinArray = segmentedEvaluation.pinyin?.splitChars()
                // Characters and pinyin pair by position; with three characters but two pinyin
                // pieces, the third character gets an empty pinyin.
                segmentedEvaluation.text?.splitChars()?.forEachIndexed { index3, s ->
                    val pinyin = if (index3 < (pinyinArray?.size ?: 0)) pinyinArray?.get(index3) else ""
                    // With indexRef.element 1, segments 0 and 1 get the correct colours and
                    // segment 2 gets wrongColor for both text and background.
                    list1.add(
                        PinYinData.DataBean(
                            hzPinyin = pinyin,
                            hz = s,
                            colorPinyin = if (index2 <= indexRef.element) correctColor else wrongColor,
                            colorBackground = if (index2 <= indexRef.element) correctBackground else wrongColor
                        )
                    )
                }
            }
            binding.flowLayout.setItems(list1)
            binding.flowLayout.show()

            val l = ArrayList<ChiVoxWord>()
            // The counter goes 0, 1, 2 and so on, once per segment, so the words of map keys 0 up
            // to the segment count minus one are joined in order; missing keys add nothing.
            list?.forEachIndexed { index2, segmentedEvaluation ->
                map[index]?.let {
                    l.addAll(it)
                }
                index++
            }
            binding.flowLayout.setTextResultChiVox(l)
            if(showItem){

                // indexRef.element picks the segment shown alone in itemFlowLayout.
                val item = list?.get(indexRef.element)
                item?.let{

                    binding.itemFlowLayout.show()
                    binding.itemFlowLayout.setSentence(
                        type = 4,
                        text = it.text,
                        py = it.pinyin
                    )
                }
            }
        } else {
            binding.tipsView.applyText(context.getString(R.string.record_top_sentence))
            binding.flowLayout.setSentence(
                type = 4,
                text = topPinyinRef.element,
                py = topTextRef.element
            )
            // The single-segment view is hidden for the top sentence.
            binding.itemFlowLayout.hide()
        }
    }

    fun renderResultWithDefaults(
            binding: SplitEvaluationDialogBinding,
            context: Context,
            list: ArrayList<SegmentedEvaluation>?,
            indexRef: Ref.IntRef,
            topPinyinRef: Ref.ObjectRef<String>,
            topTextRef: Ref.ObjectRef<String>,
            correctColor: String,
            wrongColor: String,
            correctBackground: String,
            map: HashMap<Int, ArrayList<ChiVoxWord>>,
            isTopSentence: Boolean = false,
        ) {
            // Passes no score, so the tip is always the record text, and passes showItem true.
            renderResult(
                binding,
                context,
                list,
                indexRef,
                topPinyinRef,
                topTextRef,
                correctColor,
                wrongColor,
                correctBackground,
                map,
                isTopSentence,
                null,
                true
            )
        }
}
