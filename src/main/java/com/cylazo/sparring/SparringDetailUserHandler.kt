/*
 * Decides what happens once the user for the sparring detail screen is loaded: start a scene, open
 * chat, or show the start dialog first. Mode 0 always starts a scene. Any other mode first checks
 * `is_chao`. Users with `is_chao` 1 go to chat while they have remaining count. All other users
 * branch on the scene's `charge_type`.
 */
package com.cylazo.sparring

import androidx.core.os.bundleOf
import com.cylazo.model.User

class SparringDetailUserHandler(
    private val activity: SparringDetailActivity,
    private val mode: Int
) : (User) -> Unit {

    override fun invoke(user: User) {
        // In mode 0 a user with `is_chao` 1 gets charge type "0" regardless of the scene. Everyone
        // else gets the scene's own charge type.
        if (mode == 0) {
            if (user.is_chao == 1) {
                activity.startScene("0")
            } else {
                activity.startScene(activity.scenes?.charge_type ?: "")
            }
        } else {
            if (user.is_chao == 1) {
                // A null `scenes` counts as 0 here. Example: `chao_num` 0 plus `charge_num` 0 is
                // 0, so the dialog shows; `chao_num` 2 plus 0 opens chat directly.
                if (user.chao_num + (activity.scenes?.charge_num ?: 0) <= 0) {
                    val chargeType = activity.scenes?.charge_type ?: ""
                    // The dialog receives the user's coin balance and the scene's `coin_num` cost,
                    // with the flag set to true on this path.
                    analytics.DialogHelper.showSparringStartDialog(
                        activity,
                        chargeType,
                        user.coin,
                        activity.scenes?.coin_num ?: 0,
                        true,
                        DetailAction(activity, 0)
                    )
                } else {
                    activity.startChat(null)
                }
            } else {
                // Types "0" and "1" show the same dialog with the flag false and differ only in
                // the `DetailAction` kind (1 or 2). Type "2" builds a bundle and hands it on. Any
                // other value, including a null `scenes`, does nothing.
                when (activity.scenes?.charge_type) {
                    "0" -> analytics.DialogHelper.showSparringStartDialog(
                        activity,
                        activity.scenes?.charge_type ?: "",
                        user.coin,
                        activity.scenes?.coin_num ?: 0,
                        false,
                        DetailAction(activity, 1)
                    )
                    "1" -> analytics.DialogHelper.showSparringStartDialog(
                        activity,
                        activity.scenes?.charge_type ?: "",
                        user.coin,
                        activity.scenes?.coin_num ?: 0,
                        false,
                        DetailAction(activity, 2)
                    )
                    "2" -> {
                        val bundle = bundleOf("from" to "场景对话")
                        com.azure.core.util.serializer.c_2.y(bundle, activity, com.cylazo.sparring.SparringCallbackFunction(3, activity, bundle))
                    }
                }
            }
        }
    }
}
