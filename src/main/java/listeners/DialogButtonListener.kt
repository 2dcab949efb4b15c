package listeners

import android.app.Dialog
import android.view.View

/** A dialog button: closes [dialog], then runs [action]. */
class DialogButtonListener(private val action: () -> Any?, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
