/*
 * Holds the library's animation resource ids as public static int fields. The private constructor
 * leaves the class as a namespace of constants only.
 */
package com.jalvemex.library;

public final class R$anim {

    public static int alpha_enter = 2130771987;

    public static int alpha_out = 2130771988;

    public static int bottom_enter = 2130771993;

    public static int bottom_enter_slow = 2130771994;

    public static int bottom_out = 2130771995;

    public static int center_enter = 2130772008;

    public static int left_enter = 2130772019;

    public static int left_out = 2130772020;

    public static int top_enter = 2130772064;

    public static int top_out = 2130772065;

    private R$anim() {
    }
}
