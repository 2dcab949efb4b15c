package listener

import android.app.Dialog
import android.view.View

/** A dialog's confirm button: closes [dialog], then runs [action]. */
class ConfirmClickListener(
    val kind: Int,
    private val action: () -> Any?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
