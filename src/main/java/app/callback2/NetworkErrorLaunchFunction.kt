/*
 * Launches the given activity class from NetworkErrorActivity with the held bundle and request
 * code 12. Both index branches make the same call.
 */
package app.callback2

import android.os.Bundle
import com.cylazo.setting.NetworkErrorActivity
import ui.ViewUtils

class NetworkErrorLaunchFunction(val activity: NetworkErrorActivity, val bundle: Bundle, val index: Int): Function1<Class<*>, Unit> {
    override fun invoke(p1: Class<*>) {
        when(index) {
            0 -> {
                ViewUtils.launchActivity(activity, p1, bundle, 12)
            }
            else -> {
                ViewUtils.launchActivity(activity, p1, bundle, 12)
            }
        }
    }
}
