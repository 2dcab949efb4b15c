package androidx.camera.camera2.adapter

import android.content.Context
import android.os.Bundle
import ui.ViewUtils

/**
 * The project's own callback (not a CameraX class): the membership page chosen for the user
 * (PlusUtil.openChaoActivity) opens with [bundle]; kind 15 comes from the AI lesson's start page.
 */
class LevelSelectCallback(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val bundle: Bundle
) : (Class<*>) -> Unit {
    override fun invoke(clz: Class<*>) {
        ViewUtils.launchActivityForResult(context, clz, bundle, 12)
    }
}
