/*
 * Sets up a hidden BackgroundView inside a container and tracks the container's background color
 * for the animation groups that register themselves in controllers. The starting color comes from
 * the container's background. The view then gets an inset listener and an OverlayInsetsCallback.
 * It is added to the container either at once or through an attach-state listener on a child.
 */
package app.background;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.z2_2;
import androidx.core.view.f1_2;
import androidx.core.view.w0_2;

import io.appmetrica.analytics.impl.aq;

import colors.ColorValue;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BackgroundController {
    /**
     * Holds AnimationGroup objects; each group adds itself here in its own constructor.
     */
    public final ArrayList controllers = new ArrayList<>();

    public final BackgroundView view;

    public ColorValue startColor;

    public ColorValue endColor;

    /**
     * Color of the container's ColorDrawable background, or 0 for any other or missing background;
     * BackgroundView refreshes it on configuration changes.
     */
    public int currentColor;

    public BackgroundController(ViewGroup container) {
        ColorValue defaultColor = ColorValue.EMPTY;
        this.startColor = defaultColor;
        this.endColor = defaultColor;

        Drawable bgDrawable = container.getBackground();

        if (bgDrawable instanceof ColorDrawable) {
            this.currentColor = ((ColorDrawable) bgDrawable).getColor();
        }
        else {
            this.currentColor = 0;
        }

        android.content.Context context = container.getContext();

        this.view = new BackgroundView(this, context, container);
        this.view.setVisibility(8);
        // setWillNotDraw(true) tells the framework this view draws nothing itself, so its drawing
        // pass is skipped.
        this.view.setWillNotDraw(true);

        aq listener = new aq(this, 28);

        WeakHashMap viewMap = f1_2.a;
        w0_2.c(this.view, listener);

        OverlayInsetsCallback insetsCallback = new OverlayInsetsCallback(this);

        f1_2.q(this.view, insetsCallback);

        View target = null;

        // last child whose attach state differs from the container's
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);

            if (child.isAttachedToWindow() != container.isAttachedToWindow()) {
                target = child;
                break;
            }
        }

        // With no child in a different attach state, the view goes in at index 0, behind every
        // existing child; otherwise adding it is left to a z2_2 attach-state listener on the child
        // found above.
        if (target == null) {
            container.addView(this.view, 0);
        }
        else {
            z2_2 stateListener = new z2_2(container, this.view, 1);

            target.addOnAttachStateChangeListener(stateListener);
        }
    }
}
