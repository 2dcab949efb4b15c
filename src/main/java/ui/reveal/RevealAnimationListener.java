/*
 * Connects a CircularRevealView to an animator's start and end events, with the behavior chosen by
 * mode. Mode 0 builds the view's reveal cache when the animation starts and destroys it when the
 * animation ends.
 */
package ui.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CircularRevealView view;

    public RevealAnimationListener(CircularRevealView view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                view.buildRevealCache();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                view.destroyRevealCache();
                return;
            default:
                CircularRevealView view = this.view;
                RevealInfo revealInfo = view.getRevealInfo();
                // In any other mode, start is left to the adapter, and at the end the radius is
                // set to Float.MAX_VALUE. The same RevealInfo is then passed to setRevealInfo,
                // because mutating the object does not call the setter.
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo);
                return;
        }
    }
}
