/*
 * Lists languages, each entry a "|"-separated string whose second field is the displayed text. The
 * row at selectedIndex is highlighted, and taps are passed to selectListener.
 */
package com.cylazo.me.adapter

import com.cylazo.R
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.MultiModeHandler
import app.binding2.LangItemBinding
import app.adapter.SingleBindingAdapter
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextSafely
import ui.show as visible

class LangAdapter(context: LoginStartActivity, lang: Array<String>) : SingleBindingAdapter<LangItemBinding>(LangItemBinding::inflate) {
    val langs = lang
    /**
     * Index of the highlighted row; colors change only when rows are rebound, so changing it needs
     * the list refreshed.
     */
    var selectedIndex = 0

    override fun onBindItem(binding: LangItemBinding, position: Int) {
        try {
            if(position == selectedIndex) {
                binding.value.setTextColorRes(R.color.dy_theme)
            } else {
                binding.value.setTextColorRes(R.color.dy_txt_l1)
            }
            // E.g. "en|English" displays English; an entry without "|" throws IndexOutOfBounds,
            // which the catch below prints.
            binding.value.setTextSafely(langs[position].split("|")[1])
            // Hides the divider on the last row only.
            if(position >= langs.size - 1) {
                binding.line.gone()
            } else {
                binding.line.visible()
            }
            binding.root.setOnClickListener {
                if(position == selectedIndex) {
                    selectListener?.onSelected(position)
                    return@setOnClickListener
                }
                selectListener?.onSelected(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = langs.size

    /**
     * Receives the tapped position; while it is null, taps do nothing.
     */
    var selectListener: MultiModeHandler? = null
}
