/*
 * Shows each Combination in combinations as a subject text with its pinyin; the caller fills that
 * list, and the item count follows its size. showPinyin is read once from the showPinYin
 * preference when the adapter is built, with true as the default. When answerMode is on, each row
 * is coloured by whether its text equals its answerText; otherwise rows use the normal text
 * colour.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import app.binding2.WordTktSubjectBinding
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.model.Combination
import androidx.viewbinding.ViewBinding
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisibleIf
import ui.show as visible

class WordTKTSubjectAdapter : SingleBindingAdapter<ViewBinding>(WordTktSubjectBinding::inflate) {

    val combinations = ArrayList<Combination>()

    var answerMode: Boolean = false
    /**
     * Read only at construction, so later preference changes take effect only if this field is set
     * directly.
     */
    var showPinyin: Boolean = AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("showPinYin", true)

    override fun getItemCount(): Int {
        return combinations.size
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as WordTktSubjectBinding
        try {
            val item = combinations[position]
            item.apply {
                // Null text or pinyin is shown as empty rather than as null.
                itemBinding.wordTktSubjectText.text = this.text ?: ""
                itemBinding.wordTktPinyinText.text = this.pinyin ?: ""

                itemBinding.wordTktPinyinText.setVisibleIf(showPinyin)


                // Both texts share one colour: success when text equals answerText, error
                // otherwise; two null values also count as equal.
                if (answerMode) {
                    if (text == answerText) {
                        itemBinding.wordTktSubjectText.setTextColorRes(R.color.txt_success)
                        itemBinding.wordTktPinyinText.setTextColorRes(R.color.txt_success)

                    } else {
                        itemBinding.wordTktSubjectText.setTextColorRes(R.color.txt_error)
                        itemBinding.wordTktPinyinText.setTextColorRes(R.color.txt_error)
                    }

                } else {
                    itemBinding.wordTktSubjectText.setTextColorRes(R.color.dy_txt_l1)
                    itemBinding.wordTktPinyinText.setTextColorRes(R.color.dy_txt_l1)
                }

                // A null or empty text shows the blank line; any text hides it.
                if (text.isNullOrEmpty()) {
                    itemBinding.wordTktSubjectLine.visible()
                } else {
                    itemBinding.wordTktSubjectLine.invisible()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
