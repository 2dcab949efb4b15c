/*
 * Renders each item, a list of PxtModel, as a row of inflated child views that pair pinyin with
 * text in the AI font roles. Whether the pinyin shows comes from showPinYin, which is read once
 * from the "showPinYin" setting with true as the default. pinYinFlowLazy builds a
 * ChinesePinYinFlowView carrying this adapter's pmid only on first access.
 */
package com.cylazo.ailesson.adapter

import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.LayoutInflater
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.AiPinYinFlowBinding
import com.cylazo.course.view.ChinesePinYinFlowView
import com.cylazo.font.FontRole
import com.cylazo.model.PxtModel
import com.cylazo.util.AppSettings as AppPrefs
import app.ui3.setVisibleOrGone as visibleIf

class AiPinYinFlowAdapter(context: Context, val items: List<List<PxtModel>>, private val pmid: Int?) :
    SingleBindingAdapter<ViewBinding>(AiPinYinFlowBinding::inflate) {
    /**
     * Changing this affects only rows that are bound afterwards.
     */
    var showPinYin = AppPrefs.getBoolean("showPinYin", true)
    private val pinYinFlowLazy by lazy {
        ChinesePinYinFlowView(context).apply {
            this.pmid = this@AiPinYinFlowAdapter.pmid
        }
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as AiPinYinFlowBinding
        try {
            // Rows are reused, so the old children are cleared before new ones are added; an empty
            // inner list leaves the row empty.
            binding.aiPinYinFlowLayout.removeAllViews()
            for (model in items[position]) {
                // Inflated without attaching so the parent's layout params apply, then added by
                // hand.
                val pinYinFlowLayout = AdapterPinyinFlowBinding.inflate(
                    LayoutInflater.from(binding.aiPinYinFlowLayout.context),
                    binding.aiPinYinFlowLayout,
                    false
                )
                binding.aiPinYinFlowLayout.addView(pinYinFlowLayout.root)
                pinYinFlowLayout.apply {
                    pinyinView.setFontRole(FontRole.PINYIN_AI)
                    itemLayout.textView.setFontRole(FontRole.TEXT_AI)
                    pinyinView.text = model.pinyin ?: ""
                    itemLayout.textView.text = model.text ?: ""
                    pinyinView.visibleIf(showPinYin)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
