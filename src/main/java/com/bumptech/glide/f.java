/*
 * Context wrapper that bundles the pool, component registry, configuration, activity stack, map,
 * entry list, engine and widget helper passed to its constructor. A single static a_2 carrying the
 * default option set is built once when the class loads. The constructor leaves field j unset and
 * fixes i at 4.
 */
package com.bumptech.glide;

import stack.ActivityStack;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.recyclerview.widget.h0_2;

import com.bumptech.glide.load.engine.q;

import config.ContextConfig;

import java.util.List;

import options.OptionSets;

public final class f extends ContextWrapper {
  public static final a_2 k;
  public com.bumptech.glide.request.f j;
  public final com.bumptech.glide.load.engine.bitmap_recycle.f a;
  public final h_2 b_3;
  public final ContextConfig c;
  public final ActivityStack d;
  public final List e;
  public final androidx.collection.f f;
  public final q g;
  public final h0_2 h;
  public final int i;

  static {
    a_2 defaults = new a_2();
    defaults.a = OptionSets.DEFAULT;
    k = defaults;
  }

  public f(
      Context context,
      com.bumptech.glide.load.engine.bitmap_recycle.f pool,
      h_2 componentRegistry,
      ContextConfig config,
      ActivityStack activityStack,
      androidx.collection.f map,
      List entries,
      q engine,
      h0_2 widgetHelper) {
    // Wraps the application context obtained from the given context, not the given context itself.
    super(context.getApplicationContext());
    this.a = pool;
    this.b_3 = componentRegistry;
    this.c = config;
    this.d = activityStack;
    this.e = entries;
    this.f = map;
    this.g = engine;
    this.h = widgetHelper;
    this.i = 4;
  }
}
