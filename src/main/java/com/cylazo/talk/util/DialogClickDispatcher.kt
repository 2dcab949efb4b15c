/*
 * Records which choice closed a dialog in a shared IntRef and then dismisses it.
 */
package com.cylazo.talk.util

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

// 记录所选结果并关闭对话框。
class DialogClickDispatcher(
    private val flag: Ref.IntRef,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 stores 0; any other kind, such as 1 or 7, stores 1.
        when (kind) {
            0 -> {
                flag.element = 0; dialog.dismiss()
            }
            else -> {
                flag.element = 1; dialog.dismiss()
            }
        }
    }
}
