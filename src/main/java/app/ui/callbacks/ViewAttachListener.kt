/*
 * Ties listener registrations to a view's window attachment, with the behaviour chosen by kind.
 * Kinds 2, 3 and 5 register on attach and unregister on detach, while kinds 0 and 1 only
 * unregister. Kind 6 adds a scroll listener to the nearest lifecycle owner on attach, and calls
 * a(null) on the callback's job on detach. Kind 4, kind 7 and every other kind act on detach only,
 * and then remove this listener from the view.
 */
package app.ui.callbacks

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.graphics.e_2
import androidx.compose.ui.platform.u_2
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.textfield.m_2
import com.cylazo.ext.ItemClickCallback
import com.cylazo.ext.ScrollYListener
import j.a0_2
import kotlinx.coroutines.c2_2

/**
 * Attach-state listener whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class ViewAttachListener(
    val target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Kinds 0, 1 and 4 have nothing to do on attach.
        when (kind) {
            2 -> {
                val cb = target as e_2
                val ctx = v.context
                // The d flag pairs attach with detach: e is registered on the application context
                // only while d is false and unregistered only while d is true, so repeated events
                // never register it twice.
                if (!cb.d) {
                    ctx.applicationContext.registerComponentCallbacks(cb.e)
                    cb.d = true
                }
            }
            3 -> {
                val cb = target as u_2
                val mgr = cb.g
                // The enabled-service list is stored in k before the listeners are added, and -1
                // as the feedback-type mask asks for services of every feedback type.
                cb.k = mgr.getEnabledAccessibilityServiceList(-1)
                mgr.addAccessibilityStateChangeListener(cb.i)
                mgr.addTouchExplorationStateChangeListener(cb.j)
            }
            5 -> {
                val cb = target as m_2
                val z = cb.t
                val listener = cb.u
                // Registration needs both the manager t and the listener u, and needs the m_2 view
                // itself to still be attached.
                if (listener != null && z != null && cb.isAttachedToWindow) {
                    z.addTouchExplorationStateChangeListener(listener)
                }
            }
            6 -> {
                val ownerCtx = v.context
                var owner: LifecycleOwner? = null
                var current: Context? = ownerCtx
                // Walk the wrapper chain until a lifecycle owner is found.
                while (current is ContextWrapper) {
                    if (current is LifecycleOwner) {
                        owner = current
                        break
                    }
                    current = (current as ContextWrapper).baseContext
                }
                owner?.let { holder ->
                    holder.lifecycle?.a(ScrollYListener(target as ItemClickCallback))
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val behavior = target as HideBottomViewOnScrollBehavior
                val listener = behavior.h
                // Setting h to null after the removal makes a second detach do nothing.
                if (listener != null && behavior.g != null) {
                    behavior.g!!.removeTouchExplorationStateChangeListener(listener)
                    behavior.h = null
                }
            }
            1 -> {
                val behavior = target as HideViewOnScrollBehavior
                val listener = behavior.c
                val a11y = behavior.b
                if (listener != null && a11y != null) {
                    a11y.removeTouchExplorationStateChangeListener(listener)
                    behavior.c = null
                }
            }
            2 -> {
                val cb = target as e_2
                val ctx = v.context
                if (cb.d) {
                    ctx.applicationContext.unregisterComponentCallbacks(cb.e)
                    cb.d = false
                }
            }
            3 -> {
                val cb = target as u_2
                // Any pending run of N posted to l is dropped before the listeners are removed.
                cb.l.removeCallbacks(cb.N)
                val mgr = cb.g
                mgr.removeAccessibilityStateChangeListener(cb.i)
                mgr.removeTouchExplorationStateChangeListener(cb.j)
            }
            4 -> {
                // The listener removes itself first, so it handles a single detach only.
                v.removeOnAttachStateChangeListener(this)
                (target as c2_2).a(null)
            }
            5 -> {
                val cb = target as m_2
                val listener = cb.u
                val z = cb.t
                if (listener != null && z != null) {
                    z.removeTouchExplorationStateChangeListener(listener)
                }
            }
            6 -> {
                val cb = target as ItemClickCallback
                cb.job.a(null)
            }
            7 -> {
                val cb = target as j.e_2
                var observer = cb.y
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive is replaced by the view's current
                    // one, which is also stored back into y, before j_3 is removed.
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        cb.y = observer
                    }
                    observer.removeGlobalOnLayoutListener(cb.j_3)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                // Any kind other than 0 to 7 ends up here and follows the same steps as kind 7,
                // using a0_2 and its cached observer p.
                val cb = target as a0_2
                var observer = cb.p
                if (observer != null) {
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        cb.p = observer
                    }
                    observer.removeGlobalOnLayoutListener(cb.j_3)
                }
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
