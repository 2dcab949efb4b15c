/*
 * Names the library's four layout resource ids, to be passed wherever an inflater or
 * setContentView expects one.
 */
package com.jalvemex.library;

public final class R$layout {
    public static int base_footer = 2131558876;
    public static int base_load_failed = 2131558877;
    public static int base_no_more = 2131558878;
    public static int include_viewpager = 2131559159;

    private R$layout() {
    }
}
