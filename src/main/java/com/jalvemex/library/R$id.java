/*
 * Declares the view and value ids the library refers to by name, one resource id per field. The
 * private constructor keeps the holder from being instantiated.
 */
package com.jalvemex.library;

public final class R$id {
    public static int cbLoopViewPager = 2131362594;
    public static int cb_item_tag = 2131362595;
    public static int clickRemove = 2131362730;
    public static int end = 2131363321;
    public static int flingRemove = 2131363472;
    public static int insets_fix = 2131363848;
    public static int left = 2131363995;
    public static int loPageTurningPoint = 2131364184;
    public static int none = 2131364704;
    public static int onDown = 2131364729;
    public static int onLongPress = 2131364731;
    public static int onMove = 2131364732;
    public static int right = 2131365283;
    public static int start = 2131365750;

    private R$id() {
    }
}
