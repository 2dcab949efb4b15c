/*
 * Runs a deferred one-shot step before the next draw. onPreDraw unregisters itself first, then
 * calls behavior.w with the child item, the view and false. The call happens only if behavior.a
 * still equals the expandState captured at construction.
 */
package ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandState;
    public final la.a_2 childItem;

    public ExpandPreDrawListener(ExpandableBehavior behavior, View view, int expandState, la.a_2 childItem) {
        this.behavior = behavior;
        this.view = view;
        this.expandState = expandState;
        this.childItem = childItem;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandState) {
            la.a_2 item = this.childItem;
            // childItem must be a FloatingActionButton, which is also a View, or these casts throw
            // ClassCastException.
            this.behavior.w((View) item, this.view, (((FloatingActionButton) item).o).b, false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
