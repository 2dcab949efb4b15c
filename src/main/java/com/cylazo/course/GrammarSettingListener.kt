/*
 * Applies a toggled setting to the grammar screen. Ordinal 0 switches pinyin on three grammar
 * views, 1 shows or hides every toggle view, 2 redraws every play button, and other ordinals
 * change nothing. After any of these, the sentence pager's adapter is told to rebind its pages.
 */
package com.cylazo.course

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout
import ui.ViewUtils

class GrammarSettingListener(private val activity: GrammarActivity) : SettingChangeListener {

    override fun onSettingChanged(
        isEnable: Boolean,
        type: SettingOptionsLayout.Type
    ) {
        // Matching on ordinal ties each branch to the declaration order of
        // SettingOptionsLayout.Type, so reordering the enum changes which branch runs.
        when(type.ordinal) {
            0 -> {
                activity.binding.textBookGrammarPinyinLayout.updatePinyin(isEnable)
                activity.binding.grammarView.updatePinyin(isEnable)
                activity.binding.grammarExplainView.updatePinyin(isEnable)
            }
            1 -> {
                for(i in activity.binding.grammarView.toggleViews){
                    ViewUtils.setShown(i, isEnable)
                }
                for(i in activity.binding.grammarExplainView.toggleViews){
                    ViewUtils.setShown(i, isEnable)
                }
            }
            2 -> {
                for(i in activity.binding.grammarView.playViews){
                    i.updateDrawables(isEnable)
                }
                for(i in activity.binding.grammarExplainView.playViews){
                    i.updateDrawables(isEnable)
                }
            }
            else -> {
            }
        }
        activity.binding.textBookGrammarSentenceViewPager.adapter?.notifyDataSetChanged()
    }

}
