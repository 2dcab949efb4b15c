/*
 * Updates state around an expand or collapse animation in one of two modes chosen by the
 * constructor. The two-View constructor sets mode 0, which shows or hides a pair of views. The l_2
 * constructor sets mode 1, which records the running animator on the l_2 object. target and other
 * are typed Object because their types depend on the mode, and each branch casts them to match.
 */
package ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ma.l_2;
import io.reactivex.internal.operators.completable.a_2;

public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final boolean expanding;
    public final Object target;
    public final Object other;

    public ExpandAnimatorListener(boolean expanding, View other, View target) {
        this.mode = 0;
        this.expanding = expanding;
        this.other = other;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0: {
                View target = (View)this.target;
                // When expanding, other becomes VISIBLE at once while target starts fully
                // transparent and INVISIBLE, so it is not drawn yet but keeps its layout space.
                if (this.expanding) {
                    ((View)this.other).setVisibility(0);
                    target.setAlpha(0.0F);
                    target.setVisibility(4);
                }

                return;
            }
            default: {
                l_2 target = (l_2)this.target;
                target.v.a(0, this.expanding);
                // r stays 2 and m holds the animator only while this animation runs;
                // onAnimationEnd resets them to 0 and null.
                target.r = 2;
                target.m = animator;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                View target = (View)this.target;
                // When collapsing, the end reverses the start: other becomes INVISIBLE and target
                // is restored to opaque and VISIBLE.
                if (!this.expanding) {
                    ((View)this.other).setVisibility(4);
                    target.setAlpha(1.0F);
                    target.setVisibility(0);
                }

                return;
            }
            default: {
                l_2 target = (l_2)this.target;
                target.r = 0;
                target.m = null;
                a_2 other = (a_2)this.other;
                // other may be null in mode 1, in which case only the state reset happens.
                if (other != null) {
                    ((z5.a_2)other.b_3).s();
                }
            }
        }
    }

    public ExpandAnimatorListener(l_2 target, boolean expanding, a_2 other) {
        this.mode = 1;
        this.target = target;
        this.expanding = expanding;
        this.other = other;
    }
}
