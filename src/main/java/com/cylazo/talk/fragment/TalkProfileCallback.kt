/*
 * Stores the chosen nationality and gender on the fragment, then acts on the mode. Mode 0 opens
 * the photo option dialog with a MultiModeHandler built on the fragment and its context. Mode 1
 * shows the activity's loading dialog and uploads the avatar, handing `info` and `onFinished` on
 * through n_2.
 */
package com.cylazo.talk.fragment

import androidx.compose.runtime.n_2
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.MultiModeHandler
import com.cylazo.model.TalkInfoModel
import com.cylazo.util.DialogUtil

class TalkProfileCallback(
    val fragment: TalkFragment,
    val info: TalkInfoModel?,
    val onFinished: () -> Unit
) : Function4<Int, String, String, String, Unit> {

    override operator fun invoke(mode: Int, avatar: String, nationalityId: String, gender: String) {
        // Both fields are set before the mode is checked, so every mode updates them, including
        // values other than 0 and 1, which do nothing else.
        fragment.nationalityId = nationalityId
        fragment.gender = gender
        when (mode) {
            0 -> {
                // If the fragment has no context, no dialog opens, but the fields above are
                // already changed.
                val ctx = fragment.context ?: return
                MultiModeHandler(7, fragment, ctx).let { handler ->
                    DialogUtil.showPhotoOptionDialog(ctx, handler)
                }
            }
            1 -> {
                (fragment.activity as? CylaZoBaseActivity)?.showLoadingDialog()
                fragment.uploadAvatar(avatar, n_2(fragment, 20, info, onFinished))
            }
        }
    }
}
