package com.cylazo.util;

import org.libpag.PAGView;

/**
 * Empty implementations of the {@link PAGView.PAGViewListener} callbacks; onAnimationEnd is left to subclasses.
 */
public abstract class PagViewListenerAdapter implements PAGView.PAGViewListener {
    @Override
    public final void onAnimationStart(PAGView view) {
    }

    @Override
    public final void onAnimationCancel(PAGView view) {
    }

    @Override
    public final void onAnimationRepeat(PAGView view) {
    }

    @Override
    public final void onAnimationUpdate(PAGView view) {
    }

}
