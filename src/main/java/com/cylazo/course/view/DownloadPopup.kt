package com.cylazo.course.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding2.PopUnitDownloadProgressBinding

/** The unit's download progress, shown in a popup over the download button. */
class DownloadPopup(context: Context) {

    val binding = PopUnitDownloadProgressBinding.inflate(LayoutInflater.from(context))

    val popupWindow: PopupWindow? = PopupWindow(
        binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun show(anchor: View, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(anchor, gravity, x, y)
    }

    /** percent 0..100, with the message beside it. */
    fun setProgress(percent: Int, message: String) {
        binding.progressSeekBar.progress = percent
        binding.progressMessage.text = message
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
