/*
 * Holds one public option set and supports shallow cloning, so a copy shares the same OptionSet
 * reference.
 */
package com.bumptech.glide;

import options.OptionSet;

public final class a_2 implements Cloneable {
  public OptionSet a;

  @Override
  public final a_2 clone() {
    try {
      a_2 clone = (a_2) super.clone();
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }
}
