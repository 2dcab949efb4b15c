/*
 * Logs a "vip_skip" event the first time the animation starts, and runs StrokeLengthInitializer
 * for the activity 4000 ms after it ends.
 */
package app.binding

import android.animation.Animator
import com.cylazo.ext.nextAction
import com.cylazo.ext.trackEvent
import com.cylazo.me.vip.VipSkipActivity
import com.cylazo.talk.adapter.StrokeLengthInitializer
import kotlin.jvm.internal.Ref

class VipSkipAnimationListener(private val started: Ref.BooleanRef, private val activity: VipSkipActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        nextAction(4000L) {
            StrokeLengthInitializer(
                activity,
                20
            ).invoke()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        // The passed-in flag outlives this listener call, so later starts skip the event.
        if (!started.element) {
            started.element = true
            trackEvent(activity, "vip_skip")
        }
    }
}
