/*
 * Acts as a no-argument task bound to MainActivity. Kind 0 starts the invite-list request and then
 * calls continueStartup at once without waiting for the reply, kind 1 only continues startup, and
 * any other kind clears isLoading.
 */
package app.dialog

import com.cylazo.api.ApiClient
import com.cylazo.main.MainActivity

class MainActivityTask(
    activity: MainActivity,
    id: Int
) : () -> Unit {

    val kind = id
    val activity = activity

    override fun invoke() {
        when (kind) {
            0 -> {
                val back = MainActivityCallBack(activity)
                val params = ApiClient.buildAuthParams(true)
                params["show_notify"] = "1"
                params["page"] = "1"
                // One request asks for the first page with up to 500 entries.
                params["per-page"] = "500"
                back.setApi("/v2/invite/index")
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(
                    back,
                    ApiClient.getApiInterface().getInviteIndex(
                        params
                    )
                )
                activity.continueStartup()
            }
            1 -> {
                activity.continueStartup()
            }
            else -> {
                activity.isLoading = false
            }
        }
    }
}
