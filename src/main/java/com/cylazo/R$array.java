/*
 * Integer IDs for array resources, one static field per name, all sharing the 0x7f03 high half.
 */
package com.cylazo;

public final class R$array {
  public static int lang = 0x7f030001;
  public static int share = 0x7f030002;
  public static int titlePageContent = 0x7f030003;
  public static int titlePageTitle = 0x7f030004;
  public static int week = 0x7f030005;
  public static int week_word = 0x7f030006;

  private R$array() {}
}
