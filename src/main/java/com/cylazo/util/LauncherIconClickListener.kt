/*
 * Handles a click on one launcher-icon choice in a dialog. option 0 stands for icon value 1
 * (launcher_icon2), and any other option stands for value 2 (launcher_icon3). If selectedRef is
 * set at click time, the value is passed to onSelected and saved, and the dialog closes. Otherwise
 * the dialog swaps its picker for a preview of that icon, with a message and a buy view on a
 * rounded, theme-coloured background.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import app.binding2.LauncherIconDialogBinding
import ui.hide
import ui.show
import kotlin.jvm.internal.Ref
import units.spToPx

class LauncherIconClickListener(
    val selectedRef: Ref.BooleanRef,
    val onSelected: kotlinx.coroutines.sync.b,
    val dialog: Dialog,
    val binding: LauncherIconDialogBinding,
    val context: Context,
    val option: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                // Selected: report the value, persist it as "launcherIcon" in the "CylaZo"
                // preferences, then close. apply() writes in the background.
                if (selectedRef.element) {
                    onSelected.invoke(1)
                    val editor: SharedPreferences.Editor = AppContextHolder.getAppContext()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
                    editor.putInt("launcherIcon", 1)
                    editor.apply()
                    dialog.dismiss()
                } else {
                    // Not selected: hide the title and icon row, then show the preview image,
                    // message and buy view in their place.
                    binding.run {
                        iconLauncherSelectTitleView.hide()
                        iconLauncherIconLayout.hide()
                        iconLauncherSelectChaoImageView.setImageResource(R.mipmap.launcher_icon2)
                        iconLauncherSelectChaoImageView.show()
                        iconLauncherSelectChaoMsgView.show()
                        // AppSettings.nightMode wins when set. Otherwise the stored "nightSwitch"
                        // flag is used, which defaults to false, meaning the day colour.
                        val nightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                        val color = if (nightMode) "#303132" else "#1C1E28"
                        // A 13sp corner radius converted to pixels, so the rounding scales with
                        // the user's font size setting.
                        val radius = context.spToPx(13)
                        val shape = PrefsHelper.createDrawable(color, "color").apply {
                            setColor(Color.parseColor(color))
                            cornerRadius = radius.toFloat()
                        }
                        iconLauncherSelectChaoBuyView.background = shape
                        iconLauncherSelectChaoBuyView.show()
                    }
                }
            }
            else -> {
                // Same flow as option 0, but reports and stores 2.
                if (selectedRef.element) {
                    onSelected.invoke(2)
                    val editor: SharedPreferences.Editor = AppContextHolder.getAppContext()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
                    editor.putInt("launcherIcon", 2)
                    editor.apply()
                    dialog.dismiss()
                } else {
                    binding.run {
                        iconLauncherSelectTitleView.hide()
                        iconLauncherIconLayout.hide()
                        // The only other difference from the option-0 preview is this image.
                        iconLauncherSelectChaoImageView.setImageResource(R.mipmap.launcher_icon3)
                        iconLauncherSelectChaoImageView.show()
                        iconLauncherSelectChaoMsgView.show()
                        val nightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                        val color = if (nightMode) "#303132" else "#1C1E28"
                        val radius = context.spToPx(13)
                        val shape = PrefsHelper.createDrawable(color, "color").apply {
                            setColor(Color.parseColor(color))
                            cornerRadius = radius.toFloat()
                        }
                        iconLauncherSelectChaoBuyView.background = shape
                        iconLauncherSelectChaoBuyView.show()
                    }
                }
            }
        }
    }
}
