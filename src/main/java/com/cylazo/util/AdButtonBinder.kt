/*
 * Fills an ad dialog button from an AdInfoBtn, and does nothing unless the info carries a
 * non-empty label; it then sets visibility, text, an optional click action and an optional text
 * color.
 */
package com.cylazo.util

import android.app.Dialog
import android.graphics.Color
import android.widget.TextView
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.ext.runDelayed
import com.cylazo.model.AdInfoBtn
import com.cylazo.talk.adapter.StrokeLengthInitializer
import ui.ViewUtils

object AdButtonBinder {
    fun bindButton(
        type: String?,
        info: AdInfoBtn?,
        btnView: TextView,
        dialog: Dialog,
        data: HashMap<*, *>
    ) {
        if (info != null && !info.label.isNullOrEmpty()) {
            val showAt = info.showAt ?: 0L
            // A positive showAt defers the reveal through runDelayed, and for type "video" nothing
            // here reveals the button.
            if (showAt > 0L) {
                if (type != "video") {
                    runDelayed(showAt) { StrokeLengthInitializer(btnView, 5)() }
                }
            } else {
                ViewUtils.visible(btnView)
            }
            btnView.text = info.label
            info.action?.let { action ->
                btnView.setOnClickListener(
                    DebugOkClickListener(
                        info,
                        action,
                        btnView,
                        dialog,
                        data,
                        6
                    )
                )
            }

            // Color.parseColor throws IllegalArgumentException if the string is not a recognised
            // color.
            info.textColor?.let { color ->
                btnView.setTextColor(Color.parseColor(color))
            }
        }
    }
}
