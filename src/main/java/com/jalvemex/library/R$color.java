/*
 * Lists the library's colour resource ids as named integer fields, so code can ask the resource
 * system for each colour by name rather than by its number.
 */
package com.jalvemex.library;

public final class R$color {
    /**
     * The fields are static but not final, so they are not compile-time constants: Java does not
     * inline them into callers, each use reads the field at run time, and they cannot appear as
     * switch case labels.
     */
    public static int action_plan_line = 2131099675;
    public static int bg_e0 = 2131099686;
    public static int bg_user_vip = 2131099688;
    /**
     * Only the numeric id lives here. The actual colour value is looked up from resources, for
     * example through a Context, when a view needs it.
     */
    public static int black = 2131099689;
    public static int btn_error = 2131099700;
    public static int btn_grid_error = 2131099701;
    public static int btn_grid_success = 2131099702;
    public static int btn_success = 2131099703;
    public static int clear = 2131099712;
    public static int gift_tab_select = 2131100073;
    public static int moment_tab_default = 2131100901;
    public static int moment_tab_select = 2131100902;
    public static int options_download = 2131100961;
    public static int options_gray = 2131100962;
    public static int progress_back = 2131100984;
    public static int text_anslysis = 2131101010;
    public static int text_select = 2131101014;
    public static int text_word_link_error = 2131101015;
    public static int text_word_link_error_bg = 2131101016;
    public static int text_word_link_select = 2131101017;
    public static int text_word_link_success = 2131101018;
    public static int text_word_link_success_bg = 2131101019;
    public static int theme = 2131101020;
    public static int theme_weak = 2131101021;
    public static int time_finished = 2131101022;
    public static int time_options_bg = 2131101023;
    /**
     * The txt_ fields differ only by suffix, but each is a separate id and must be looked up by
     * its exact name.
     */
    public static int txt_3 = 2131101026;
    public static int txt_4e = 2131101027;
    public static int txt_78 = 2131101028;
    public static int txt_87 = 2131101029;
    public static int txt_8e = 2131101030;
    public static int txt_9 = 2131101031;
    public static int txt_9c = 2131101032;
    public static int txt_c = 2131101034;
    public static int txt_c0c6ce = 2131101035;
    public static int txt_c1 = 2131101036;
    public static int txt_default = 2131101037;
    public static int txt_error = 2131101038;
    public static int txt_error_zct = 2131101039;
    public static int txt_filter = 2131101040;
    public static int txt_guide_kewen_sentence = 2131101041;
    public static int txt_im_action = 2131101042;
    public static int txt_knowl_select = 2131101043;
    public static int txt_pay_back = 2131101045;
    public static int txt_pay_error = 2131101046;
    public static int txt_pay_success = 2131101047;
    public static int txt_pdt_result = 2131101048;
    public static int txt_success = 2131101050;
    public static int txt_theme = 2131101051;
    public static int txt_zct_error_answer = 2131101052;
    public static int white = 2131101105;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$color() {
    }
}
