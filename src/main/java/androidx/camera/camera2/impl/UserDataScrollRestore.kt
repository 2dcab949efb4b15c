package androidx.camera.camera2.impl

import app.binding2.UserDataBinding
import com.cylazo.me.fragment.UserDataFragment

/**
 * The project's own runnable (not a CameraX class), chosen by [kind]:
 * 7: the user statistics page, once laid out, scrolls to the position [scrollY] it was opened at.
 */
class UserDataScrollRestore(@JvmField val target: Any?, @JvmField val scrollY: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> ((target as UserDataFragment).binding as UserDataBinding?)?.userDataScrollView?.scrollTo(0, scrollY)
        }
    }
}
