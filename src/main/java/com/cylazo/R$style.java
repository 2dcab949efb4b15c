/*
 * Holds the integer resource IDs of the app's style resources as public static fields, one per
 * style, so code can refer to a style by field name rather than by number. Nothing here computes
 * values. Each field is read wherever a style is applied, so the class serves only as a named
 * lookup table.
 */
package com.cylazo;

/**
 * The fields are plain static ints, not compile-time constants, so callers read the current value
 * at run time rather than having the number inlined where they are compiled.
 */
public final class R$style {
    /**
     * AppTheme and the three DayNight entries are four separate IDs. Nothing here links a variant
     * to its base, so renaming or removing one leaves the others untouched.
     */
    public static int AppTheme = 2132017163;
    public static int AppTheme_DayNight = 2132017164;
    public static int AppTheme_DayNight_AppWidgetContainer = 2132017165;
    public static int AppTheme_DayNight_AppWidgetContainerParent = 2132017166;
    /**
     * The IDs are not contiguous, and the widget styles jump well past the theme block, so no code
     * should compute one style ID from another by adding an offset.
     */
    public static int Widget_CylaZo_AppWidget_Container = 2132018735;
    public static int Widget_CylaZo_AppWidget_InnerView = 2132018736;
    public static int action_plan = 2132018738;
    public static int analyze_title_item = 2132018739;
    public static int anim_bottom = 2132018740;
    public static int anim_center = 2132018741;
    public static int anim_start_lang = 2132018742;
    public static int anim_top = 2132018743;
    public static int btn_circle = 2132018744;
    public static int btn_radius = 2132018745;
    public static int btn_theme = 2132018746;
    public static int btn_theme2 = 2132018747;
    public static int btn_white = 2132018748;
    /**
     * Numbered names such as day2, btn_theme2 or message_unread2 hold their own distinct IDs, so
     * changing a numbered style never changes the unnumbered one.
     */
    public static int day = 2132018758;
    public static int day2 = 2132018759;
    public static int hanzi_btn_image = 2132018761;
    public static int hanzi_btn_layout = 2132018762;
    public static int home_menu_layout = 2132018763;
    public static int lesson_action = 2132018764;
    public static int lesson_action_panel = 2132018765;
    public static int listview = 2132018766;
    public static int me_card_item_layout = 2132018767;
    public static int me_card_item_number = 2132018768;
    public static int me_card_item_number2 = 2132018769;
    public static int me_card_item_title = 2132018770;
    public static int me_card_item_title2 = 2132018771;
    public static int me_card_item_unit = 2132018772;
    public static int me_card_item_unit2 = 2132018773;
    public static int me_item = 2132018774;
    public static int me_item_image = 2132018775;
    public static int me_item_target = 2132018776;
    public static int me_item_title = 2132018777;
    public static int me_tab_item_image = 2132018778;
    public static int me_tab_item_txt = 2132018779;
    public static int message_unread = 2132018780;
    public static int message_unread2 = 2132018781;
    public static int password_hint = 2132018782;
    public static int register_edit = 2132018783;
    public static int register_layout = 2132018784;
    public static int register_msg = 2132018785;
    public static int result_ability = 2132018786;
    public static int setting_item = 2132018787;
    public static int setting_item_card = 2132018788;
    public static int setting_item_icon = 2132018789;
    public static int setting_item_title = 2132018790;
    public static int submit = 2132018791;
    public static int submit_circle = 2132018792;
    public static int talk_user = 2132018793;
    public static int talk_user_avatar = 2132018794;
    public static int talk_user_name = 2132018795;
    public static int talk_user_nationality = 2132018796;
    public static int talk_user_record = 2132018797;
    public static int talk_user_record_svg = 2132018798;
    public static int talk_word_user = 2132018799;
    public static int talk_word_user_avatar = 2132018800;
    public static int talk_word_user_name = 2132018801;
    public static int talk_word_user_nationality = 2132018802;
    public static int talk_word_user_record = 2132018803;
    public static int target_item_title = 2132018804;
    public static int text31_item = 2132018805;
    public static int title_topic_type = 2132018806;
    public static int user_data_item_unit = 2132018815;
    public static int user_info_item = 2132018816;
    public static int user_info_item_title = 2132018817;
    public static int user_info_item_value = 2132018818;
    public static int word_bottom = 2132018819;
    public static int word_status_btn = 2132018820;
    public static int word_top = 2132018821;

    /**
     * The private constructor keeps the class from being instantiated, so all access goes through
     * the static fields.
     */
    private R$style() {
    }
}
