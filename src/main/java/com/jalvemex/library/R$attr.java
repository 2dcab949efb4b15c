/*
 * Maps each custom attribute name used by the library's views to its attribute resource id, and
 * R$styleable repeats these same numbers inside its per-view arrays.
 */
package com.jalvemex.library;

public final class R$attr {
    /**
     * Same id as the single entry of R$styleable.MaxHeightView, so index 0 there resolves to this
     * attribute.
     */
    public static int aaronMaxHeight = 2130968578;
    public static int autoClose = 2130968650;
    /**
     * These three ids, in this order, make up the whole R$styleable.CircleImageView array.
     */
    public static int border_color = 2130968718;
    public static int border_overlay = 2130968719;
    public static int border_width = 2130968720;
    public static int canLoop = 2130968778;
    public static int click_remove_id = 2130968846;
    public static int collapsed_height = 2130968870;
    public static int currentColor = 2130969023;
    public static int defaultColor = 2130969044;
    public static int designer = 2130969054;
    public static int drag_enabled = 2130969080;
    public static int drag_handle_id = 2130969081;
    public static int drag_scroll_start = 2130969082;
    public static int drag_start_mode = 2130969083;
    public static int drop_animation_duration = 2130969099;
    public static int enableTouchAlways = 2130969112;
    public static int fling_handle_id = 2130969209;
    public static int float_alpha = 2130969210;
    public static int float_background_color = 2130969211;
    public static int isProgressStyle = 2130969385;
    public static int max_drag_scroll_speed = 2130969676;
    public static int preview = 2130969846;
    public static int remove_animation_duration = 2130969884;
    public static int remove_enabled = 2130969885;
    public static int remove_mode = 2130969886;
    public static int slide_shuffle_speed = 2130970033;
    public static int sort_enabled = 2130970039;
    /**
     * The seven sriv ids fill positions 1 to 7 of R$styleable.RoundedImageView, after one id that
     * is not declared in this class.
     */
    public static int sriv_border_color = 2130970051;
    public static int sriv_border_width = 2130970052;
    public static int sriv_left_bottom_corner_radius = 2130970053;
    public static int sriv_left_top_corner_radius = 2130970054;
    public static int sriv_oval = 2130970055;
    public static int sriv_right_bottom_corner_radius = 2130970056;
    public static int sriv_right_top_corner_radius = 2130970057;
    public static int stuckShadowDrawable = 2130970152;
    public static int stuckShadowHeight = 2130970153;
    public static int track_drag_sort = 2130970385;
    public static int use_default_controller = 2130970429;

    /**
     * Private so no instances exist; only the static fields are meant to be read.
     */
    private R$attr() {
    }
}
