/*
 * Java-callable static wrappers over the Context extensions that start an activity with one string
 * extra, or for a result with a bundle and an int.
 */
package navigation

import android.content.Context
import android.os.Bundle
import app.ui3.launchActivityForResult
import com.cylazo.ext.startActivityWithExtra

object ActivityLauncher {
    @JvmStatic
    fun startWithExtra(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun startForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)
}
