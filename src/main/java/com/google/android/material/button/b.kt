package com.google.android.material.button

import com.cylazo.character.view.CharacterView
import com.cylazo.course.template.LayoutGrammar
import com.cylazo.main.fragment.MeFragment
import com.cylazo.util.AppSettings as AppPrefs
import com.huawei.hms.adapter.PrefsHelper
import util.DensityUtils

/**
 * The project's own posted step (not a Material class), run once the view it is posted to is laid
 * out: kind 14 gives a character card its rounded background in the day or night colour, 17 fills
 * the grammar point's title with its pinyin (long texts in the long layout), 27 keeps the space
 * under the "me" menu as tall as the bind message shown over it.
 */
class b(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val view = target as CharacterView
                val color = if (view.nightMode) "#303132" else "#FFFFFF"
                val drawable = PrefsHelper.createDrawable(color, "color")
                PrefsHelper.setRoundBackground(color, drawable, DensityUtils.dip(view.context, 13), view.binding.contentLayout, drawable)
            }
            17 -> {
                val view = target as LayoutGrammar
                val layout = view.binding.pinyinLayout
                val grammar = view.m.grammar_entity
                // More than 4 characters after trimming takes the long layout, as in the grammar lists.
                if (grammar?.text.toString().trim().length > 4) {
                    layout.showLongText(grammar?.text, grammar?.pinyin, layout.measuredWidth)
                } else {
                    layout.showShortText(grammar?.text, grammar?.pinyin, layout.measuredWidth)
                }
                layout.setPinyinVisible(AppPrefs.getBooleanPref("showPinYin", true))
            }
            else -> {
                val fragment = target as MeFragment
                val binding = fragment.mBinding ?: return
                binding.bottomEmptyView.layoutParams.height = binding.bindMessageLayout.height
                binding.bottomEmptyView.requestLayout()
            }
        }
    }
}
