/*
 * Lists exercise subjects in a flow layout with size 16, showing each subject's text together with
 * its pinyin. A divider line follows every row except the last.
 */
package com.cylazo.ai.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.model.AiExerciseSubject
import app.binding2.AiRecordTipsBinding as AdapterAiRecordTipsBinding

class AiRecordTipsAdapter(private val subjects: ArrayList<AiExerciseSubject>)
    : BaseBindingAdapter<AdapterAiRecordTipsBinding, AiExerciseSubject>(AdapterAiRecordTipsBinding::inflate)  {
    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun bindItem(binding: AdapterAiRecordTipsBinding, position: Int) {
        try {
            val subject = subjects[position]
            binding.tipsFlowLayout.setData(16, subject.text, subject.pinyin)
            // For example, with 3 subjects, positions 0 and 1 show the divider and position 2
            // hides it.
            binding.tipsLineView.visibleIf(position < subjects.size - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
