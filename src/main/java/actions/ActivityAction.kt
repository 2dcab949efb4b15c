package actions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Steps run on a screen a moment after one of its dialogs closed, chosen by [kind]:
 * 8: the settings' debug password dialog was dismissed: the soft keyboard its input opened is put away.
 */
class ActivityAction(@JvmField val activity: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> {
                val act = activity as Activity
                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(act.window.decorView.windowToken, 0)
            }
        }
        return Unit
    }
}
