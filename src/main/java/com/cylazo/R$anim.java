/*
 * Holds the integer ID of each animation resource in a public static field named after it, so code
 * can use a name such as R$anim.bottom_enter where an animation resource ID is expected. Every
 * value shares the 0x7f01 high half. The class holds no logic and is only a namespace for these
 * constants.
 */
package com.cylazo;

public final class R$anim {
  /**
   * These fields are static but not final, so any code could reassign them at runtime, and every
   * later reader would see the new value. Refer to them by name rather than copying the numbers.
   * The values rise in the same order as the names but skip some numbers, for example from
   * 0x7f010012 to 0x7f010015, so the next ID cannot be worked out from the previous one.
   */
  public static int action_enter = 0x7f01000c;
  public static int action_out = 0x7f01000d;
  public static int activity_bottom_out = 0x7f01000e;
  public static int activity_enter = 0x7f01000f;
  public static int activity_out = 0x7f010010;
  public static int activity_top_enter = 0x7f010011;
  public static int ai_guide_bottom_enter = 0x7f010012;
  public static int anim_marquee_in = 0x7f010015;
  public static int anim_marquee_out = 0x7f010016;
  public static int bottom_alpha_in = 0x7f010017;
  public static int bottom_alpha_out = 0x7f010018;
  public static int bottom_enter = 0x7f010019;
  public static int bottom_out = 0x7f01001b;
  public static int center_enter = 0x7f010028;
  public static int center_enter_1 = 0x7f010029;
  public static int center_out = 0x7f01002a;
  public static int center_out_1 = 0x7f01002b;
  public static int line_show = 0x7f010035;
  public static int main_bottom_enter = 0x7f010042;
  public static int main_bottom_out = 0x7f010043;
  public static int main_lesson_enter = 0x7f010044;
  public static int main_lesson_out = 0x7f010045;
  public static int main_test_enter = 0x7f010046;
  public static int main_test_out = 0x7f010047;
  public static int main_user_enter = 0x7f010048;
  public static int main_user_out = 0x7f010049;
  public static int page_title_enter = 0x7f01004d;
  public static int page_title_out = 0x7f01004e;
  public static int right_enter = 0x7f01004f;
  public static int rotate_anim = 0x7f010050;
  public static int scale_repeat = 0x7f010051;
  public static int slide_in_bottom = 0x7f010052;
  public static int slide_out_top = 0x7f010053;
  public static int start_lang_enter = 0x7f010054;
  public static int start_lang_out = 0x7f010055;
  public static int talk_message_enter = 0x7f010056;
  public static int talk_message_left_enter = 0x7f010057;
  public static int talk_message_left_out = 0x7f010058;
  public static int talk_message_out = 0x7f010059;
  public static int talk_message_right_enter = 0x7f01005a;
  public static int talk_tips_enter = 0x7f01005b;
  public static int talk_tips_out = 0x7f01005c;
  public static int target_hint = 0x7f01005d;
  public static int target_item = 0x7f01005e;
  public static int tips_show = 0x7f01005f;
  public static int word_bottom_enter = 0x7f010064;
  public static int word_bottom_out = 0x7f010065;
  public static int word_top_enter = 0x7f010066;
  public static int word_top_out = 0x7f010067;
  public static int zct_answer_show = 0x7f010068;
  public static int zct_line_show = 0x7f010069;

  /**
   * The private constructor stops the class from being instantiated, which leaves the static
   * fields as its only use.
   */
  private R$anim() {}
}
