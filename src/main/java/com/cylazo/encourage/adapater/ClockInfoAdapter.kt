/*
 * Binds a list of ClockModel rows, each showing the day text and a tag line. The tag shows
 * continue_days in textColor when that field is non-empty, and otherwise shows the model's text in
 * a muted colour. Streak days also get a shield image or a rounded tinted background.
 */
package com.cylazo.encourage.adapater

import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.character.CharacterHelper
import com.cylazo.model.ClockModel
import app.binding2.AdapterClockInfoBinding
import ui.ViewUtils
import androidx.viewbinding.ViewBinding

class ClockInfoAdapter(private val clockList: ArrayList<ClockModel>?) : SingleBindingAdapter<ViewBinding>(AdapterClockInfoBinding::inflate){
    /**
     * These colours apply only to streak rows. continueBackground is a single drawable with radius
     * 200f that every streak row shares.
     */
    private val continueTextColor = Color.parseColor("#FEAC2B")
    private val textColor = Color.parseColor("#4faffb")
    private val continueBackground: GradientDrawable = PrefsHelper.createDrawable("#26FEAC2B", "color").apply {
        CharacterHelper.setDrawableColorRadius("#26FEAC2B", this, 200f)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return clockList?.size ?: 0
    }


    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as AdapterClockInfoBinding
        try {
            clockList?.get(position)?.let {
                // Rows are recycled, so the background and text colour are reset before styling.
                itemBinding.textView.background = null
                ViewUtils.setTextColorRes(itemBinding.textView, R.color.dy_txt_l3)
                itemBinding.textView.text = it.day ?: ""

                if (it.continue_days.isNullOrEmpty()) {
                    ViewUtils.setTextColorRes(itemBinding.tagView, R.color.dy_txt_tr2)
                    itemBinding.tagView.text = it.text ?: ""
                } else {
                    itemBinding.tagView.setTextColor(textColor)
                    itemBinding.tagView.text = it.continue_days ?: ""
                }

                if (it.isContinue()) {
                    // use_shield values 1 and 2 pick the two shield images with white text; any
                    // other value gets continueTextColor and the shared background.
                    when (it.use_shield) {
                        1 -> {
                            ViewUtils.setTextColorRes(itemBinding.textView, R.color.dy_txt_white)
                            itemBinding.textView.setBackgroundResource(R.mipmap.shield_2)
                        }
                        2 -> {
                            ViewUtils.setTextColorRes(itemBinding.textView, R.color.dy_txt_white)
                            itemBinding.textView.setBackgroundResource(R.mipmap.shield_coin)
                        }
                        else -> {
                            itemBinding.textView.setTextColor(continueTextColor)
                            itemBinding.textView.background = continueBackground
                        }
                    }
                }
            }
        } catch (e: Exception){
            // Errors are only logged, so a row that fails may be left partly bound.
            e.printStackTrace()
        }
    }
}
