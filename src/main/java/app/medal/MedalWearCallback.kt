/*
 * Handles the reply to a wear-status request. It always dismisses the loading dialog. On a
 * non-null list it marks the tapped medal with the requested value, restyles the button and passes
 * the list to the outer callback.
 */
package app.medal

import android.content.Context
import app.binding2.DialogMedalListBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.MedalModel

internal class MedalWearCallback(
    val context: Context,
    val medals: ArrayList<MedalModel>,
    val position: Int,
    val wearValue: String,
    val locked: Boolean,
    val callback: (Any?) -> Unit,
    val enabled: Boolean,
    val binding: DialogMedalListBinding,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as ArrayList<*>?
        (context as? CylaZoBaseActivity)?.dismissLoadingDialog()
        if (list != null) {
            // Every medal is reset to "0" first, so after this update at most one item in the list
            // is marked worn.
            for (i in this.medals.iterator()) i.apply { this.is_wear = "0" }
            this.medals[position].is_wear = wearValue
            MedalDialogHelper.styleMedalButton(
                enabled,
                binding,
                context,
                isWorn = medals[position].is_wear == "1",
                locked = locked,
            )
            callback.invoke(list)
        }
    }
}
