/*
 * Describes which attributes each custom view reads from XML. Every int[] lists attribute ids, and
 * each companion int gives the position of one attribute in that array, so styled values are read
 * by index. For example, CircleImageView_border_width is 2, and element 2 of CircleImageView
 * equals R$attr.border_width. Each array lists its ids in ascending order and the index constants
 * follow that order, so inserting an id means renumbering every later index.
 */
package com.jalvemex.library;

public final class R$styleable {
    public static int[] CircleImageView = {2130968718, 2130968719, 2130968720};
    public static int CircleImageView_border_color = 0;
    public static int CircleImageView_border_overlay = 1;
    public static int CircleImageView_border_width = 2;
    public static int[] ConvenientBanner = {2130968778};
    public static int ConvenientBanner_canLoop = 0;
    /**
     * Eighteen ids with indices 0 to 17. If an entry were removed, every index after it would
     * point at the wrong attribute.
     */
    public static int[] DragSortListView = {2130968846, 2130968870, 2130969080, 2130969081, 2130969082, 2130969083, 2130969099, 2130969209, 2130969210, 2130969211, 2130969676, 2130969884, 2130969885, 2130969886, 2130970033, 2130970039, 2130970385, 2130970429};
    public static int DragSortListView_click_remove_id = 0;
    public static int DragSortListView_collapsed_height = 1;
    public static int DragSortListView_drag_enabled = 2;
    public static int DragSortListView_drag_handle_id = 3;
    public static int DragSortListView_drag_scroll_start = 4;
    public static int DragSortListView_drag_start_mode = 5;
    public static int DragSortListView_drop_animation_duration = 6;
    public static int DragSortListView_fling_handle_id = 7;
    public static int DragSortListView_float_alpha = 8;
    public static int DragSortListView_float_background_color = 9;
    public static int DragSortListView_max_drag_scroll_speed = 10;
    public static int DragSortListView_remove_animation_duration = 11;
    public static int DragSortListView_remove_enabled = 12;
    public static int DragSortListView_remove_mode = 13;
    public static int DragSortListView_slide_shuffle_speed = 14;
    public static int DragSortListView_sort_enabled = 15;
    public static int DragSortListView_track_drag_sort = 16;
    public static int DragSortListView_use_default_controller = 17;
    public static int[] MaxHeightView = {2130968578};
    public static int MaxHeightView_aaronMaxHeight = 0;
    /**
     * The first id, indexed as android_scaleType, is not one of R$attr's fields. The other seven
     * are the sriv attributes at indices 1 to 7.
     */
    public static int[] RoundedImageView = {16843037, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057};
    public static int RoundedImageView_android_scaleType = 0;
    public static int RoundedImageView_sriv_border_color = 1;
    public static int RoundedImageView_sriv_border_width = 2;
    public static int RoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static int RoundedImageView_sriv_left_top_corner_radius = 4;
    public static int RoundedImageView_sriv_oval = 5;
    public static int RoundedImageView_sriv_right_bottom_corner_radius = 6;
    public static int RoundedImageView_sriv_right_top_corner_radius = 7;
    public static int[] StickyScrollView = {2130970152, 2130970153};
    public static int StickyScrollView_stuckShadowDrawable = 0;
    public static int StickyScrollView_stuckShadowHeight = 1;
    public static int[] SwipeLayout = {2130968650, 2130969054, 2130969846};
    public static int SwipeLayout_autoClose = 0;
    public static int SwipeLayout_designer = 1;
    public static int SwipeLayout_preview = 2;
    public static int[] SwipeMenuRecyclerView = {2130969112};
    public static int SwipeMenuRecyclerView_enableTouchAlways = 0;
    /**
     * Unlike the other groups, this array's name starts in lower case, and its index constants
     * keep that spelling as their prefix.
     */
    public static int[] indicator = {2130969023, 2130969044, 2130969385};
    public static int indicator_currentColor = 0;
    public static int indicator_defaultColor = 1;
    public static int indicator_isProgressStyle = 2;

    /**
     * Never instantiated; the arrays and indices are read statically.
     */
    private R$styleable() {
    }
}
