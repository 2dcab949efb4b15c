package confirm

import android.content.Context
import com.cylazo.R
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil

/** The two-button question dialog (cancel / ok): [onConfirm] runs when ok is tapped. */
object ConfirmDialog {

    @JvmStatic
    fun show(context: Context, title: String, onConfirm: () -> Any?) {
        DialogUtil.showMessageBtnDialog(
            context,
            DialogResultCallback { _, which -> if (which == 1) onConfirm() },
            title,
            context.getString(R.string.cancel),
            context.getString(R.string.ok)
        )
    }
}
