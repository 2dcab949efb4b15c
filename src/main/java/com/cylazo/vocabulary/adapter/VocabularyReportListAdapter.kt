/*
 * Shows vocabulary entries as rows with pinyin, text, a translation, an audio player and a collect
 * toggle. Rows are read by position from the local items list, which setItems or clear replace as
 * a whole before redrawing every row. Tapping a row passes its entry to itemClick.
 */
package com.cylazo.vocabulary.adapter

import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.R
import com.cylazo.course.util.CollectHelper
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.LocalDataUtil
import app.binding2.VocabularyReportItemBinding as VocabularyReportListBinding

class VocabularyReportListAdapter(private val itemClick:(LessonWordGrammarEntity)->Unit = {}): BaseBindingAdapter<VocabularyReportListBinding, LessonWordGrammarEntity>(VocabularyReportListBinding::inflate) {

    val items = ArrayList<LessonWordGrammarEntity>()

    override fun onBindingCreated(binding: VocabularyReportListBinding, parent: ViewGroup) {
        // The player speed flag comes from stored "speedSelect" (false if never saved) and is read
        // only when a row view is created.
        binding.play.setup(false,LocalDataUtil.getBoolean("speedSelect",false))
    }
    override fun getItemCount(): Int = items.size

    private fun onCollectClick(m: LessonWordGrammarEntity, binding: VocabularyReportListBinding, view: View) {
        CollectHelper.toggleCollect(m, binding.collectView, m.vid, m.stage)
    }

    private fun onRootClick(m: LessonWordGrammarEntity, view: View) {
        itemClick(m)
    }

    override fun bindItem(binding: VocabularyReportListBinding, position: Int) {
        try {
            val item = items[position]
            binding.pinyinView.text = item.pinyin ?: ""
            binding.textView.text = item.text ?: ""

            // Example: label "n." with translation "book" shows "n.  book" (two spaces); with no
            // label it shows just "book".
            val content = if (item.classifyLabel.isNullOrEmpty()) {
                item.translation?.text ?: ""
            } else {
                "${item.classifyLabel}  ${item.translation?.text ?: ""}"
            }
            binding.contentView.text = content
            binding.play.mPath = item.audio ?: ""
            // The icon is set on every bind because row views are reused; a non-null collect means
            // collected.
            if (item.collect != null) {
                binding.collectView.setImageResource(R.mipmap.ic_collect_checked)
            } else {
                binding.collectView.setImageResource(R.mipmap.ic_collect)
            }
            binding.collectView.setOnClickListener{onCollectClick(item, binding, it)}
            binding.root.setOnClickListener { onRootClick(item, it) }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(items:ArrayList<LessonWordGrammarEntity>){
        // Clearing first makes this a replacement, not an append.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
