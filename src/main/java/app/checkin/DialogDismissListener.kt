package app.checkin

import android.app.Dialog
import android.view.View

/**
 * Close button of a dialog: a tap dismisses it. kind tells the dialogs that share this listener
 * apart; every kind closes the same way.
 */
class DialogDismissListener(
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
