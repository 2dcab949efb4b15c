/*
 * Gives each attribute name an integer ID in a public static field, so code can refer to an
 * attribute by name instead of by number. All values share the 0x7f04 high half and rise in name
 * order. The class has no logic and cannot be instantiated.
 */
package com.cylazo;

public final class R$attr {
  /**
   * As with the other resource classes, these fields are mutable statics. Reassigning one would
   * change the ID that every later reader gets for that name.
   */
  public static int appWidgetInnerRadius = 0x7f040040;
  public static int appWidgetPadding = 0x7f040041;
  public static int appWidgetRadius = 0x7f040042;
  public static int blurRadius = 0x7f04008a;
  public static int btnBackgroundColor = 0x7f0400a4;
  public static int buttonColor = 0x7f0400ab;
  /**
   * The five c-prefixed fields take consecutive IDs from 0x7f0400be to 0x7f0400c2, matching their
   * name order.
   */
  public static int cColor = 0x7f0400be;
  public static int cDensity = 0x7f0400bf;
  public static int cIsAlpha = 0x7f0400c0;
  public static int cIsFill = 0x7f0400c1;
  public static int cSpeed = 0x7f0400c2;
  public static int clickable = 0x7f04010f;
  public static int cornerRadius = 0x7f0401b2;
  public static int downsampleFactor = 0x7f0401f4;
  public static int fontRole = 0x7f0402b4;
  /**
   * The hl_ fields form one block of twenty-two consecutive IDs, from 0x7f0402e4 to 0x7f0402f9
   * with no gaps. Their names cover corner radius, background, shadow, shape mode and stroke
   * settings.
   */
  public static int hl_cornerRadius = 0x7f0402e4;
  public static int hl_cornerRadius_leftBottom = 0x7f0402e5;
  public static int hl_cornerRadius_leftTop = 0x7f0402e6;
  public static int hl_cornerRadius_rightBottom = 0x7f0402e7;
  public static int hl_cornerRadius_rightTop = 0x7f0402e8;
  public static int hl_layoutBackground = 0x7f0402e9;
  public static int hl_layoutBackground_clickFalse = 0x7f0402ea;
  public static int hl_layoutBackground_true = 0x7f0402eb;
  public static int hl_shadowColor = 0x7f0402ec;
  public static int hl_shadowHidden = 0x7f0402ed;
  public static int hl_shadowHiddenBottom = 0x7f0402ee;
  public static int hl_shadowHiddenLeft = 0x7f0402ef;
  public static int hl_shadowHiddenRight = 0x7f0402f0;
  public static int hl_shadowHiddenTop = 0x7f0402f1;
  public static int hl_shadowLimit = 0x7f0402f2;
  public static int hl_shadowOffsetX = 0x7f0402f3;
  public static int hl_shadowOffsetY = 0x7f0402f4;
  public static int hl_shadowSymmetry = 0x7f0402f5;
  public static int hl_shapeMode = 0x7f0402f6;
  public static int hl_strokeColor = 0x7f0402f7;
  public static int hl_strokeColor_true = 0x7f0402f8;
  public static int hl_strokeWith = 0x7f0402f9;
  public static int mProgress = 0x7f0403f4;
  public static int maxProgress = 0x7f040449;
  public static int minProgress = 0x7f04045a;
  /**
   * The mwh fields likewise run without gaps from 0x7f04049b to 0x7f0404a3, which is nine IDs for
   * nine names.
   */
  public static int mwhCloseColor = 0x7f04049b;
  public static int mwhColorAlpha = 0x7f04049c;
  public static int mwhGradientAngle = 0x7f04049d;
  public static int mwhIsRunning = 0x7f04049e;
  public static int mwhProgress = 0x7f04049f;
  public static int mwhStartColor = 0x7f0404a0;
  public static int mwhVelocity = 0x7f0404a1;
  public static int mwhWaveHeight = 0x7f0404a2;
  public static int mwhWaves = 0x7f0404a3;
  public static int overlayColor = 0x7f0404c0;
  public static int progressBackColor = 0x7f0404f9;
  public static int progressColor = 0x7f0404fc;
  public static int progressMargin = 0x7f0404fd;
  public static int show_icon = 0x7f04059b;
  public static int text = 0x7f040664;
  public static int textColor = 0x7f0406a0;
  public static int typeface = 0x7f04071c;

  /**
   * The private constructor blocks instantiation, so only the static fields are ever used.
   */
  private R$attr() {}
}
