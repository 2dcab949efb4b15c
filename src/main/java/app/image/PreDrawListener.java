/*
 * Pre-draw callback that always returns true, letting every draw proceed.
 */
package app.image;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    @Override
    public final boolean onPreDraw() {
        return true;
    }
}
