/*
 * Drives the state changes of a WordReviewCard, picked by mode: mode 0 switches the card to its
 * detail view and styles it by owner.detailIndex, mode 1 swaps the progress bar for the mastered
 * icon, and the remaining modes set detailIndex to 2, 1 or 3 and rebind the text pairs. Mode 0
 * with detailIndex 2 and no master value fills progress to 100 and schedules a mode-1 instance a
 * second later through postDelayed2, so the mastered icon appears after the progress fill.
 */
package com.cylazo.course.template

import ui.ViewUtils
import util.DensityUtils

class StatusViewFunction(val owner: WordReviewCard, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when(mode) {
            0 -> {
                ViewUtils.hide(owner.binding.cardLayout)
                ViewUtils.hide(owner.binding.leftRightLayout)
                ViewUtils.hide(owner.binding.status1BtnView)
                ViewUtils.hide(owner.binding.status2BtnView)
                ViewUtils.hide(owner.binding.status3BtnView)
                ViewUtils.show(owner.binding.detailView)
                ViewUtils.show(owner.binding.statusNextBtnView)
                ViewUtils.show(owner.binding.topTagLayout)
                when(owner.detailIndex) {
                    3 -> {
                        val mastery = owner.currentEntity?.mastery
                        var masteryValue = mastery ?: -1
                        // Mastery of 10 or more is capped at 10, lower values are halved with
                        // integer division: 7 gives 3, 12 gives 10, and a missing mastery (-1)
                        // gives 0.
                        masteryValue = if (masteryValue >= 10) 10 else masteryValue.div(2)
                        ViewUtils.hide(owner.binding.textBookWordMasteredIcon)
                        // master is cleared before updateProgress so the entity no longer reads as
                        // mastered.
                        owner.currentEntity?.master = null
                        owner.updateProgress(masteryValue, owner.currentEntity)
                    }
                    2 -> {
                        if (owner.currentEntity?.master == null) {
                            owner.updateProgress(100, owner.currentEntity)
                            owner.postDelayed2(1000L, StatusViewFunction(owner, 1))
                        }
                        // rounded background in the given color
                        val radius = DensityUtils.dpToPx(owner.context, 13)
                        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#FEAC2B", "color")
                        com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#FEAC2B", drawable, radius, owner.binding.statusRememberWronglyView, drawable)
                    }
                    1 -> {
                        // Same rounded background as index 2 with a different color, using a 13dp
                        // radius converted to pixels.
                        val radius = DensityUtils.dpToPx(owner.context, 13)
                        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#F76B6B", "color")
                        com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#F76B6B", drawable, radius, owner.binding.statusRememberWronglyView, drawable)
                    }
                }
                // Index 3 is the only case that keeps the remember-wrongly button hidden.
                if (owner.detailIndex != 3) {
                    ViewUtils.show(owner.binding.statusRememberWronglyBtnView)
                }
                owner.binding.textBookWordActionPanelListen.fromUser2 = false
            }
            1 -> {
                ViewUtils.hide(owner.binding.textBookWordPartProgress)
                ViewUtils.show(owner.binding.textBookWordMasteredIcon)
            }
            2 -> {
                // Modes 2, 3 and the default only differ in the detailIndex they store before
                // bindTextPairs; only mode 2 also restyles the remember-wrongly view.
                owner.detailIndex = 2
                val radius = DensityUtils.dpToPx(owner.context, 13)
                val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#FEAC2B", "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#FEAC2B", drawable, radius, owner.binding.statusRememberWronglyView, drawable)
                owner.bindTextPairs()
            }
            3 -> {
                owner.detailIndex = 1
                owner.bindTextPairs()
            }
            else -> {
                owner.detailIndex = 3
                owner.bindTextPairs()
            }
        }
    }
}
