/*
 * Resumes the paused level test when a dialog closes, but only if the activity isn't exiting and
 * exitState holds 1.
 */
package com.cylazo.guide

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class GuideLevelTestDismissListener(
    private val activity: GuideLevelTestActivity,
    private val exitState: Ref.IntRef
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (!activity.isExiting && exitState.element == 1) {
            activity.resumeTest()
        }
    }

}
