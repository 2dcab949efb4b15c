/*
 * View target for the given view whose two overridden callbacks do nothing with the values they
 * receive.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.ViewTarget;

public final class k_2 extends ViewTarget {
  @Override
  public final void a(Object obj) {}

  @Override
  public final void g(Drawable errorPlaceholder) {}

  public k_2(View view) {
    super(view);
  }
}
