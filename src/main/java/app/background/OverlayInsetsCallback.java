/*
 * Inset-animation callback registered on BackgroundView that tracks which sides of each running
 * animation change. d records a side bitmask per holder, and c builds bounds from those masks and
 * the holders' a.a() values. b and a raise and lower every group's pressCount, and a also drops
 * the holder's mask. Each callback acts only when holder.a.d() shares a bit with 519.
 */
package app.background;

import android.graphics.RectF;

import androidx.core.view.n1_2;
import androidx.core.view.r2_2;
import androidx.core.view.w1_2;

import app.holder.TypedHolder;

import colors.ColorValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OverlayInsetsCallback extends n1_2 {

    /**
     * Maps each holder to a bitmask of changed sides (1 left, 2 top, 4 right, 8 bottom); entries
     * are added in d and removed in a.
     */
    public final HashMap flagsByHolder;

    public final BackgroundController owner;

    public OverlayInsetsCallback(BackgroundController owner) {
        super(0);
        this.flagsByHolder = new HashMap<>();
        this.owner = owner;
    }

    @Override
    public final void a(w1_2 holder) {
        ArrayList controllers = this.owner.controllers;

        if ((holder.a.d() & 519) != 0) {
            this.flagsByHolder.remove(holder);

            for (int i = controllers.size() - 1; i >= 0; i--) {
                AnimationGroup group = (AnimationGroup) controllers.get(i);
                // wasActive is read before the decrement, so only a drop from 1 to 0 reapplies
                // colors: 2 becoming 1 makes no call, 1 becoming 0 makes one.
                boolean wasActive = group.pressCount > 0;
                group.pressCount--;
                if (wasActive && group.pressCount == 0) {
                    group.applyColorsToLast();
                }
            }
        }
    }

    @Override
    public final void b(w1_2 holder) {
        ArrayList controllers = this.owner.controllers;

        if ((holder.a.d() & 519) != 0) {
            for (int i = controllers.size() - 1; i >= 0; i--) {
                ((AnimationGroup) controllers.get(i)).pressCount++;
            }
        }
    }

    @Override
    public final r2_2 c(r2_2 insets, List list) {
        int i;

        ArrayList controllers = this.owner.controllers;
        // Each side starts at 1.0 and is replaced by a holder's a.a() value when that holder's
        // mask has the side's bit; with several holders, the one earliest in the list wins because
        // the loop runs backwards.
        RectF bounds = new RectF(1.0f, 1.0f, 1.0f, 1.0f);

        int requestedTypes = 0;

        for (i = list.size() - 1; i >= 0; i--) {
            w1_2 holder = (w1_2) list.get(i);
            Integer flags = (Integer) this.flagsByHolder.get(holder);

            if (flags != null) {

                int localFlags = flags.intValue();
                float alpha = holder.a.a();

                if ((localFlags & 1) != 0) bounds.left = alpha;
                if ((localFlags & 2) != 0) bounds.top = alpha;
                if ((localFlags & 4) != 0) bounds.right = alpha;
                if ((localFlags & 8) != 0) bounds.bottom = alpha;

                // requestedTypes collects the union of all masks, e.g. masks 1 and 8 give 9.
                requestedTypes |= localFlags;
            }
        }

        ColorValue.combine(insets.a.i(519), insets.a.i(64));

        for (i = controllers.size() - 1; i >= 0; i--) {
            AnimationGroup group = (AnimationGroup) controllers.get(i);

            ColorValue endColor = group.endColor;
            ArrayList ss2 = group.controllers;

            for (int j = ss2.size() - 1; j >= 0; j--) {
                ControllerBase controller = (ControllerBase) ss2.get(j);

                controller.getClass();
                if ((0 & requestedTypes) != 0) throw null;
            }
        }

        // The insets passed in are returned unchanged.
        return insets;
    }

    @Override
    public final TypedHolder d(w1_2 holder, TypedHolder anim) {
        if ((holder.a.d() & 519) != 0) {
            // The local primary comes from anim.secondary and secondary from anim.primary; the
            // mask only tests the two for inequality, so the crossover does not change it.
            ColorValue primary = (ColorValue) anim.secondary;
            ColorValue secondary = (ColorValue) anim.primary;

            // Each differing side sets its bit; if left and bottom differ, the stored mask is 1|8
            // = 9.
            int flags = (primary.left != secondary.left ? 1 : 0) | (primary.top != secondary.top ? 2 : 0);
            if (primary.right != secondary.right) flags |= 4;

            if (primary.bottom != secondary.bottom) flags |= 8;

            this.flagsByHolder.put(holder, flags);
        }

        return anim;
    }
}
