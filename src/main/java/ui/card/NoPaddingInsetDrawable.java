/*
 * Wraps a drawable with InsetDrawable insets but reports -1 for the minimum width and height, and
 * returns false from getPadding without touching the Rect. The insets therefore shift the wrapped
 * drawable's bounds without being reported as padding.
 */
package ui.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An InsetDrawable that reports no padding and no minimum size.
 */
public final class NoPaddingInsetDrawable extends InsetDrawable {

  public NoPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
    super(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  @Override
  public final int getMinimumHeight() {
    return -1;
  }

  @Override
  public final int getMinimumWidth() {
    return -1;
  }

  @Override
  public final boolean getPadding(Rect rect) {
    return false;
  }
}
