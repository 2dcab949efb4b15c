package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.m1_2
import androidx.core.view.r1
import androidx.core.view.w1_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.transition.Transition
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.navigation.NavigationView
import fa.f
import ui.ViewUtils

/**
 * Animator listener whose behaviour is selected by [kind], acting on [view] and [owner].
 */
class AnimatorCallback(
    val view: Any,
    val kind: Int,
    val owner: Any,
    extra: Boolean
) : AnimatorListenerAdapter() {

    /**
     * Convenience form with the argument order kind, owner, view; extra defaults to false.
     */
    constructor(kind: Int, owner: Any, view: Any) : this(view, kind, owner, false)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> (owner as m1_2).a(view as View)
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val b = view as View
                val c = owner as HideBottomViewOnScrollBehavior
                // Clears the stored animator so a new animation can start.
                c.l = null
                // Visibility 0 is VISIBLE and 4 is INVISIBLE; the view is hidden only when the
                // state field is 1 and it is still visible, so a state changed in the meantime is
                // kept.
                if (c.j == 1 && b.visibility == 0) b.visibility = 4
            }
            1 -> {
                val b = view as View
                val c = owner as HideViewOnScrollBehavior
                c.l = null
                if (c.k == 1 && b.visibility == 0) b.visibility = 4
            }
            2 -> (owner as m1_2).b(view as View)
            3 -> {
                val c = owner as w1_2
                // Restores the value to 1 before the end callback runs, so a stopped animation
                // does not leave it partway.
                c.a.e(1f)
                r1.f(view as View, c)
            }
            4 -> {
                (owner as ViewGroup).removeView(view as LinearLayout)
            }
            5 -> {
                (view as androidx.collection.f<Animator, *>).remove(animation)
                (owner as Transition).p.remove(animation)
            }
            6 -> {
                val drawer = view as DrawerLayout
                drawer.d(owner as NavigationView, false)
                // -0x67000000 is the ARGB colour 0x99000000, black at about 60% opacity.
                drawer.setScrimColor(-0x67000000)
            }
            else -> (view as f).setCircularRevealOverlayDrawable(null)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> (owner as m1_2).c()
            // The view is shown at start and removed from its parent at end.
            4 -> ViewUtils.show(view as LinearLayout)
            5 -> (owner as Transition).p.add(animation)
            // The overlay set here is cleared on end by the default branch.
            7 -> (view as f).setCircularRevealOverlayDrawable(owner as Drawable)
            else -> super.onAnimationStart(animation)
        }
    }
}
