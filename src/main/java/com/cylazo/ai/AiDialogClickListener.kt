/*
 * Handles three kinds of click, picked by type, on an AI essay or AI Q&A screen. Type 0 asks the
 * AI session tool for a translation of the essay's revised text. Type 1 copies that revised text
 * to the clipboard. Any other type opens a bottom dialog listing the special's levels. context and
 * data are cast to a different class in each branch, so type must be paired with a matching
 * activity and data object, or the cast throws ClassCastException.
 */
package com.cylazo.ai

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.adapter.h_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.adapter.AiSelectLevelAdapter
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiSpecialDetail
import com.cylazo.model.Essay
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import app.binding2.AiSelectLevelBinding
import java.io.Serializable

class AiDialogClickListener(
    private val type: Int,
    private val context: CylaZoBaseActivity,
    private val data: Serializable
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(context as AiEssayDetailActivity) activity@{
                    with(data as Essay) {
                        // A request is sent only while no translation is stored; once
                        // revised_translation has text, this click does nothing.
                        if (revised_translation.isNullOrEmpty()) {
                            showLoadingDialog()
                            // Copying the property into a local val lets the null check below
                            // smart-cast it for the assignment.
                            val revised = revised
                            val params = ApiClient.buildAuthParams(true)
                            params["type"] = "translation"
                            // With no revised text, the request still goes out, carrying only the
                            // "translation" type and no text field.
                            if (!revised.isNullOrEmpty()) {
                                params["text"] = revised
                            }
                            // The callback is given both the essay and the activity, so the reply
                            // can be matched to this essay.
                            val callback = SwitchedHttpCallBack(0, this, this@activity)
                            callback.setApi("/v2/ai/session/tool")
                            // Every field is put into params before signParams runs, and the map
                            // logged next is the one left after signing.
                            ApiClient.signParams(params)
                            callback.setParamsLog(params)
                            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().sendAiSessionTool(params))
                        }
                    }
                }
            }

            1 -> {
                with(context as AiEssayDetailActivity) activity@{
                    with(data as Essay) {
                        val service = getSystemService(Context.CLIPBOARD_SERVICE)
                        val clipboard = service as ClipboardManager
                        // A null revised text copies an empty string, so the clipboard call never
                        // gets null.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, revised ?: ""))
                        ui.ViewUtils.showToast(this@activity, R.string.copyed)
                    }
                }
            }

            else -> {
                with(context as AiQaStartActivity) activity@{
                    with(data as AiSpecialDetail) {
                        val list = levels
                        val callback = AiLevelCallback(this@activity, this)
                        val inflater = LayoutInflater.from(this@activity)
                        val binding = AiSelectLevelBinding.inflate(inflater, null, false)
                        val view = binding.aiSelectLevelLineView
                        // A non-null AppPrefs.nightMode takes priority; only when it is null is
                        // the stored "nightSwitch" flag read, defaulting to false.
                        val isNightMode = AppPrefs.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                        // Both colours use alpha 0x1A, roughly 10% opacity, so the divider is a
                        // faint white on dark theme and a faint black on light theme.
                        val color = if (isNightMode) "#1AFFFFFF" else "#1A000000"
                        val drawable = PrefsHelper.createDrawable(color, "color")
                        drawable.setColor(Color.parseColor(color))
                        drawable.cornerRadius = 20f
                        view.background = drawable
                        val dialog = Dialog(this@activity)
                        // The level callback and the dialog are passed into h_2 together, and the
                        // result becomes the adapter's item callback.
                        val callback2 = h_2(10, callback, dialog)
                        val adapter = AiSelectLevelAdapter(this@activity, currentLevel, list, callback2)
                        binding.aiSelectLevelRecyclerView.adapter = adapter
                        // Sizes the dialog to the full screen width and anchors it to the bottom
                        // with the bottom animation style.
                        DialogUtil.setupDialogWindow(
                            this@activity,
                            dialog,
                            binding.root,
                            R.style.anim_bottom,
                            App.screenWidth,
                            0,
                            Gravity.BOTTOM,
                            true
                        )
                        // Showing a dialog on a finishing or destroyed activity throws
                        // BadTokenException, so in that state the dialog is built but never shown.
                        if (!isFinishing && !isDestroyed) {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }
}
