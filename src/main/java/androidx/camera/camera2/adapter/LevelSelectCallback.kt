package androidx.camera.camera2.adapter

import android.app.Activity
import android.os.Bundle
import ui.ViewUtils

/**
 * The project's own callback (not a CameraX class): kind 15 is what the membership screen picker
 * (c_2.y) hands the chosen screen class to when the AI lesson start page has no free lesson left:
 * the activity opens it with the bundle ("from" the start page), as h_2's picker kinds do.
 */
class LevelSelectCallback(@JvmField val kind: Int, @JvmField val activity: Activity, @JvmField val bundle: Bundle) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
        }
    }
}
