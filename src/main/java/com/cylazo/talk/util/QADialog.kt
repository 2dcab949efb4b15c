/*
 * Shows a bottom-anchored dialog listing strings, where picking one passes it to the callback and
 * closes the dialog. A flag on the object makes further calls return null while a dialog is
 * showing, and the dismiss listener clears it. The content is built and wired first, then the
 * window is configured, then the dialog is shown.
 */
package com.cylazo.talk.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jalvemex.library.base.BaseActivity
import ui.hide as gone
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.talk.adapter.QAFastListAdapter
import com.cylazo.util.LocalDataUtil
import app.binding2.DialogQaPushListBinding as QaPushBinding

object QADialog {
    /**
     * Set only after a successful show and cleared in onDismiss. While true, qaPushList returns
     * null.
     */
    private var dialogShowing: Boolean = false

    private fun configureWindow(
        context: Context?,
        dialog: Dialog,
        view: View,
        animStyle: Int,
        width: Int,
        height: Int,
        gravity: Int,
        cancelable: Boolean
    ) {
        // With a null context, all window setup is skipped.
        context ?: return
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_7))
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setWindowAnimations(animStyle)
        val lp = dialog.window?.attributes
        if (gravity != Gravity.NO_GRAVITY) {
            dialog.window?.setGravity(gravity)
        }
        // A non-positive size falls back to WRAP_CONTENT. For example, qaPushList passes height =
        // 0, so the height wraps the list.
        if (width > 0) {
            lp?.width = width
        } else {
            lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (height > 0) {
            lp?.height = height
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog.window?.attributes = lp
    }

    private fun onDismiss(di: DialogInterface?) {
        dialogShowing = false
    }

    private fun dismissOnClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    fun qaPushList(context: Context, list: ArrayList<String>, back: (String) -> Unit): Dialog? {
        if (dialogShowing) {
            return null
        }
        val mbind = QaPushBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Registered before show, so every dismissal (item pick, close view, outside touch) resets
        // the flag.
        dialog.setOnDismissListener { onDismiss(it) }
        if (LocalDataUtil.isNightMode()){
            mbind.qaPushListBgView.gone()
        }
        mbind.qaPushListRecyclerView.adapter =
            QAFastListAdapter(list) {
                back(it)
                dialog.dismiss()
            }
        mbind.qaPushListCloseView.setOnClickListener {
            dismissOnClick(dialog, it)
        }
        configureWindow(context, dialog, mbind.root, R.style.bottomDialogAnim, App.screenWidth, height = 0, gravity = Gravity.BOTTOM, cancelable = true)
        // For any other context, the dialog is returned unshown and the flag stays false.
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
            // Set only when the dialog was shown, so its dismiss resets it.
            dialogShowing = true
        }
        return dialog
    }
}
