/*
 * Handles a possibly null MedalDetailModel for a MedalView. It dismisses the loading dialog when
 * the view's context is a CylaZoBaseActivity and shows the medal dialog only for a non-null model.
 * It sets clickable to false in both cases.
 */
package app.medal.ui2

import app.medal.MedalDialogHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.medal.view.MedalView
import com.cylazo.model.MedalDetailModel

class MedalViewClickHandler(
    val view: MedalView,
    val type: Int,
) : Function1<MedalDetailModel?, Unit> {

    override fun invoke(it: MedalDetailModel?) {
        val activity = view.context as? CylaZoBaseActivity
        activity?.dismissLoadingDialog()
        it?.let {
            MedalDialogHelper.show(view.context, false, it)
        }
        view.clickable = false
    }
}
