/*
 * Supplies values for the user info guide screen by type. Types 0 to 2 give pixel sizes, 3 and 4
 * give rounded background drawables, and 5 and above update the screen and return Unit. Callers
 * receive Any and must cast it to the Int, GradientDrawable or Unit that their type yields. Both
 * drawables share a 5 dp corner radius. The screen actions pick an option list from the activity's
 * baseData.
 */
package com.cylazo.guide

import android.graphics.drawable.GradientDrawable
import anim.fadeIn
import com.cylazo.R
import com.cylazo.character.CharacterHelper
import com.cylazo.util.AppSettings
import util.DensityUtils

class GuideUserInfoSupplier(private val activity: GuideUserInfoActivity, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                activity.apply {
                    return DensityUtils.dpToPx(activity, 128)
                }
            }
            1 -> {
                activity.apply {
                    return DensityUtils.dpToPx(activity, 144)
                }
            }
            2 -> {
                activity.apply {
                    return DensityUtils.dpToPx(activity, 48)
                }
            }
            3 -> {
                activity.apply {
                    val radius = DensityUtils.dpToPx(activity, 5)
                    // Type 3 is a fixed orange fill, while type 4 changes its fill with night
                    // mode.
                    val drawable: GradientDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#FEAC2B", "color")
                    CharacterHelper.setDrawableColorRadius("#FEAC2B", drawable, radius.toFloat())
                    return drawable
                }
            }
            4 -> {
                activity.apply {
                    // Night mode uses AppSettings.nightSwitch when it is set, and otherwise the
                    // stored preference, which defaults to false.
                    val night = AppSettings.nightSwitch
                        ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    val color = if (night) "#0DF0F5F9" else "#EEEFF2"
                    val radius = DensityUtils.dpToPx(activity, 5)
                    val drawable: GradientDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
                    CharacterHelper.setDrawableColorRadius(color, drawable, radius.toFloat())
                    return drawable
                }
            }
            5 -> {
                activity.apply {
                    // The first progress segment is marked active and the other two inactive
                    // before the bar fades in.
                    binding.progress1View.background = activeDrawable()
                    binding.progress2View.background = inactiveDrawable()
                    binding.progress3View.background = inactiveDrawable()
                    fadeIn(binding.progressLayout)
                    // Steps -1 and 0 both show the profession options, and a step outside -1 to 2
                    // shows no options. A null baseData passes null lists to showOptions.
                    when (step) {
                        -1, 0 -> {
                            showOptions(0, getString(R.string.guide_user_info_profession), baseData?.profession)
                        }
                        1 -> {
                            showOptions(1, getString(R.string.guide_user_info_study_reason), baseData?.study_reason)
                        }
                        2 -> {
                            showOptions(
                                2,
                                getString(R.string.guide_user_info_chinese_level),
                                baseData?.chinese_level?.items
                            )
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any other type jumps straight to the Chinese level options without touching the
                // progress bar.
                activity.apply {
                    showOptions(
                        2,
                        getString(R.string.guide_user_info_chinese_level),
                        baseData?.chinese_level?.items
                    )
                }
                return Unit
            }
        }
    }

}
