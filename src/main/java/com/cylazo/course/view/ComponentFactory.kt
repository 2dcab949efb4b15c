/*
 * Returns one of three results from a single invoke call, chosen by the mode fixed at
 * construction: a weak-network toast shown on a loading view (returning Unit), flexbox layout
 * parameters for a pinyin layout, or a rounded background drawable for a recording panel. Callers
 * must cast the returned Any themselves.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.util.AppSettings as AppPrefs
import ui.showToast
import util.dpToPx as px

class ComponentFactory(
        private val group:ViewGroup,
        private val mode:Int
    ):()->Any {

    private fun buildFlexboxParams(layout: PinyinFlexboxLayout): FlexboxLayout.LayoutParams {
        val params =
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Both margins are 4 dp converted to pixels with the layout's context, so items are spaced
        // to the right and below only.
        params.rightMargin = layout.context.px(4)
        params.bottomMargin = layout.context.px(4)
        return params
    }

    private fun buildRecordingBg(panel: RecordingPanel): GradientDrawable {
        // cached night mode flag, else the stored preference
        val value = if (AppPrefs.nightModeCache
                ?: App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getBoolean("nightSwitch", false))
            "#08FFFFFF"
        else
            "#0D55596E"
        val radius = panel.context.px(50)
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(value))
        drawable.cornerRadius = radius.toFloat()
        return drawable
    }

    override fun invoke():Any {
        return when(mode) {
            0 -> {
                showToast(R.string.weak_network_msg, group as LoadingView)
                Unit
            }
            1 -> {
                buildFlexboxParams(group as PinyinFlexboxLayout)
            }
            else -> {
                // Every mode other than 0 or 1 lands here, and a group whose type differs from
                // what the mode expects makes the cast throw ClassCastException.
                buildRecordingBg(group as RecordingPanel)
            }
        }
    }
}
