/*
 * Binds a list of lesson sentences, one row each, showing the sentence with pinyin, its
 * translation, an optional audio play button and, in select mode, a selection icon. The adapter
 * reads the caller's list directly, so changes to it or to an item's is_select flag appear on the
 * next bind. getSelectedSentences collects the flagged items. Row clicks go to MultiClickListener
 * with the item and its position. The play view's drawables are set from a stored preference when
 * each row is created.
 */
package com.cylazo.sparring.adapter

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.model.LessonSentence
import app.adapter.SingleBindingAdapter
import app.binding2.SparringSentenceBinding2 as SparringSentenceBinding
import ui.ViewUtils

class SparringSentenceAdapter(val list: ArrayList<LessonSentence>, val selectStatus: (items: ArrayList<LessonSentence>) -> Unit) : SingleBindingAdapter<ViewBinding>(
    SparringSentenceBinding::inflate
) {

    /**
     * Only controls whether the selection icon is visible; rows change only after they are
     * rebound.
     */
    var isSelectMode = false

    override fun onBindItem(binding: ViewBinding, position: Int) {
        // The base class passes a plain ViewBinding, so this cast relies on the inflate reference
        // given to the constructor.
        binding as SparringSentenceBinding
        try {
            val item = list[position]
            binding.sparringSentenceFlowLayout.setSentence(
                17,
                item.text,
                item.pinyin
            )
            binding.sparringSentenceFlowLayout.setLabel(type = "ai")
            ViewUtils.setText(binding.sparringSentenceTrView, item.translation?.text)
            ViewUtils.setVisibleIf(binding.sparringSentenceSelectView, isSelectMode)
            // Both branches set the icon, so a recycled row never keeps another item's state.
            if (item.is_select){
                binding.sparringSentenceSelectView.setImageResource(R.mipmap.download_select_y)
            } else {
                binding.sparringSentenceSelectView.setImageResource(R.mipmap.download_select_n)
            }
            // A null or empty audio path hides the play view; otherwise the view gets the path.
            if (item.audio.isNullOrEmpty()) {
                ViewUtils.hide(binding.sparringSentencePlayView)
            } else {
                ViewUtils.show(binding.sparringSentencePlayView)
                binding.sparringSentencePlayView.mPath = item.audio ?: ""
            }
            binding.root.setOnClickListener(MultiClickListener(this, item, position, 25))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as SparringSentenceBinding
        // Read once per created row rather than per bind, so a changed preference reaches only
        // rows created afterwards.
        val isPlaySpeedSelect = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect",false)
        binding.sparringSentencePlayView.updateDrawables(isPlaySpeedSelect)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a new list in the adapter's order, which is empty when no item is flagged.
     */
    fun getSelectedSentences(): ArrayList<LessonSentence> {
        val selected = ArrayList<LessonSentence>()
        list.forEach {
            if (it.is_select) {
                selected.add(it)
            }
        }
        return selected
    }
}
