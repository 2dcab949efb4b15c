/*
 * Sends a wear or take-off request when an unlocked medal's button is tapped. The requested value
 * is the opposite of the medal's current is_wear: "1" becomes "0", and anything else becomes "1".
 * The same value goes to MedalWearCallback, so the local list changes only when the reply arrives.
 */
package app.medal

import android.content.Context
import android.view.View
import anim.SingleClickListener
import app.binding2.DialogMedalListBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.MedalModel
import com.cylazo.medal.util.MedalApi

internal class MedalWearClickListener(
    val locked: Boolean,
    val context: Context,
    val medals: ArrayList<MedalModel>,
    val position: Int,
    val callback: (Any?) -> Unit,
    val enabled: Boolean,
    val binding: DialogMedalListBinding,
) : SingleClickListener() {
    override fun onSingleClick(v: View) {
        if (locked) return
        (context as? CylaZoBaseActivity)?.showLoadingDialog()
        MedalApi.updateWearStatus(
            this.medals[position].medal_id.toString(),
            (if (medals[position].is_wear == "1") "0" else "1"),
            this.medals[position].type.toString(),
            MedalWearCallback(context, medals, position, (if (medals[position].is_wear == "1") "0" else "1"), locked, this.callback, this.enabled, binding),
        )
    }
}
