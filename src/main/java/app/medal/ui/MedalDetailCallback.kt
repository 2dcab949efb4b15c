/*
 * Acts as a callback whose branch is fixed by the constructor used. The activity-first constructor
 * gives kind 0, which takes a medal detail, dismisses the loading dialog and opens the detail
 * dialog when the data is non-null. The isSelf-first constructor gives kind 1, which takes a medal
 * list and refreshes the medal layout only on the user's own page.
 */
package app.medal.ui

import com.cylazo.medal.MedalActivity
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.MedalModel
import app.medal.MedalDialogHelper as MedalDetailDialog
import app.ui3.getStringExtraOrEmpty as stringExtra

class MedalDetailCallback private constructor(val kind: Int, val activity: MedalActivity, val isSelf: Boolean)
    : (Any?) -> Unit {

    constructor(activity: MedalActivity, isSelf: Boolean) : this(0, activity, isSelf)
    constructor(isSelf: Boolean, activity: MedalActivity) : this(1, activity, isSelf)

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                data as MedalDetailModel?
                activity.dismissLoadingDialog()
                data?.let {
                    // The dialog gets a kind-1 callback, so medal lists it delivers reach the
                    // other branch.
                    MedalDetailDialog.show(activity, isSelf, it, MedalDetailCallback(isSelf, activity))
                }
            }
            else -> {
                data as ArrayList<MedalModel>
                if (isSelf) {
                    activity.binding.medalLayout.showMedals(activity.intent.stringExtra("tid"), data)
                }
            }
        }
    }
}
