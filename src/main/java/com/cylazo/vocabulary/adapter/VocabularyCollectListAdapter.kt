/*
 * Shows collected words with pinyin, text, translation and an audio player. A select mode adds a
 * check mark to each row. VocabularyItemClickListener handles both the row and the remove button:
 * it toggles selection flags on the word entities or hands the word to itemClick. Selection state
 * lives on the words, not in the adapter.
 */
package com.cylazo.vocabulary.adapter

import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.VocabularyCollectItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.model.VocabularyCollect
import com.cylazo.vocabulary.WordClickHandler
import ui.hide as gone
import ui.show as visible

class VocabularyCollectListAdapter(val itemClick:WordClickHandler):
    SingleBindingAdapter<VocabularyCollectItemBinding>(VocabularyCollectItemBinding::inflate) {

    internal var selectMode = false
    val list = ArrayList<VocabularyCollect>()

    /** The rows (the search/collect screens' callbacks clear and fill them). */
    val items: ArrayList<VocabularyCollect>
        get() = list
    override fun onBindingCreated(binding: VocabularyCollectItemBinding, parent: ViewGroup) {
        binding.play.apply {
            // The speed preference is read once per created view holder, so a later change affects
            // only new holders.
            val speedSelect = PrefsHelper.getBoolean(0, "CylaZo", "speedSelect", false)
            this.setAiPlayJson(false, speedSelect)
        }
    }

    override fun onBindItem(binding: VocabularyCollectItemBinding, item: Int) {
        try {
            val word = list[item].word
            binding.pinyinView.text = word?.pinyin ?: ""
            binding.textView.text = word?.text ?: ""
            //处理量词拼接翻译
            binding.contentView.text =
                if (word?.classifyLabel.isNullOrEmpty()) {
                    word?.translation?.text ?: ""
                } else {
                    word?.classifyLabel + "  " + (word?.translation?.text ?: "")
                }
            binding.play.mPath = word?.audio ?: ""
            // The (position, word) argument order builds the remove listener. The (word, position)
            // order below builds the row listener.
            binding.removeView.setOnClickListener(
                    VocabularyItemClickListener(
                        this,
                        item,
                        word
                    )
            )
            if (selectMode) {
                binding.selectView.visible()
                // The check mark follows the word's own isSelected flag, which the row listener
                // toggles.
                binding.selectView.setImageResource(if (word?.isSelected==true) R.mipmap.select_y else R.mipmap.select_n)
            } else {
                binding.selectView.gone()
            }
            binding.collectItemLayout.setOnClickListener(
                VocabularyItemClickListener(
                    this,
                    word,
                    item
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshList() = notifyDataSetChanged()

    /** The row at [position] leaves the list on screen (the caller then drops it from [list]). */
    fun removeItem(position: Int) = notifyItemRemoved(position)

    /** A row was dragged from [from] to [to]: it moves there and the rows between shift by one. */
    fun moveItem(from: Int, to: Int) {
        // Ignores out-of-range indices, so removeAt and add can't throw here.
        if (from !in list.indices || to !in list.indices) return
        // Removes the row, then inserts it at the target. Moving 0 to 2 in [a,b,c] gives [b,c,a].
        list.add(to, list.removeAt(from))
        notifyItemMoved(from, to)
    }

    fun setSelectMode(boolean: Boolean) {
        this.selectMode = boolean
        if (!boolean) {
            // Leaving select mode clears every selection flag. Only this side effect on the words
            // matters; the filtered list is discarded.
            list.filter { it.word?.isSelected == true }
                .map { it.apply { it.word?.isSelected = false } }
        }
        // A full refresh is needed because every row's check-mark visibility changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
