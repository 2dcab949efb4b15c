/*
 * Draws HSK levels as rounded label chips. The chip at selectedIndex gets a light fill and its
 * level's text colour. The other chips are filled with the selected level's button colour. A click
 * reports the row position to LevelBinder.levelBind.
 */
package com.cylazo.vocabulary.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.HskLevelItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.VocabularyLevel
import com.cylazo.util.AppSettings
import com.cylazo.vocabulary.LevelBinder
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as showIf
import util.dpToPx

class HSKLevelAdapter(
    val levelId:String,
    val list:ArrayList<VocabularyLevel>, val click: LevelBinder):
    SingleBindingAdapter<HskLevelItemBinding>(HskLevelItemBinding::inflate) {

    private var textSize = 16f
    /**
     * Starts on the level whose level_id matches levelId. When no level matches, it falls back to
     * 0.
     */
    var selectedIndex:Int = if (list.indexOfFirst { it.level_id == levelId } < 0) 0 else list.indexOfFirst { it.level_id == levelId }
    /**
     * Uses the cached night-mode flag and reads the stored preference only when the cache is null.
     * The colour is fixed once, at construction.
     */
    private val selectedColor = if (AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#F0F5F9" else "#FFFFFF"
    private val defaultColor = "#33FFFFFF"

    override fun onBindingCreated(binding: HskLevelItemBinding, parent: ViewGroup) {
        // 16dp converted to pixels, used as the chip corner radius. It stays 16 until a binding is
        // created.
        textSize = parent.context.dpToPx(16).toFloat()
    }

    override fun onBindItem(binding: HskLevelItemBinding, item: Int) {
        try {
            val data = list[item]
            // Edge spacers appear only on the first and last chip.
            binding.leftView.showIf(item == 0)
            binding.rightView.showIf(item == list.size - 1)
            binding.textView.text = data.level_label ?: ""
            if (item == selectedIndex) {
                //选择
                val color = selectedColor
                binding.textView.background = GradientDrawable().apply {
                    setColor(Color.parseColor(color))
                    cornerRadius = textSize
                }
                binding.textView.setTextColor(Color.parseColor(data.color ?: "#1E76C3"))
            }else{
                //未选择
                val leveData = list[selectedIndex]
                binding.textView.background = GradientDrawable().apply {
                    setColor(Color.parseColor(leveData.button_color ?: defaultColor))
                    cornerRadius = textSize
                }
                binding.textView.setTextColorRes(R.color.dy_txt_white)
            }
            binding.textView.setOnClickListener {
                // Passes only the position. This adapter never updates selectedIndex itself.
                click.levelBind(item,false)
            }
        } catch (e: Exception) {
            // A bad colour string makes parseColor throw. The error is logged and the row keeps
            // whatever was bound before it.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
