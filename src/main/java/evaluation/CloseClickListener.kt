package evaluation

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A close button of the split evaluation dialog (kind 0 the top one, 1 the bottom one): the dialog
 * closes; its dismiss listener stops what [isPlay] says is playing.
 */
class CloseClickListener(private val isPlay: Ref.BooleanRef, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
