/*
 * Shows lesson sentences as a single-choice list, with a checked or unchecked icon on each row.
 * The selected position starts from the constructor's index and moves to whichever row is clicked.
 * A click rebinds every row and then passes the new index to the callback.
 */
package com.cylazo.talk.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.R
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.model.LessonSentence
import app.binding2.QaSelectSentenceBinding as QASelectSentenceBinding

class QASelectSentenceAdapter(index: Int, private val sentences:ArrayList<LessonSentence>, private val onItemClick: (Int)-> Unit) : BaseBindingAdapter<QASelectSentenceBinding, LessonSentence>(QASelectSentenceBinding::inflate){

    /**
     * An index outside 0 until sentences.size leaves every row unchecked until the user clicks
     * one.
     */
    private var selectedIndex = index

    override fun bindItem(binding: QASelectSentenceBinding, position: Int) {
        try{
            val item = sentences[position]
            binding.qaPushSelectSentenceLayout.setSentence(4, item.text, item.pinyin)

            // Rows that are not selected get the unchecked image set on purpose, so a rebound row
            // never keeps a stale check.
            if (position == selectedIndex) {
                binding.qaPushSelectSentenceCheckView.setImageResource(R.drawable.ic_select_checked)
            }else{
                binding.qaPushSelectSentenceCheckView.setImageResource(R.drawable.ic_select_noneed)
            }

            binding.root.setOnClickListener {
                // The position is captured when the row is bound. notifyDataSetChanged then
                // rebinds every row, so the old row loses its check before the callback runs.
                selectedIndex = position
                notifyDataSetChanged()
                onItemClick(selectedIndex)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return sentences.size
    }
}
