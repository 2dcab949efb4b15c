/*
 * Whatever the type, a click marks the shared flag true and then dismisses the dialog.
 */
package app.config

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DismissClickListener(
    private val flag: Ref.BooleanRef,
    private val dialog: Dialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            0 -> {
                // The flag is set before dismiss, so any code the dismissal triggers already reads
                // it as true.
                flag.element = true
                dialog.dismiss()
            }

            else -> {
                flag.element = true
                dialog.dismiss()
            }
        }
    }
}
