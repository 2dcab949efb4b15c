package dialog

import android.app.Dialog
import com.cylazo.setting.StudySettingActivity
import com.cylazo.util.DialogResultCallback

/**
 * The answer of a confirm dialog on a settings screen; [kind] 13 is the hide-ranking confirm of
 * DialogUtil.showMessageBtnDialog, whose right button (ok) reports 1 (DialogCallbackClickListener 8):
 * ok hides the learner from the ranking, cancel puts the switch back.
 */
class ConfirmCallback(val activity: StudySettingActivity, val kind: Int) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, index: Int) {
        when (kind) {
            13 -> {
                if (index != 1) {
                    activity.updateViews()
                } else {
                    activity.updateShowRanking("0")
                }
            }
        }
    }
}
