/*
 * Handles a dialog choice. Only option 0 sets the shared flag and resumes the continuation with 1,
 * and other options do nothing.
 */
package com.cylazo.course

import android.app.Dialog
import com.cylazo.util.ContinuationCallback
import com.cylazo.util.DialogResultCallback
import kotlin.jvm.internal.Ref

class PermissionCallback2(private val flag: Ref.BooleanRef, private val callBack: ContinuationCallback) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, type: Int) {
        if(type == 0) {
            flag.element = true
            callBack.invoke(1)
        }
    }
}
