/*
 * Wakes every thread waiting on lock, then destroys the native mix renderer unless the animator's
 * current frame exists and is unfinished.
 */
package eva.player

import com.cylazo.talk.adapter.StrokeLengthInitializer
import com.yy.yyeva.util.EvaJniUtil
import eva.frame.EvaAnimPlayer
import java.util.ArrayList

class EvaPlayerSync (
    val playerEva: EvaAnimPlayer
) {
    val lazyLock = lazy(StrokeLengthInitializer(this, 9))

    val lock = Object()

    fun destroy() {
        synchronized(lock) {
            lock.notifyAll()
        }
        playerEva.animator.frame.apply {
            // A non-null unfinished frame returns early and skips the native destroy.
            if (this != null && !this.finished) {
                return
            }
        }
        ArrayList<Any>()
        EvaJniUtil.mixRenderDestroy()

    }
}
