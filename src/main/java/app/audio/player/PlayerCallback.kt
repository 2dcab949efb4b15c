/*
 * Activity-bound callback whose onError ignores the exception unless a subclass overrides it.
 */
package app.audio.player

import android.app.Activity

open class PlayerCallback(val activity: Activity) {

    open fun onError(e: Exception) {
    }
}
