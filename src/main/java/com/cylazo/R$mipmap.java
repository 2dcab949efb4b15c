/*
 * Holds one int field per mipmap name, for code that has to hand a mipmap reference to an API
 * taking an int; nothing here computes anything, so the values themselves are the whole behaviour.
 * The fields run from 0x7f100000 for aa up to 0x7f1005ed for zct_tips_tag, and each is one greater
 * than the field listed before it. Callers read a field by name and pass the int on. Because the
 * fields are static and not final, every reader in the process shares one stored value, and an
 * assignment anywhere would be seen by every later read.
 */
package com.cylazo;

/**
 * Final, with a private constructor, so it is neither subclassed nor instantiated. All use goes
 * through the static fields, and the class holds no other state or behaviour.
 */
public final class R$mipmap {
  

/**
 * aa holds the lowest value in the table. Each following field adds one per position, so
 * zct_tips_tag, 1517 positions later, is 0x7f100000 + 1517 = 0x7f1005ed. These fields are not
 * final, so javac does not treat them as constant expressions: none can be used as a case label in
 * a switch, and each use reads the field at run time instead of having the number copied into the
 * calling code.
 */
public static int aa=0x7f100000;

public static int action_plan_calendar=0x7f100001;

/**
 * action_plan_sanjiao is 0x7f100002 and action_plan_sanjiao_theme is 0x7f100003. A name that is a
 * prefix of another gets the lower value here, and the suffixed form follows directly.
 */
public static int action_plan_sanjiao=0x7f100002;

public static int action_plan_sanjiao_theme=0x7f100003;

public static int ad_close=0x7f100004;

/**
 * ad_voice_close (0x7f100005) and ad_voice_open (0x7f100006) are one apart only because of where
 * they sit in the listing. Code that switches between them should read each field by name, since
 * adding one to the other stops matching as soon as either field is assigned a different value.
 */
public static int ad_voice_close=0x7f100005;

public static int ad_voice_open=0x7f100006;

public static int add_follow=0x7f100007;

public static int advice_more=0x7f100008;

/**
 * The names that begin with ai run from ai at 0x7f100009 to ai_words_empty at 0x7f100051, which is
 * 0x51 - 0x09 + 1 = 73 consecutive values with no gaps.
 */
public static int ai=0x7f100009;

public static int ai_chat_session=0x7f10000a;

public static int ai_essay_copy=0x7f10000b;

public static int ai_essay_history=0x7f10000c;

public static int ai_essay_tr=0x7f10000d;

public static int ai_gender_exchange=0x7f10000e;

public static int ai_icon=0x7f10000f;

public static int ai_image_alpha_lock=0x7f100010;

public static int ai_image_camera=0x7f100011;

public static int ai_image_del=0x7f100012;

public static int ai_image_free_tag=0x7f100013;

public static int ai_image_history=0x7f100014;

public static int ai_image_next=0x7f100015;

public static int ai_image_ok=0x7f100016;

public static int ai_image_photo=0x7f100017;

public static int ai_image_pre=0x7f100018;

public static int ai_image_word_tag=0x7f100019;

public static int ai_lager=0x7f10001a;

public static int ai_lesson_bg=0x7f10001b;

public static int ai_lesson_book_n=0x7f10001c;

public static int ai_lesson_book_tag=0x7f10001d;

public static int ai_lesson_book_y=0x7f10001e;

public static int ai_lesson_del=0x7f10001f;

public static int ai_lesson_del2=0x7f100020;

public static int ai_lesson_history=0x7f100021;

public static int ai_lesson_list_scroll_down=0x7f100022;

public static int ai_lesson_list_scroll_task=0x7f100023;

public static int ai_lesson_more=0x7f100024;

public static int ai_lesson_pinyin_hint=0x7f100025;

public static int ai_lesson_pinyin_show=0x7f100026;

public static int ai_lesson_record_box_send=0x7f100027;

public static int ai_lesson_record_box_send2=0x7f100028;

public static int ai_lesson_record_close=0x7f100029;

public static int ai_lesson_record_close2=0x7f10002a;

public static int ai_lesson_skip=0x7f10002b;

public static int ai_lesson_start_bottom=0x7f10002c;

public static int ai_lesson_stop=0x7f10002d;

public static int ai_lesson_switch=0x7f10002e;

public static int ai_lesson_tag=0x7f10002f;

public static int ai_lesson_tr_n=0x7f100030;

public static int ai_lesson_tr_n2=0x7f100031;

public static int ai_lesson_tr_y=0x7f100032;

public static int ai_msg=0x7f100033;

public static int ai_n=0x7f100034;

/**
 * ai_name, ai_name1 and ai_name2 are 0x7f100035, 0x7f100036 and 0x7f100037. The bare name comes
 * first, so in this small set a suffix number N maps to ai_name + N. That mapping only holds
 * because no other name falls between them.
 */
public static int ai_name=0x7f100035;

public static int ai_name1=0x7f100036;

public static int ai_name2=0x7f100037;

public static int ai_qa_guide_star=0x7f100038;

public static int ai_qa_guide_tag=0x7f100039;

public static int ai_qa_history=0x7f10003a;

public static int ai_qa_top_bg=0x7f10003b;

public static int ai_record_input=0x7f10003c;

public static int ai_role_exchange=0x7f10003d;

public static int ai_role_replace=0x7f10003e;

public static int ai_session=0x7f10003f;

public static int ai_session_bg=0x7f100040;

public static int ai_session_empty=0x7f100041;

public static int ai_session_stop=0x7f100042;

public static int ai_session_try=0x7f100043;

public static int ai_sparring=0x7f100044;

public static int ai_super=0x7f100045;

public static int ai_super2=0x7f100046;

public static int ai_task=0x7f100047;

public static int ai_time_out1=0x7f100048;

public static int ai_time_out2=0x7f100049;

public static int ai_time_out_light=0x7f10004a;

public static int ai_tips=0x7f10004b;

public static int ai_top_bg2=0x7f10004c;

public static int ai_trans_exchange=0x7f10004d;

public static int ai_trans_tag=0x7f10004e;

public static int ai_wenda_more=0x7f10004f;

public static int ai_word_detail_empty=0x7f100050;

public static int ai_words_empty=0x7f100051;

public static int all_close=0x7f100052;

public static int all_lesson_tag=0x7f100053;

public static int all_open=0x7f100054;

public static int analyze_ai=0x7f100055;

public static int answer_down=0x7f100056;

public static int answer_item_ai_send=0x7f100057;

public static int answer_item_ai_send_n=0x7f100058;

public static int answer_up=0x7f100059;

public static int app_download_type=0x7f10005a;

public static int atmosphere=0x7f10005b;

public static int audio_loading=0x7f10005c;

public static int audio_play_n=0x7f10005d;

public static int audio_play_y=0x7f10005e;

public static int avg=0x7f10005f;

public static int back_alpha=0x7f100060;

public static int back_box=0x7f100061;

public static int bar_icon=0x7f100062;

public static int bell2=0x7f100063;

public static int bell_max=0x7f100064;

public static int beta=0x7f100065;

public static int bg_encourage_midde_gift=0x7f100066;

public static int bg_head_light=0x7f100067;

public static int bg_invite=0x7f100068;

/**
 * bg_level1 through bg_level8 alternate with their _pad partners, so the plain fields step by two.
 * bg_levelN is 0x7f100069 + 2*(N-1); for example bg_level8 is 0x69 + 14 = 0x7f100077. Each _pad
 * field is one above its plain partner, so bg_level8_pad is 0x7f100078.
 */
public static int bg_level1=0x7f100069;

public static int bg_level1_pad=0x7f10006a;

public static int bg_level2=0x7f10006b;

public static int bg_level2_pad=0x7f10006c;

public static int bg_level3=0x7f10006d;

public static int bg_level3_pad=0x7f10006e;

public static int bg_level4=0x7f10006f;

public static int bg_level4_pad=0x7f100070;

public static int bg_level5=0x7f100071;

public static int bg_level5_pad=0x7f100072;

public static int bg_level6=0x7f100073;

public static int bg_level6_pad=0x7f100074;

public static int bg_level7=0x7f100075;

public static int bg_level7_pad=0x7f100076;

public static int bg_level8=0x7f100077;

public static int bg_level8_pad=0x7f100078;

public static int bill_list_down=0x7f100079;

public static int bind_tag=0x7f10007a;

/**
 * blurring1 through blurring5 are 0x7f10007b to 0x7f10007f in a row. Stepping one past blurring5
 * lands on blurring_name1 at 0x7f100080, not on a sixth blurring entry, so a loop over this set
 * must stop at five.
 */
public static int blurring1=0x7f10007b;

public static int blurring2=0x7f10007c;

public static int blurring3=0x7f10007d;

public static int blurring4=0x7f10007e;

public static int blurring5=0x7f10007f;

/**
 * blurring_name1..3 take 0x7f100080 to 0x7f100082. blurring_name_vip1 and blurring_name_vip2
 * follow at 0x7f100083 and 0x7f100084, so both sets share one continuous run of values.
 */
public static int blurring_name1=0x7f100080;

public static int blurring_name2=0x7f100081;

public static int blurring_name3=0x7f100082;

public static int blurring_name_vip1=0x7f100083;

public static int blurring_name_vip2=0x7f100084;

public static int book=0x7f100085;

public static int book_level=0x7f100086;

public static int btn_center=0x7f100087;

public static int btn_center_n=0x7f100088;

public static int btn_left=0x7f100089;

public static int btn_left_n=0x7f10008a;

public static int btn_right=0x7f10008b;

public static int btn_right_n=0x7f10008c;

public static int btn_stop=0x7f10008d;

public static int buy_chao_guide_bg=0x7f10008e;

public static int calendar=0x7f10008f;

public static int calendar2=0x7f100090;

public static int calendar_right=0x7f100091;

public static int camera_back=0x7f100092;

public static int camera_box=0x7f100093;

public static int camera_box_bottom=0x7f100094;

public static int card_bg_default=0x7f100095;

public static int card_collect=0x7f100096;

public static int card_coupons=0x7f100097;

public static int card_detail_bg=0x7f100098;

public static int card_empty=0x7f100099;

public static int card_set=0x7f10009a;

public static int card_set_bg=0x7f10009b;

public static int card_shop=0x7f10009c;

public static int cash_check=0x7f10009d;

public static int cash_check_tag=0x7f10009e;

public static int cash_out=0x7f10009f;

public static int cash_out_help=0x7f1000a0;

public static int cash_out_type_tag=0x7f1000a1;

public static int cert=0x7f1000a2;

/**
 * certificate_1..4 are 0x7f1000a3 to 0x7f1000a6, and certificate_default follows at 0x7f1000a7. An
 * index of 5 added to a base of certificate_1 minus one would therefore give the default entry
 * rather than an error.
 */
public static int certificate_1=0x7f1000a3;

public static int certificate_2=0x7f1000a4;

public static int certificate_3=0x7f1000a5;

public static int certificate_4=0x7f1000a6;

public static int certificate_default=0x7f1000a7;

public static int certificates=0x7f1000a8;

/**
 * chao, chao1, chao2 and chao3 take 0x7f1000a9 to 0x7f1000ac. The unsuffixed chao is the lowest
 * value, so chaoN is chao + N for N from 1 to 3.
 */
public static int chao=0x7f1000a9;

public static int chao1=0x7f1000aa;

public static int chao2=0x7f1000ab;

public static int chao3=0x7f1000ac;

public static int chao_bg=0x7f1000ad;

public static int chao_bg1=0x7f1000ae;

public static int chao_bg2=0x7f1000af;

public static int chao_bg_pad=0x7f1000b0;

public static int chao_main_search=0x7f1000b1;

public static int chao_main_tx=0x7f1000b2;

public static int chao_privilege_chao=0x7f1000b3;

public static int chao_privilege_n=0x7f1000b4;

public static int chao_privilege_plus=0x7f1000b5;

public static int chao_privilege_y1=0x7f1000b6;

public static int chao_privilege_y2=0x7f1000b7;

public static int chao_search=0x7f1000b8;

public static int chao_search_clear=0x7f1000b9;

public static int chao_search_close=0x7f1000ba;

public static int chao_seat=0x7f1000bb;

public static int chao_tag=0x7f1000bc;

public static int chao_top_bg=0x7f1000bd;

public static int chao_tx_bg=0x7f1000be;

public static int chao_tx_bg_success=0x7f1000bf;

public static int chao_up=0x7f1000c0;

public static int chao_why=0x7f1000c1;

public static int character_bg=0x7f1000c2;

public static int character_book=0x7f1000c3;

public static int character_collect=0x7f1000c4;

public static int character_first=0x7f1000c5;

public static int chat_action=0x7f1000c6;

public static int check_all_textbooks=0x7f1000c7;

public static int check_in_right=0x7f1000c8;

/**
 * check_record_permission_abc (0x7f1000c9) and check_record_permission_monkey (0x7f1000ca) differ
 * only in their last word, so selecting the wrong one gives a neighbouring id rather than a
 * missing one.
 */
public static int check_record_permission_abc=0x7f1000c9;

public static int check_record_permission_monkey=0x7f1000ca;

public static int checked_blue_no=0x7f1000cb;

public static int checked_blue_yes=0x7f1000cc;

public static int checked_no=0x7f1000cd;

public static int checked_no1=0x7f1000ce;

public static int checked_no_circle=0x7f1000cf;

public static int checked_yes=0x7f1000d0;

public static int checked_yes1=0x7f1000d1;

/**
 * The chest fields pair each closed form with its _open form one value above it: bronze 0x7f1000d2
 * and 0x7f1000d3, gold 0x7f1000d4 and 0x7f1000d5, silver 0x7f1000d6 and 0x7f1000d7. The metals
 * appear in bronze, gold, silver order, so a metal rank cannot be turned into an offset.
 */
public static int chest_bronze=0x7f1000d2;

public static int chest_bronze_open=0x7f1000d3;

public static int chest_gold=0x7f1000d4;

public static int chest_gold_open=0x7f1000d5;

public static int chest_silver=0x7f1000d6;

public static int chest_silver_open=0x7f1000d7;

public static int clock_fire=0x7f1000d8;

public static int clock_fire_gray=0x7f1000d9;

/**
 * close, then close1 through close5, occupy 0x7f1000da to 0x7f1000df. A number N from 1 to 5 maps
 * to close + N; close_active follows at 0x7f1000e0, just past the end of that range.
 */
public static int close=0x7f1000da;

public static int close1=0x7f1000db;

public static int close2=0x7f1000dc;

public static int close3=0x7f1000dd;

public static int close4=0x7f1000de;

public static int close5=0x7f1000df;

public static int close_active=0x7f1000e0;

public static int close_circle=0x7f1000e1;

public static int close_dialog=0x7f1000e2;

public static int close_qa=0x7f1000e3;

public static int close_white=0x7f1000e4;

/**
 * coin, coin1, coin2, coin3 and coin_new run from 0x7f1000e5 to 0x7f1000e9. coin_new sits right
 * after coin3, so coin + 4 is coin_new rather than a fourth numbered coin.
 */
public static int coin=0x7f1000e5;

public static int coin1=0x7f1000e6;

public static int coin2=0x7f1000e7;

public static int coin3=0x7f1000e8;

public static int coin_new=0x7f1000e9;

public static int collect_all=0x7f1000ea;

public static int combo=0x7f1000eb;

public static int comment_long_copy=0x7f1000ec;

public static int comment_long_del=0x7f1000ed;

public static int comment_long_reback=0x7f1000ee;

public static int comment_long_report=0x7f1000ef;

public static int comment_long_tag_bottom=0x7f1000f0;

public static int comment_long_tag_top=0x7f1000f1;

/**
 * contribute (0x7f1000f2) and contribute_help (0x7f1000f3) come before contribute_top1..3, which
 * take 0x7f1000f4 to 0x7f1000f6.
 */
public static int contribute=0x7f1000f2;

public static int contribute_help=0x7f1000f3;

public static int contribute_top1=0x7f1000f4;

public static int contribute_top2=0x7f1000f5;

public static int contribute_top3=0x7f1000f6;

public static int copy=0x7f1000f7;

public static int course_result_finished=0x7f1000f8;

public static int create_account=0x7f1000f9;

public static int day_checked=0x7f1000fa;

public static int default_ai_top=0x7f1000fb;

public static int default_bg=0x7f1000fc;

public static int default_card=0x7f1000fd;

/**
 * default_item1..3 are 0x7f1000fe, 0x7f1000ff and 0x7f100100. The run crosses from 0xff to 0x100
 * without a break, which shows the values are plain ints that are not grouped by byte boundaries.
 */
public static int default_item1=0x7f1000fe;

public static int default_item2=0x7f1000ff;

public static int default_item3=0x7f100100;

public static int default_level_top=0x7f100101;

public static int default_user=0x7f100102;

public static int detail_tag=0x7f100103;

public static int develop=0x7f100104;

public static int dht_score_close=0x7f100105;

/**
 * dialog_vip_bg1..3 occupy 0x7f100106 to 0x7f100108, so the numbered suffix N maps to
 * dialog_vip_bg1 + N - 1.
 */
public static int dialog_vip_bg1=0x7f100106;

public static int dialog_vip_bg2=0x7f100107;

public static int dialog_vip_bg3=0x7f100108;

public static int diamond=0x7f100109;

public static int dict_collect_no=0x7f10010a;

public static int dict_collect_yes=0x7f10010b;

public static int dict_word_error=0x7f10010c;

public static int dict_word_tag=0x7f10010d;

public static int dict_word_tag_down=0x7f10010e;

public static int discount_tag=0x7f10010f;

public static int discover_icon_vip=0x7f100110;

/**
 * discover_level1..6 run from 0x7f100111 to 0x7f100116 with nothing between them. discover_n
 * follows at 0x7f100117, so discover_level1 + 6 lands on that field.
 */
public static int discover_level1=0x7f100111;

public static int discover_level2=0x7f100112;

public static int discover_level3=0x7f100113;

public static int discover_level4=0x7f100114;

public static int discover_level5=0x7f100115;

public static int discover_level6=0x7f100116;

public static int discover_n=0x7f100117;

public static int discover_start_vip=0x7f100118;

public static int discover_user=0x7f100119;

public static int discover_user2=0x7f10011a;

public static int discover_user3=0x7f10011b;

public static int diy_bg=0x7f10011c;

public static int djcs=0x7f10011d;

public static int djcs_bottom=0x7f10011e;

public static int down=0x7f10011f;

public static int download_bg=0x7f100120;

public static int download_edit=0x7f100121;

public static int download_pop=0x7f100122;

public static int download_select_n=0x7f100123;

public static int download_select_y=0x7f100124;

public static int download_status_n=0x7f100125;

public static int download_status_update=0x7f100126;

public static int download_status_y=0x7f100127;

public static int draw_counter=0x7f100128;

public static int draw_counter2=0x7f100129;

/**
 * ecnu_lv1..6 are 0x7f10012a to 0x7f10012f in order. A level value outside 1..6 would map onto the
 * neighbouring edu_apply (0x7f100130) on the high side, not onto an error.
 */
public static int ecnu_lv1=0x7f10012a;

public static int ecnu_lv2=0x7f10012b;

public static int ecnu_lv3=0x7f10012c;

public static int ecnu_lv4=0x7f10012d;

public static int ecnu_lv5=0x7f10012e;

public static int ecnu_lv6=0x7f10012f;

public static int edu_apply=0x7f100130;

public static int empty_block=0x7f100131;

/**
 * enable_n, enable_n2, enable_y and enable_y2 are 0x7f100132 to 0x7f100135. Each _y field is two
 * above the matching _n field, because both _n names come before both _y names.
 */
public static int enable_n=0x7f100132;

public static int enable_n2=0x7f100133;

public static int enable_y=0x7f100134;

public static int enable_y2=0x7f100135;

public static int encourage_box_open_small=0x7f100136;

public static int encourage_box_unopen=0x7f100137;

public static int encourage_medal_discount_bg=0x7f100138;

public static int encourage_medal_level_bg=0x7f100139;

public static int eva_location=0x7f10013a;

public static int eva_time=0x7f10013b;

public static int eva_up=0x7f10013c;

public static int eva_up2=0x7f10013d;

public static int eva_up_chao=0x7f10013e;

public static int evaluate_bg=0x7f10013f;

public static int evaluate_close=0x7f100140;

public static int evaluate_ip=0x7f100141;

public static int evaluate_star_n=0x7f100142;

public static int evaluate_star_y=0x7f100143;

public static int evaluation_avatar_box=0x7f100144;

public static int example_n=0x7f100145;

public static int example_y=0x7f100146;

public static int exit=0x7f100147;

public static int exit2=0x7f100148;

/**
 * exp (0x7f100149), exp3 (0x7f10014a), exp3_white (0x7f10014b) and exp_lesson (0x7f10014c) share
 * one prefix. The digit form comes before the underscore form, so exp_lesson is three above exp.
 */
public static int exp=0x7f100149;

public static int exp3=0x7f10014a;

public static int exp3_white=0x7f10014b;

public static int exp_lesson=0x7f10014c;

/**
 * express_status1..3 are 0x7f10014d to 0x7f10014f, so a status of N from 1 to 3 maps to
 * express_status1 + N - 1.
 */
public static int express_status1=0x7f10014d;

public static int express_status2=0x7f10014e;

public static int express_status3=0x7f10014f;

/**
 * fall1 to fall16 do not follow numeric order: fall1 is 0x7f100150, fall10 through fall16 take
 * 0x7f100151 to 0x7f100157, and fall2 is 0x7f100158. Going from a frame number to an id therefore
 * needs a table written by name, because fall1 + 1 gives fall10.
 */
public static int fall1=0x7f100150;

public static int fall10=0x7f100151;

public static int fall11=0x7f100152;

public static int fall12=0x7f100153;

public static int fall13=0x7f100154;

public static int fall14=0x7f100155;

public static int fall15=0x7f100156;

public static int fall16=0x7f100157;

/**
 * fall2 is eight above fall1 because the seven fields fall10 to fall16 lie between them. fall2
 * through fall9 are then consecutive again, ending at 0x7f10015f.
 */
public static int fall2=0x7f100158;

public static int fall3=0x7f100159;

public static int fall4=0x7f10015a;

public static int fall5=0x7f10015b;

public static int fall6=0x7f10015c;

public static int fall7=0x7f10015d;

public static int fall8=0x7f10015e;

public static int fall9=0x7f10015f;

public static int fast_card=0x7f100160;

/**
 * feedback1..3 occupy 0x7f100161 to 0x7f100163. filter_n and filter_y follow directly at
 * 0x7f100164 and 0x7f100165.
 */
public static int feedback1=0x7f100161;

public static int feedback2=0x7f100162;

public static int feedback3=0x7f100163;

public static int filter_n=0x7f100164;

public static int filter_y=0x7f100165;

public static int finalstest=0x7f100166;

public static int finished1=0x7f100167;

public static int first_week=0x7f100168;

public static int flash_card_detail=0x7f100169;

public static int flash_card_exercise=0x7f10016a;

public static int follow_status_1=0x7f10016b;

public static int follow_status_2=0x7f10016c;

public static int follow_us=0x7f10016d;

public static int free=0x7f10016e;

public static int free_tag=0x7f10016f;

public static int fy_box_tag=0x7f100170;

public static int gains_checkin=0x7f100171;

public static int gains_study30=0x7f100172;

public static int gift=0x7f100173;

public static int gift_bg=0x7f100174;

public static int gift_btn=0x7f100175;

public static int gift_default=0x7f100176;

/**
 * gift_num_1..3 are 0x7f100177 to 0x7f100179. gift_num_edit_save (0x7f10017a) and gift_num_total
 * (0x7f10017b) continue the same run, so gift_num_1 + 3 is the save field, not a fourth number.
 */
public static int gift_num_1=0x7f100177;

public static int gift_num_2=0x7f100178;

public static int gift_num_3=0x7f100179;

public static int gift_num_edit_save=0x7f10017a;

public static int gift_num_total=0x7f10017b;

public static int gift_tag=0x7f10017c;

public static int gift_top_bg=0x7f10017d;

public static int gift_wall_seat=0x7f10017e;

public static int good_app_store=0x7f10017f;

public static int gou=0x7f100180;

public static int gou_max=0x7f100181;

public static int guide_ai=0x7f100182;

public static int guide_ai_head_message=0x7f100183;

public static int guide_ai_send_n=0x7f100184;

public static int guide_ai_send_y=0x7f100185;

public static int guide_bulb=0x7f100186;

public static int guide_hand=0x7f100187;

public static int guide_hand_tag=0x7f100188;

public static int guide_home_monkey_left=0x7f100189;

public static int guide_home_monkey_right=0x7f10018a;

public static int guide_level_test_icon=0x7f10018b;

public static int guide_level_test_monkey=0x7f10018c;

public static int guide_level_test_tag=0x7f10018d;

public static int guide_level_title_tag1=0x7f10018e;

public static int guide_level_title_tag2=0x7f10018f;

public static int guide_new=0x7f100190;

public static int guide_point_default=0x7f100191;

public static int guide_point_end=0x7f100192;

public static int guide_start_bg_icon=0x7f100193;

public static int guide_start_head=0x7f100194;

public static int guide_study_plan_select=0x7f100195;

public static int guide_talk_tag=0x7f100196;

public static int guide_triangle=0x7f100197;

public static int help=0x7f100198;

public static int history=0x7f100199;

public static int home_calendar=0x7f10019a;

public static int home_car=0x7f10019b;

public static int home_fire=0x7f10019c;

public static int home_plain=0x7f10019d;

public static int home_rocket=0x7f10019e;

public static int hsk_level_tag=0x7f10019f;

public static int hsk_level_tag_update=0x7f1001a0;

public static int hyhy_bg=0x7f1001a1;

/**
 * The seven ic_launcher fields run from ic_launcher at 0x7f1001a2 to ic_launcher_selected at
 * 0x7f1001a8. The _round and _night variants take their places by name, not by grouping.
 */
public static int ic_launcher=0x7f1001a2;

public static int ic_launcher_chao=0x7f1001a3;

public static int ic_launcher_chao_night=0x7f1001a4;

public static int ic_launcher_chao_night_round=0x7f1001a5;

public static int ic_launcher_chao_round=0x7f1001a6;

public static int ic_launcher_round=0x7f1001a7;

public static int ic_launcher_selected=0x7f1001a8;

public static int ic_page_indicator=0x7f1001a9;

public static int ic_page_indicator_focused=0x7f1001aa;

public static int icon3=0x7f1001ab;

/**
 * icon_audio_1 to icon_audio_13 follow name order, not numeric order: icon_audio_1 is 0x7f1001ac,
 * icon_audio_10 to icon_audio_13 are 0x7f1001ad to 0x7f1001b0, and icon_audio_2 is 0x7f1001b1. A
 * sequence meant to go 1, 2, 3 must list the fields by name.
 */
public static int icon_audio_1=0x7f1001ac;

public static int icon_audio_10=0x7f1001ad;

public static int icon_audio_11=0x7f1001ae;

public static int icon_audio_12=0x7f1001af;

public static int icon_audio_13=0x7f1001b0;

/**
 * icon_audio_2 through icon_audio_9 are consecutive from 0x7f1001b1 to 0x7f1001b8, so only the
 * step from 1 to 2 jumps (by five) over the two-digit names.
 */
public static int icon_audio_2=0x7f1001b1;

public static int icon_audio_3=0x7f1001b2;

public static int icon_audio_4=0x7f1001b3;

public static int icon_audio_5=0x7f1001b4;

public static int icon_audio_6=0x7f1001b5;

public static int icon_audio_7=0x7f1001b6;

public static int icon_audio_8=0x7f1001b7;

public static int icon_audio_9=0x7f1001b8;

/**
 * The three-member groups icon_audio_circle, icon_audio_dht, icon_audio_guide and icon_audio_new
 * follow one another: circle_1 is 0x7f1001b9, dht_1 is 0x7f1001bc, guide_1 is 0x7f1001bf and new_1
 * is 0x7f1001c2. Each group's N-th field is its _1 field plus N - 1.
 */
public static int icon_audio_circle_1=0x7f1001b9;

public static int icon_audio_circle_2=0x7f1001ba;

public static int icon_audio_circle_3=0x7f1001bb;

public static int icon_audio_dht_1=0x7f1001bc;

public static int icon_audio_dht_2=0x7f1001bd;

public static int icon_audio_dht_3=0x7f1001be;

public static int icon_audio_guide_1=0x7f1001bf;

public static int icon_audio_guide_2=0x7f1001c0;

public static int icon_audio_guide_3=0x7f1001c1;

public static int icon_audio_new_1=0x7f1001c2;

public static int icon_audio_new_2=0x7f1001c3;

public static int icon_audio_new_3=0x7f1001c4;

/**
 * icon_audio_speed_1 to _14 are ordered by name: _1 is 0x7f1001c5, _10 to _14 are 0x7f1001c6 to
 * 0x7f1001ca, and _2 is 0x7f1001cb. icon_audio_speed_1 + 1 is therefore _10.
 */
public static int icon_audio_speed_1=0x7f1001c5;

public static int icon_audio_speed_10=0x7f1001c6;

public static int icon_audio_speed_11=0x7f1001c7;

public static int icon_audio_speed_12=0x7f1001c8;

public static int icon_audio_speed_13=0x7f1001c9;

public static int icon_audio_speed_14=0x7f1001ca;

/**
 * From icon_audio_speed_2 (0x7f1001cb) to _9 (0x7f1001d2) the values rise by one.
 * icon_audio_white_1..3 follow at 0x7f1001d3 to 0x7f1001d5.
 */
public static int icon_audio_speed_2=0x7f1001cb;

public static int icon_audio_speed_3=0x7f1001cc;

public static int icon_audio_speed_4=0x7f1001cd;

public static int icon_audio_speed_5=0x7f1001ce;

public static int icon_audio_speed_6=0x7f1001cf;

public static int icon_audio_speed_7=0x7f1001d0;

public static int icon_audio_speed_8=0x7f1001d1;

public static int icon_audio_speed_9=0x7f1001d2;

public static int icon_audio_white_1=0x7f1001d3;

public static int icon_audio_white_2=0x7f1001d4;

public static int icon_audio_white_3=0x7f1001d5;

public static int icon_back=0x7f1001d6;

public static int icon_back2=0x7f1001d7;

public static int icon_back_black=0x7f1001d8;

public static int icon_big=0x7f1001d9;

public static int icon_book=0x7f1001da;

public static int icon_close_circle=0x7f1001db;

public static int icon_coin=0x7f1001dc;

public static int icon_empty_search=0x7f1001dd;

public static int icon_encourage_calendar=0x7f1001de;

public static int icon_encourage_edit=0x7f1001df;

public static int icon_encourage_gift_exp=0x7f1001e0;

public static int icon_encourage_jiantou=0x7f1001e1;

public static int icon_encourage_target_get=0x7f1001e2;

public static int icon_exp_theme=0x7f1001e3;

public static int icon_exp_white=0x7f1001e4;

public static int icon_facebook=0x7f1001e5;

public static int icon_help=0x7f1001e6;

public static int icon_hints=0x7f1001e7;

public static int icon_instagram=0x7f1001e8;

public static int icon_line=0x7f1001e9;

public static int icon_mi_gray=0x7f1001ea;

public static int icon_mi_orange=0x7f1001eb;

public static int icon_more=0x7f1001ec;

public static int icon_new=0x7f1001ed;

public static int icon_no=0x7f1001ee;

public static int icon_no_ans=0x7f1001ef;

public static int icon_no_select=0x7f1001f0;

public static int icon_qr=0x7f1001f1;

public static int icon_ranking_down=0x7f1001f2;

public static int icon_ranking_exp=0x7f1001f3;

public static int icon_ranking_exp_super=0x7f1001f4;

public static int icon_ranking_super_big=0x7f1001f5;

public static int icon_ranking_super_small=0x7f1001f6;

public static int icon_ranking_up=0x7f1001f7;

public static int icon_ranking_up_super=0x7f1001f8;

/**
 * The icon_recording fields run from icon_recording at 0x7f1001f9 to icon_recording_tips_close at
 * 0x7f100202. icon_recording_gray_alpha and _gray_alpha2 are neighbours at 0x7f1001fc and
 * 0x7f1001fd.
 */
public static int icon_recording=0x7f1001f9;

public static int icon_recording_blue=0x7f1001fa;

public static int icon_recording_gray=0x7f1001fb;

public static int icon_recording_gray_alpha=0x7f1001fc;

public static int icon_recording_gray_alpha2=0x7f1001fd;

public static int icon_recording_lang=0x7f1001fe;

public static int icon_recording_sparring=0x7f1001ff;

public static int icon_recording_theme=0x7f100200;

public static int icon_recording_tips=0x7f100201;

public static int icon_recording_tips_close=0x7f100202;

public static int icon_review_filter_normal=0x7f100203;

public static int icon_review_filter_select=0x7f100204;

public static int icon_review_index_vip=0x7f100205;

public static int icon_review_unit=0x7f100206;

public static int icon_review_up=0x7f100207;

public static int icon_select_n=0x7f100208;

public static int icon_select_y=0x7f100209;

public static int icon_setting_black=0x7f10020a;

public static int icon_share_more=0x7f10020b;

public static int icon_share_save=0x7f10020c;

public static int icon_task_n=0x7f10020d;

public static int icon_task_y=0x7f10020e;

public static int icon_twitter=0x7f10020f;

public static int icon_wechat=0x7f100210;

public static int icon_write_white=0x7f100211;

public static int icon_wxcircle=0x7f100212;

public static int icon_xiala=0x7f100213;

public static int icon_yb=0x7f100214;

public static int icon_yes=0x7f100215;

public static int icon_yes_ans=0x7f100216;

public static int icon_yes_select=0x7f100217;

public static int im_icon_camera=0x7f100218;

public static int im_icon_image=0x7f100219;

public static int im_send=0x7f10021a;

public static int im_video_bg=0x7f10021b;

public static int im_video_play=0x7f10021c;

public static int initialstest=0x7f10021d;

public static int input_time=0x7f10021e;

public static int input_type_item=0x7f10021f;

public static int input_type_text=0x7f100220;

public static int intl_tag=0x7f100221;

public static int item_icon_chat=0x7f100222;

public static int item_icon_follow1=0x7f100223;

public static int item_icon_follow2=0x7f100224;

public static int item_icon_follow3=0x7f100225;

/**
 * jiantou, then jiantou1 to jiantou6, take 0x7f100226 to 0x7f10022c, so jiantouN is jiantou + N.
 * The suffixed colour and direction forms (jiantou_blue onward) follow from 0x7f10022d.
 */
public static int jiantou=0x7f100226;

public static int jiantou1=0x7f100227;

public static int jiantou2=0x7f100228;

public static int jiantou3=0x7f100229;

public static int jiantou4=0x7f10022a;

public static int jiantou5=0x7f10022b;

public static int jiantou6=0x7f10022c;

public static int jiantou_blue=0x7f10022d;

public static int jiantou_discover=0x7f10022e;

public static int jiantou_down=0x7f10022f;

public static int jiantou_down2=0x7f100230;

public static int jiantou_gray=0x7f100231;

public static int jiantou_gray2=0x7f100232;

public static int jiantou_up=0x7f100233;

public static int jiantou_users=0x7f100234;

public static int jiantou_yellow=0x7f100235;

public static int jt_bottom=0x7f100236;

public static int jt_top=0x7f100237;

public static int kaoshi=0x7f100238;

public static int kewen_txt_hint=0x7f100239;

public static int kewen_txt_show=0x7f10023a;

public static int knowl_lock=0x7f10023b;

public static int knowl_search=0x7f10023c;

public static int knowledge_filter=0x7f10023d;

/**
 * The l-prefixed fields go from l1_2_1 at 0x7f10023e to l4_3_1 at 0x7f100259 without value gaps,
 * even where the name sequence skips. For example, l1_2_2 (0x7f10023f) is followed directly by
 * l1_3_1 (0x7f100240), so the three name numbers cannot be turned into an offset.
 */
public static int l1_2_1=0x7f10023e;

public static int l1_2_2=0x7f10023f;

public static int l1_3_1=0x7f100240;

public static int l1_3_2=0x7f100241;

public static int l1_3_3=0x7f100242;

public static int l1_4_1=0x7f100243;

public static int l2_1_1=0x7f100244;

public static int l2_2_1=0x7f100245;

public static int l2_2_2=0x7f100246;

public static int l2_3_1=0x7f100247;

public static int l2_3_2=0x7f100248;

public static int l2_3_3=0x7f100249;

public static int l2_4_1=0x7f10024a;

public static int l2_4_2=0x7f10024b;

public static int l2_4_3=0x7f10024c;

public static int l3_1_1=0x7f10024d;

public static int l3_1_2=0x7f10024e;

public static int l3_2_1=0x7f10024f;

public static int l3_3_1=0x7f100250;

public static int l3_4_1=0x7f100251;

public static int l3_4_2=0x7f100252;

public static int l4_1_1=0x7f100253;

public static int l4_2_1=0x7f100254;

public static int l4_2_2=0x7f100255;

public static int l4_2_3=0x7f100256;

public static int l4_2_4=0x7f100257;

public static int l4_2_5=0x7f100258;

public static int l4_3_1=0x7f100259;

/**
 * lang is 0x7f10025a, and the fifteen lang_ fields follow from lang_ar at 0x7f10025b to lang_zh at
 * 0x7f100269, sorted by their two-letter suffix.
 */
public static int lang=0x7f10025a;

public static int lang_ar=0x7f10025b;

public static int lang_de=0x7f10025c;

public static int lang_en=0x7f10025d;

public static int lang_es=0x7f10025e;

public static int lang_fr=0x7f10025f;

public static int lang_in=0x7f100260;

public static int lang_it=0x7f100261;

public static int lang_ja=0x7f100262;

public static int lang_ko=0x7f100263;

public static int lang_pt=0x7f100264;

public static int lang_ru=0x7f100265;

public static int lang_th=0x7f100266;

public static int lang_ug=0x7f100267;

public static int lang_vi=0x7f100268;

public static int lang_zh=0x7f100269;

/**
 * launcher_icon1..3 are 0x7f10026a to 0x7f10026c, separate from the ic_launcher fields that lie
 * 0xc8 lower in the table.
 */
public static int launcher_icon1=0x7f10026a;

public static int launcher_icon2=0x7f10026b;

public static int launcher_icon3=0x7f10026c;

public static int lesson_book_n=0x7f10026d;

public static int lesson_book_y=0x7f10026e;

public static int lesson_card_exp=0x7f10026f;

public static int lesson_card_time=0x7f100270;

public static int lesson_collect_no=0x7f100271;

public static int lesson_collect_yes=0x7f100272;

public static int lesson_count=0x7f100273;

public static int lesson_download_no=0x7f100274;

public static int lesson_download_no_plus=0x7f100275;

public static int lesson_download_yes=0x7f100276;

public static int lesson_empty=0x7f100277;

public static int lesson_finished=0x7f100278;

public static int lesson_guide_back=0x7f100279;

public static int lesson_guide_back_monkey=0x7f10027a;

public static int lesson_guide_kewen_video_alpha=0x7f10027b;

public static int lesson_guide_text=0x7f10027c;

public static int lesson_guide_tone1=0x7f10027d;

public static int lesson_help=0x7f10027e;

public static int lesson_lock=0x7f10027f;

public static int lesson_panel_left=0x7f100280;

public static int lesson_panel_right=0x7f100281;

public static int lesson_panel_right_end=0x7f100282;

public static int lesson_panel_write=0x7f100283;

public static int lesson_pinyin_hint=0x7f100284;

public static int lesson_pinyin_show=0x7f100285;

public static int lesson_speed_hint=0x7f100286;

public static int lesson_speed_show=0x7f100287;

public static int lesson_start_ai=0x7f100288;

public static int lesson_start_dialogue=0x7f100289;

public static int lesson_start_finished=0x7f10028a;

public static int lesson_start_grammar=0x7f10028b;

public static int lesson_start_grammar2=0x7f10028c;

public static int lesson_start_kewen=0x7f10028d;

public static int lesson_start_kewen2=0x7f10028e;

public static int lesson_start_lock=0x7f10028f;

public static int lesson_start_lock2=0x7f100290;

public static int lesson_start_mistakes=0x7f100291;

public static int lesson_start_review=0x7f100292;

public static int lesson_start_review2=0x7f100293;

public static int lesson_start_test=0x7f100294;

public static int lesson_start_test2=0x7f100295;

public static int lesson_start_time=0x7f100296;

public static int lesson_start_vip=0x7f100297;

public static int lesson_start_vip2=0x7f100298;

public static int lesson_start_vip_tag=0x7f100299;

public static int lesson_start_word=0x7f10029a;

public static int lesson_start_word2=0x7f10029b;

public static int lesson_tag=0x7f10029c;

public static int lesson_tr_hint=0x7f10029d;

public static int lesson_tr_show=0x7f10029e;

public static int lesson_update=0x7f10029f;

public static int lesson_user_tag=0x7f1002a0;

public static int lesson_vip=0x7f1002a1;

/**
 * level1 to level8 run from 0x7f1002a2 to 0x7f1002a9 with no other names between them, so levelN
 * is 0x7f1002a1 + N; for N = 8 that gives 0x7f1002a9.
 */
public static int level1=0x7f1002a2;

public static int level2=0x7f1002a3;

public static int level3=0x7f1002a4;

public static int level4=0x7f1002a5;

public static int level5=0x7f1002a6;

public static int level6=0x7f1002a7;

public static int level7=0x7f1002a8;

public static int level8=0x7f1002a9;

public static int level_list_head=0x7f1002aa;

/**
 * level_result_1 to _12 are ordered by name: _1 is 0x7f1002ab, _10 to _12 are 0x7f1002ac to
 * 0x7f1002ae, and _2 is 0x7f1002af. A result of 2 therefore cannot be read as level_result_1 + 1.
 */
public static int level_result_1=0x7f1002ab;

public static int level_result_10=0x7f1002ac;

public static int level_result_11=0x7f1002ad;

public static int level_result_12=0x7f1002ae;

/**
 * level_result_2 to _9 are consecutive from 0x7f1002af to 0x7f1002b6, four above where plain
 * numeric order would place them.
 */
public static int level_result_2=0x7f1002af;

public static int level_result_3=0x7f1002b0;

public static int level_result_4=0x7f1002b1;

public static int level_result_5=0x7f1002b2;

public static int level_result_6=0x7f1002b3;

public static int level_result_7=0x7f1002b4;

public static int level_result_8=0x7f1002b5;

public static int level_result_9=0x7f1002b6;

public static int level_select=0x7f1002b7;

public static int level_selected=0x7f1002b8;

public static int level_test_a=0x7f1002b9;

public static int level_test_b=0x7f1002ba;

public static int level_test_bg=0x7f1002bb;

public static int level_test_c=0x7f1002bc;

public static int level_test_d=0x7f1002bd;

public static int level_test_grammar=0x7f1002be;

public static int level_test_locked=0x7f1002bf;

public static int level_test_repeat=0x7f1002c0;

/**
 * The level_test_result letter groups have three fields each (letter, letter1, letter1_ja), so the
 * groups step by three: a is 0x7f1002c1, b is 0x7f1002c4, c is 0x7f1002c7 and d is 0x7f1002ca.
 */
public static int level_test_result_a=0x7f1002c1;

public static int level_test_result_a1=0x7f1002c2;

public static int level_test_result_a1_ja=0x7f1002c3;

public static int level_test_result_b=0x7f1002c4;

public static int level_test_result_b1=0x7f1002c5;

public static int level_test_result_b1_ja=0x7f1002c6;

public static int level_test_result_c=0x7f1002c7;

public static int level_test_result_c1=0x7f1002c8;

public static int level_test_result_c1_ja=0x7f1002c9;

public static int level_test_result_d=0x7f1002ca;

public static int level_test_result_d1=0x7f1002cb;

public static int level_test_result_d1_ja=0x7f1002cc;

public static int level_test_result_light=0x7f1002cd;

/**
 * level_test_result_star1..4 are 0x7f1002ce to 0x7f1002d1. level_test_result_light sits just below
 * them at 0x7f1002cd.
 */
public static int level_test_result_star1=0x7f1002ce;

public static int level_test_result_star2=0x7f1002cf;

public static int level_test_result_star3=0x7f1002d0;

public static int level_test_result_star4=0x7f1002d1;

public static int level_test_retell=0x7f1002d2;

public static int level_test_unlock=0x7f1002d3;

public static int level_test_vocabulary=0x7f1002d4;

public static int life_time_vip_bg=0x7f1002d5;

public static int life_time_vip_bg_pad=0x7f1002d6;

public static int life_time_vip_icon=0x7f1002d7;

public static int live_n=0x7f1002d8;

public static int loading_bg=0x7f1002d9;

/**
 * loading_tr_1..3 take 0x7f1002da to 0x7f1002dc. location follows directly at 0x7f1002dd.
 */
public static int loading_tr_1=0x7f1002da;

public static int loading_tr_2=0x7f1002db;

public static int loading_tr_3=0x7f1002dc;

public static int location=0x7f1002dd;

public static int lock_bind=0x7f1002de;

public static int lock_page_icon1=0x7f1002df;

public static int lock_page_icon2=0x7f1002e0;

public static int login_type_default=0x7f1002e1;

public static int logo1=0x7f1002e2;

/**
 * lottery_1 and lottery_2 are 0x7f1002e3 and 0x7f1002e4, and the named lottery fields continue
 * from lottery_bg at 0x7f1002e5.
 */
public static int lottery_1=0x7f1002e3;

public static int lottery_2=0x7f1002e4;

public static int lottery_bg=0x7f1002e5;

public static int lottery_box=0x7f1002e6;

public static int lottery_copy=0x7f1002e7;

public static int lottery_empty=0x7f1002e8;

public static int lottery_pop=0x7f1002e9;

public static int lottery_start=0x7f1002ea;

public static int lottery_yun=0x7f1002eb;

public static int lv=0x7f1002ec;

public static int lyt_marquee=0x7f1002ed;

public static int main_head=0x7f1002ee;

public static int main_item_finished=0x7f1002ef;

public static int main_item_lock=0x7f1002f0;

public static int main_item_review=0x7f1002f1;

public static int main_item_review_ecnu=0x7f1002f2;

public static int main_monkey=0x7f1002f3;

public static int main_more=0x7f1002f4;

public static int main_pinyin_bg=0x7f1002f5;

public static int main_pinyin_head=0x7f1002f6;

public static int main_review=0x7f1002f7;

public static int main_tips_monkey1=0x7f1002f8;

public static int main_tips_monkey2=0x7f1002f9;

/**
 * mark_0 to mark_2 start their numbering at zero, so mark_N is 0x7f1002fa + N for N from 0 to 2;
 * mark_2 is 0x7f1002fc.
 */
public static int mark_0=0x7f1002fa;

public static int mark_1=0x7f1002fb;

public static int mark_2=0x7f1002fc;

public static int master_finished=0x7f1002fd;

public static int master_n=0x7f1002fe;

public static int master_y=0x7f1002ff;

public static int mastered=0x7f100300;

/**
 * mastery_green, mastery_red and mastery_yellow are 0x7f100301 to 0x7f100303, in alphabetical
 * order of the colour word.
 */
public static int mastery_green=0x7f100301;

public static int mastery_red=0x7f100302;

public static int mastery_yellow=0x7f100303;

public static int me_activity=0x7f100304;

public static int me_activity_pad=0x7f100305;

public static int me_ai_super=0x7f100306;

public static int me_bg=0x7f100307;

public static int me_card_bg=0x7f100308;

public static int me_collect=0x7f100309;

public static int me_collections=0x7f10030a;

public static int me_data_monkey=0x7f10030b;

public static int me_exchange_tag=0x7f10030c;

public static int me_grammar=0x7f10030d;

public static int me_invite=0x7f10030e;

public static int me_item_feedback=0x7f10030f;

public static int me_item_knowl=0x7f100310;

public static int me_item_settings=0x7f100311;

public static int me_item_share=0x7f100312;

public static int me_item_target=0x7f100313;

public static int me_item_vip=0x7f100314;

public static int me_n=0x7f100315;

public static int me_right=0x7f100316;

public static int me_support=0x7f100317;

public static int me_textbook=0x7f100318;

public static int me_wallet=0x7f100319;

public static int medal_bg=0x7f10031a;

public static int medal_light=0x7f10031b;

public static int medal_message_bg=0x7f10031c;

public static int medal_more=0x7f10031d;

public static int medal_txt_bg=0x7f10031e;

public static int medal_txt_top_bg=0x7f10031f;

public static int menu_lock=0x7f100320;

/**
 * menu_star_1..4 are 0x7f100321 to 0x7f100324, with menu_lock one below the first at 0x7f100320.
 */
public static int menu_star_1=0x7f100321;

public static int menu_star_2=0x7f100322;

public static int menu_star_3=0x7f100323;

public static int menu_star_4=0x7f100324;

public static int message_tips_bg=0x7f100325;

public static int message_tips_tag=0x7f100326;

public static int message_update=0x7f100327;

public static int moment_add=0x7f100328;

public static int moment_audio=0x7f100329;

public static int moment_audio_play=0x7f10032a;

public static int moment_audio_record=0x7f10032b;

public static int moment_audio_stop=0x7f10032c;

public static int moment_bj=0x7f10032d;

public static int moment_close=0x7f10032e;

public static int moment_collect_n=0x7f10032f;

public static int moment_collect_y=0x7f100330;

public static int moment_comment=0x7f100331;

public static int moment_del=0x7f100332;

public static int moment_detail_setting=0x7f100333;

public static int moment_edit_add_file=0x7f100334;

public static int moment_edit_photo=0x7f100335;

public static int moment_edit_record_icon=0x7f100336;

public static int moment_edit_select_video_icon=0x7f100337;

public static int moment_edit_tag=0x7f100338;

public static int moment_edit_video=0x7f100339;

public static int moment_gift_n=0x7f10033a;

public static int moment_gift_y=0x7f10033b;

public static int moment_image_del=0x7f10033c;

public static int moment_image_refresh=0x7f10033d;

public static int moment_message=0x7f10033e;

public static int moment_more=0x7f10033f;

public static int moment_search=0x7f100340;

public static int moment_video_play=0x7f100341;

/**
 * moment_visible_0..2 are 0x7f100342 to 0x7f100344, moment_visible_gray_0 and _1 are 0x7f100345
 * and 0x7f100346, and moment_visible_select is 0x7f100347. There is no gray_2, so the two sets
 * cannot be matched by a fixed offset for value 2.
 */
public static int moment_visible_0=0x7f100342;

public static int moment_visible_1=0x7f100343;

public static int moment_visible_2=0x7f100344;

public static int moment_visible_gray_0=0x7f100345;

public static int moment_visible_gray_1=0x7f100346;

public static int moment_visible_select=0x7f100347;

public static int moment_zan_n=0x7f100348;

public static int moment_zan_y=0x7f100349;

public static int monkey=0x7f10034a;

public static int monkey2=0x7f10034b;

public static int monkey4=0x7f10034c;

public static int monkey_alpha_small=0x7f10034d;

public static int monkey_guide_time=0x7f10034e;

public static int monkey_hand=0x7f10034f;

public static int monkey_loading=0x7f100350;

public static int monkey_share=0x7f100351;

public static int more=0x7f100352;

public static int more_yellow=0x7f100353;

public static int more_yellow2=0x7f100354;

public static int my_wenda=0x7f100355;

public static int name=0x7f100356;

public static int nationality_tips=0x7f100357;

public static int network_error=0x7f100358;

public static int next=0x7f100359;

public static int next1=0x7f10035a;

public static int next2=0x7f10035b;

public static int next2_1=0x7f10035c;

public static int night_moon=0x7f10035d;

public static int night_sun=0x7f10035e;

public static int notice_review=0x7f10035f;

public static int old_sparring=0x7f100360;

public static int online_class=0x7f100361;

public static int options_n=0x7f100362;

public static int options_y=0x7f100363;

public static int other_login_facebook=0x7f100364;

public static int other_login_google=0x7f100365;

public static int other_login_line=0x7f100366;

public static int other_login_naver=0x7f100367;

public static int other_login_vk=0x7f100368;

public static int other_login_wechat=0x7f100369;

public static int other_unit=0x7f10036a;

public static int over_lesson_bg=0x7f10036b;

public static int owner_down=0x7f10036c;

public static int owner_icon=0x7f10036d;

public static int owner_out=0x7f10036e;

public static int owner_up=0x7f10036f;

public static int panel_icon_close=0x7f100370;

public static int panel_icon_open=0x7f100371;

public static int pay_alipay=0x7f100372;

public static int pay_paypal=0x7f100373;

public static int pay_success_image=0x7f100374;

public static int pay_wx=0x7f100375;

public static int peakchinese_share=0x7f100376;

public static int pin=0x7f100377;

/**
 * pinyin_1_n to pinyin_4_y alternate n and y, so pinyin_N_n is 0x7f100378 + 2*(N-1) and its _y
 * partner is one above it. For N = 4 that gives 0x7f10037e and 0x7f10037f; pinyin_all_n and
 * pinyin_all_y follow at 0x7f100380 and 0x7f100381.
 */
public static int pinyin_1_n=0x7f100378;

public static int pinyin_1_y=0x7f100379;

public static int pinyin_2_n=0x7f10037a;

public static int pinyin_2_y=0x7f10037b;

public static int pinyin_3_n=0x7f10037c;

public static int pinyin_3_y=0x7f10037d;

public static int pinyin_4_n=0x7f10037e;

public static int pinyin_4_y=0x7f10037f;

public static int pinyin_all_n=0x7f100380;

public static int pinyin_all_y=0x7f100381;

public static int pinyin_bg=0x7f100382;

public static int pinyin_finished=0x7f100383;

public static int pinyin_left=0x7f100384;

/**
 * pinyin_n is 0x7f100385 but pinyin_y is 0x7f1003ab, 38 values higher, because every pinyin_p...
 * to pinyin_white... name lies between them. The _n/_y pairs are therefore not always neighbours.
 */
public static int pinyin_n=0x7f100385;

public static int pinyin_n1=0x7f100386;

public static int pinyin_page_a=0x7f100387;

public static int pinyin_page_bd=0x7f100388;

public static int pinyin_page_bottom=0x7f100389;

public static int pinyin_page_bottom_test=0x7f10038a;

public static int pinyin_page_e=0x7f10038b;

/**
 * The zero-padded pinyin_page_finals01 to _04 (0x7f10038c to 0x7f10038f) come before
 * pinyin_page_finals1 and _2 (0x7f100390 and 0x7f100391), so finals1 and finals01 are different
 * fields four values apart.
 */
public static int pinyin_page_finals01=0x7f10038c;

public static int pinyin_page_finals02=0x7f10038d;

public static int pinyin_page_finals03=0x7f10038e;

public static int pinyin_page_finals04=0x7f10038f;

public static int pinyin_page_finals1=0x7f100390;

public static int pinyin_page_finals2=0x7f100391;

public static int pinyin_page_i=0x7f100392;

public static int pinyin_page_initials=0x7f100393;

public static int pinyin_page_initials1=0x7f100394;

public static int pinyin_page_initials2=0x7f100395;

public static int pinyin_page_initials3=0x7f100396;

public static int pinyin_page_intro=0x7f100397;

public static int pinyin_page_o=0x7f100398;

public static int pinyin_page_syj=0x7f100399;

public static int pinyin_page_test=0x7f10039a;

public static int pinyin_page_tones=0x7f10039b;

public static int pinyin_page_u=0x7f10039c;

public static int pinyin_page_u2=0x7f10039d;

public static int pinyin_page_yw=0x7f10039e;

/**
 * pinyin_play1..3 are 0x7f10039f to 0x7f1003a1.
 */
public static int pinyin_play1=0x7f10039f;

public static int pinyin_play2=0x7f1003a0;

public static int pinyin_play3=0x7f1003a1;

public static int pinyin_result_bottom=0x7f1003a2;

public static int pinyin_result_intro=0x7f1003a3;

public static int pinyin_result_top=0x7f1003a4;

public static int pinyin_right=0x7f1003a5;

public static int pinyin_table=0x7f1003a6;

public static int pinyin_test=0x7f1003a7;

public static int pinyin_test_bg=0x7f1003a8;

public static int pinyin_white_alpha_n=0x7f1003a9;

public static int pinyin_white_alpha_y=0x7f1003aa;

public static int pinyin_y=0x7f1003ab;

public static int pinyin_y1=0x7f1003ac;

public static int plan_bg=0x7f1003ad;

public static int plan_left=0x7f1003ae;

public static int plan_right=0x7f1003af;

public static int plan_set=0x7f1003b0;

public static int play_reset=0x7f1003b1;

public static int plus=0x7f1003b2;

public static int plus2=0x7f1003b3;

public static int plus3=0x7f1003b4;

public static int plus_bg=0x7f1003b5;

public static int plus_bg_pad=0x7f1003b6;

public static int plus_loading=0x7f1003b7;

public static int plus_loading_night=0x7f1003b8;

public static int plus_progress=0x7f1003b9;

public static int plus_tag=0x7f1003ba;

public static int point_green=0x7f1003bb;

public static int point_orange=0x7f1003bc;

public static int point_red=0x7f1003bd;

public static int polyphonic=0x7f1003be;

public static int polyphonic_tag=0x7f1003bf;

public static int pop_tips_down=0x7f1003c0;

public static int pop_tips_up=0x7f1003c1;

public static int pre1=0x7f1003c2;

public static int pre2=0x7f1003c3;

public static int privacy_bg=0x7f1003c4;

public static int privacy_setting_tag=0x7f1003c5;

public static int privilege_n=0x7f1003c6;

public static int privilege_y=0x7f1003c7;

public static int privilege_y2=0x7f1003c8;

public static int product_info_tag=0x7f1003c9;

public static int pwd_hint=0x7f1003ca;

public static int pwd_show=0x7f1003cb;

public static int qa_add=0x7f1003cc;

public static int qa_answer=0x7f1003cd;

public static int qa_follow1=0x7f1003ce;

public static int qa_follow2=0x7f1003cf;

public static int qa_help=0x7f1003d0;

public static int qa_history=0x7f1003d1;

public static int qa_item_answer=0x7f1003d2;

public static int qa_item_coin=0x7f1003d3;

public static int qa_item_diamond=0x7f1003d4;

public static int qa_num=0x7f1003d5;

public static int qa_push_ai=0x7f1003d6;

public static int qa_push_ai_select=0x7f1003d7;

public static int qa_push_list=0x7f1003d8;

public static int qa_push_question=0x7f1003d9;

public static int qa_push_reward=0x7f1003da;

public static int qa_push_tag_add=0x7f1003db;

public static int qa_wenda=0x7f1003dc;

public static int qa_write=0x7f1003dd;

public static int qiwi=0x7f1003de;

public static int r_tips_close=0x7f1003df;

/**
 * ranking_1..3 (0x7f1003e0 to 0x7f1003e2), ranking_icon_1..3 (0x7f1003e5 to 0x7f1003e7) and
 * ranking_no_1..3 (0x7f1003ea to 0x7f1003ec) are each consecutive. The sets are five apart from
 * one another because two other fields fall between each pair of sets.
 */
public static int ranking_1=0x7f1003e0;

public static int ranking_2=0x7f1003e1;

public static int ranking_3=0x7f1003e2;

public static int ranking_bg=0x7f1003e3;

public static int ranking_box=0x7f1003e4;

public static int ranking_icon_1=0x7f1003e5;

public static int ranking_icon_2=0x7f1003e6;

public static int ranking_icon_3=0x7f1003e7;

public static int ranking_left=0x7f1003e8;

public static int ranking_n=0x7f1003e9;

public static int ranking_no_1=0x7f1003ea;

public static int ranking_no_2=0x7f1003eb;

public static int ranking_no_3=0x7f1003ec;

public static int ranking_right=0x7f1003ed;

public static int ranking_vip=0x7f1003ee;

public static int re_play=0x7f1003ef;

public static int recommended_courses=0x7f1003f0;

public static int record_error=0x7f1003f1;

public static int record_stop_circle=0x7f1003f2;

public static int record_success=0x7f1003f3;

public static int refresh=0x7f1003f4;

public static int reg_protocol_default=0x7f1003f5;

public static int reg_protocol_select=0x7f1003f6;

public static int reload=0x7f1003f7;

public static int remind_week_n=0x7f1003f8;

public static int remind_week_y=0x7f1003f9;

public static int remote_close=0x7f1003fa;

public static int replace=0x7f1003fb;

public static int report_a_bug=0x7f1003fc;

public static int reset=0x7f1003fd;

public static int result_progress_down=0x7f1003fe;

public static int result_progress_up=0x7f1003ff;

public static int result_tag_finished=0x7f100400;

public static int result_tag_vip=0x7f100401;

public static int review2=0x7f100402;

public static int review_bg=0x7f100403;

public static int review_n=0x7f100404;

public static int review_word_bg=0x7f100405;

public static int right_theme=0x7f100406;

public static int role_ai=0x7f100407;

public static int role_user=0x7f100408;

public static int room_add=0x7f100409;

public static int rotation=0x7f10040a;

public static int rule_close=0x7f10040b;

public static int rule_head=0x7f10040c;

public static int sanjiao_right=0x7f10040d;

public static int sanjiao_white=0x7f10040e;

public static int save_and_quit=0x7f10040f;

public static int say=0x7f100410;

public static int scene=0x7f100411;

public static int scene2=0x7f100412;

public static int scene_bg=0x7f100413;

public static int scene_tag=0x7f100414;

public static int score_tag=0x7f100415;

public static int score_tag2=0x7f100416;

public static int scroll_down=0x7f100417;

public static int search=0x7f100418;

public static int search2=0x7f100419;

public static int search_clear=0x7f10041a;

public static int search_close=0x7f10041b;

public static int search_empty=0x7f10041c;

public static int search_white=0x7f10041d;

public static int seek_bar_tag=0x7f10041e;

public static int select_account_right=0x7f10041f;

public static int select_all_n=0x7f100420;

public static int select_all_y=0x7f100421;

public static int select_n=0x7f100422;

public static int select_y=0x7f100423;

public static int send_gift_num=0x7f100424;

public static int send_gift_num_left=0x7f100425;

public static int sending=0x7f100426;

public static int session_im_item_del=0x7f100427;

public static int session_im_item_notice=0x7f100428;

public static int session_im_item_notice_n=0x7f100429;

public static int session_im_item_notice_y=0x7f10042a;

public static int session_im_item_top_n=0x7f10042b;

public static int session_im_item_top_y=0x7f10042c;

public static int session_report_n=0x7f10042d;

public static int session_report_y=0x7f10042e;

public static int setting_cache=0x7f10042f;

public static int setting_icon_audio=0x7f100430;

public static int setting_icon_auto_play=0x7f100431;

public static int setting_icon_bluetooth=0x7f100432;

public static int setting_icon_first_show_tr=0x7f100433;

public static int setting_icon_night_item=0x7f100434;

public static int setting_icon_pinyin=0x7f100435;

public static int setting_icon_play_item=0x7f100436;

public static int setting_icon_score=0x7f100437;

public static int setting_icon_speed=0x7f100438;

public static int setting_icon_tr=0x7f100439;

public static int setting_loading=0x7f10043a;

public static int setting_message=0x7f10043b;

public static int setting_message_black=0x7f10043c;

public static int setting_message_white=0x7f10043d;

public static int setting_network=0x7f10043e;

public static int setting_version=0x7f10043f;

/**
 * sex_1 and sex_2 are 0x7f100440 and 0x7f100441, so a value of 1 or 2 maps to 0x7f10043f + value.
 */
public static int sex_1=0x7f100440;

public static int sex_2=0x7f100441;

public static int share=0x7f100442;

public static int share1=0x7f100443;

public static int share_ai=0x7f100444;

public static int share_android_level=0x7f100445;

public static int share_appstore=0x7f100446;

public static int share_bj=0x7f100447;

public static int share_googleplay=0x7f100448;

public static int share_grammar=0x7f100449;

public static int share_head=0x7f10044a;

public static int share_icon=0x7f10044b;

public static int share_icon_dialog=0x7f10044c;

public static int share_image=0x7f10044d;

/**
 * The thirteen share_image_invite fields run from _de at 0x7f10044e to _zh at 0x7f10045a, sorted
 * by suffix. share_image_ja (0x7f10045b) comes after the whole invite set, not beside
 * share_image_invite_ja.
 */
public static int share_image_invite_de=0x7f10044e;

public static int share_image_invite_en=0x7f10044f;

public static int share_image_invite_es=0x7f100450;

public static int share_image_invite_fr=0x7f100451;

public static int share_image_invite_in=0x7f100452;

public static int share_image_invite_it=0x7f100453;

public static int share_image_invite_ja=0x7f100454;

public static int share_image_invite_ko=0x7f100455;

public static int share_image_invite_pt=0x7f100456;

public static int share_image_invite_ru=0x7f100457;

public static int share_image_invite_th=0x7f100458;

public static int share_image_invite_vi=0x7f100459;

public static int share_image_invite_zh=0x7f10045a;

public static int share_image_ja=0x7f10045b;

public static int share_kewen=0x7f10045c;

public static int share_qr=0x7f10045d;

public static int share_theme=0x7f10045e;

/**
 * shield, shield_1, shield_2 and shield_3 are 0x7f10045f to 0x7f100462, so shield_N is shield + N
 * for N from 1 to 3.
 */
public static int shield=0x7f10045f;

public static int shield_1=0x7f100460;

public static int shield_2=0x7f100461;

public static int shield_3=0x7f100462;

public static int shield_blue=0x7f100463;

public static int shield_coin=0x7f100464;

public static int shield_coin2=0x7f100465;

public static int shield_gray=0x7f100466;

public static int show_n=0x7f100467;

public static int show_y=0x7f100468;

public static int sort=0x7f100469;

public static int sparring=0x7f10046a;

public static int sparring_history=0x7f10046b;

/**
 * sparring_result1..4 take 0x7f10046c to 0x7f10046f.
 */
public static int sparring_result1=0x7f10046c;

public static int sparring_result2=0x7f10046d;

public static int sparring_result3=0x7f10046e;

public static int sparring_result4=0x7f10046f;

public static int sparring_sentence=0x7f100470;

public static int sparring_star_n=0x7f100471;

public static int sparring_star_y=0x7f100472;

public static int sparring_suggest_detail=0x7f100473;

public static int sparring_text_delete=0x7f100474;

public static int sparring_text_send=0x7f100475;

public static int sparring_tips_refresh=0x7f100476;

public static int split_evaluation=0x7f100477;

/**
 * star (0x7f100478), star1 (0x7f100479) and star_1 (0x7f10047a) are three different fields, one
 * apart. star_1 through star_8 then run to 0x7f100481, so star1 and star_1 are easy to confuse but
 * never share a value.
 */
public static int star=0x7f100478;

public static int star1=0x7f100479;

public static int star_1=0x7f10047a;

public static int star_2=0x7f10047b;

public static int star_3=0x7f10047c;

public static int star_4=0x7f10047d;

public static int star_5=0x7f10047e;

public static int star_6=0x7f10047f;

public static int star_7=0x7f100480;

public static int star_8=0x7f100481;

public static int star_bg=0x7f100482;

public static int star_bg_pad=0x7f100483;

/**
 * The five suffixes jg, jh, jj, jxnl and shk repeat in the same order for star_bottom (from
 * 0x7f100484), star_top (from 0x7f100490) and star_txt (from 0x7f100495). The top set is twelve
 * above the bottom set but the txt set only five above the top set, so no single offset converts
 * between them.
 */
public static int star_bottom_jg=0x7f100484;

public static int star_bottom_jh=0x7f100485;

public static int star_bottom_jj=0x7f100486;

public static int star_bottom_jxnl=0x7f100487;

public static int star_bottom_shk=0x7f100488;

public static int star_card=0x7f100489;

public static int star_card_type_bg=0x7f10048a;

public static int star_center=0x7f10048b;

public static int star_left=0x7f10048c;

/**
 * star_n is 0x7f10048d and star_y is 0x7f10049a, thirteen apart, with star_num, star_right and the
 * star_top and star_txt sets between them.
 */
public static int star_n=0x7f10048d;

public static int star_num=0x7f10048e;

public static int star_right=0x7f10048f;

public static int star_top_jg=0x7f100490;

public static int star_top_jh=0x7f100491;

public static int star_top_jj=0x7f100492;

public static int star_top_jxnl=0x7f100493;

public static int star_top_shk=0x7f100494;

public static int star_txt_jg=0x7f100495;

public static int star_txt_jh=0x7f100496;

public static int star_txt_jj=0x7f100497;

public static int star_txt_jxnl=0x7f100498;

public static int star_txt_shk=0x7f100499;

public static int star_y=0x7f10049a;

public static int start_login_down=0x7f10049b;

public static int start_login_down2=0x7f10049c;

public static int start_now=0x7f10049d;

public static int study_empty=0x7f10049e;

public static int study_n=0x7f10049f;

public static int study_time_right=0x7f1004a0;

public static int sun=0x7f1004a1;

public static int super_chinese=0x7f1004a2;

public static int cylazo_chao=0x7f1004a3;

public static int cylazo_chao_ja=0x7f1004a4;

public static int cylazo_share=0x7f1004a5;

public static int switch_topic=0x7f1004a6;

/**
 * t_1..t_4 are 0x7f1004a7 to 0x7f1004aa.
 */
public static int t_1=0x7f1004a7;

public static int t_2=0x7f1004a8;

public static int t_3=0x7f1004a9;

public static int t_4=0x7f1004aa;

public static int tag_blue=0x7f1004ab;

public static int tag_item_icon0=0x7f1004ac;

public static int tag_item_icon1=0x7f1004ad;

public static int tag_more=0x7f1004ae;

public static int tag_n=0x7f1004af;

public static int tag_y=0x7f1004b0;

public static int talk_avatar_photo=0x7f1004b1;

public static int talk_avatar_select=0x7f1004b2;

public static int talk_back=0x7f1004b3;

public static int talk_bj=0x7f1004b4;

public static int talk_chat_add=0x7f1004b5;

public static int talk_chat_gift=0x7f1004b6;

public static int talk_chat_photo1=0x7f1004b7;

public static int talk_chat_photo2=0x7f1004b8;

public static int talk_chat_send_n=0x7f1004b9;

public static int talk_chat_send_y=0x7f1004ba;

public static int talk_chat_tr=0x7f1004bb;

public static int talk_dialog_bg=0x7f1004bc;

public static int talk_division_empty=0x7f1004bd;

public static int talk_follow_add=0x7f1004be;

public static int talk_follow_avatar=0x7f1004bf;

public static int talk_follow_bg=0x7f1004c0;

public static int talk_follow_bg_vip=0x7f1004c1;

public static int talk_follow_each=0x7f1004c2;

public static int talk_follow_report=0x7f1004c3;

public static int talk_follow_sex1=0x7f1004c4;

public static int talk_follow_sex2=0x7f1004c5;

public static int talk_follow_tag=0x7f1004c6;

public static int talk_follow_vip=0x7f1004c7;

public static int talk_gift=0x7f1004c8;

public static int talk_guide_random=0x7f1004c9;

public static int talk_guide_topic=0x7f1004ca;

public static int talk_guide_word=0x7f1004cb;

public static int talk_latter=0x7f1004cc;

public static int talk_latter_bg=0x7f1004cd;

public static int talk_latter_btn=0x7f1004ce;

public static int talk_latter_hand=0x7f1004cf;

public static int talk_latter_logo=0x7f1004d0;

public static int talk_list_hot=0x7f1004d1;

public static int talk_list_topic=0x7f1004d2;

public static int talk_list_word=0x7f1004d3;

public static int talk_match_bg=0x7f1004d4;

public static int talk_max_no_wifi=0x7f1004d5;

public static int talk_max_record_close=0x7f1004d6;

public static int talk_max_select=0x7f1004d7;

public static int talk_message=0x7f1004d8;

public static int talk_message_im=0x7f1004d9;

public static int talk_message_list_empty=0x7f1004da;

public static int talk_message_tr=0x7f1004db;

public static int talk_msg_bg=0x7f1004dc;

public static int talk_msg_close=0x7f1004dd;

public static int talk_n=0x7f1004de;

public static int talk_record=0x7f1004df;

public static int talk_record_audio_del=0x7f1004e0;

public static int talk_record_close=0x7f1004e1;

public static int talk_record_del=0x7f1004e2;

public static int talk_record_ing=0x7f1004e3;

public static int talk_record_play=0x7f1004e4;

public static int talk_record_play_stop=0x7f1004e5;

public static int talk_record_save=0x7f1004e6;

public static int talk_record_start=0x7f1004e7;

public static int talk_refresh_header=0x7f1004e8;

public static int talk_refresh_tag=0x7f1004e9;

public static int talk_respondent=0x7f1004ea;

public static int talk_send_message=0x7f1004eb;

public static int talk_session=0x7f1004ec;

public static int talk_session_clear=0x7f1004ed;

public static int talk_session_comment=0x7f1004ee;

public static int talk_session_follow=0x7f1004ef;

public static int talk_session_gift=0x7f1004f0;

public static int talk_session_system=0x7f1004f1;

public static int talk_session_zan=0x7f1004f2;

public static int talk_time=0x7f1004f3;

public static int talk_tips=0x7f1004f4;

public static int talk_tips_tag=0x7f1004f5;

public static int talk_topic_bg=0x7f1004f6;

public static int talk_topic_list_bg=0x7f1004f7;

public static int talk_topic_list_user=0x7f1004f8;

public static int talk_watch_list_left=0x7f1004f9;

public static int talk_watch_list_right=0x7f1004fa;

public static int talk_word_bg=0x7f1004fb;

public static int target=0x7f1004fc;

public static int target_current=0x7f1004fd;

public static int target_drag=0x7f1004fe;

public static int target_target=0x7f1004ff;

public static int task_time=0x7f100500;

public static int task_time2=0x7f100501;

public static int task_tips=0x7f100502;

public static int time=0x7f100503;

public static int time3=0x7f100504;

public static int time_left_tag=0x7f100505;

public static int time_red=0x7f100506;

public static int timeleft=0x7f100507;

public static int tips=0x7f100508;

public static int tips1=0x7f100509;

public static int tips_bg=0x7f10050a;

public static int tips_hint=0x7f10050b;

public static int tips_hint1=0x7f10050c;

public static int tips_theme=0x7f10050d;

public static int title_page_grammar=0x7f10050e;

public static int title_page_grammar_bottom=0x7f10050f;

public static int title_page_kewen=0x7f100510;

public static int title_page_kewen_bottom=0x7f100511;

public static int title_page_test=0x7f100512;

public static int title_page_test_bottom=0x7f100513;

public static int title_page_word2=0x7f100514;

public static int title_page_word_bottom=0x7f100515;

public static int toast_close=0x7f100516;

/**
 * Each toneN group has three fields (toneN, toneN_error, toneN_success), so toneN is 0x7f100517 +
 * 3*(N-1); tone4 is 0x7f100520, and toneN_success is toneN + 2.
 */
public static int tone1=0x7f100517;

public static int tone1_error=0x7f100518;

public static int tone1_success=0x7f100519;

public static int tone2=0x7f10051a;

public static int tone2_error=0x7f10051b;

public static int tone2_success=0x7f10051c;

public static int tone3=0x7f10051d;

public static int tone3_error=0x7f10051e;

public static int tone3_success=0x7f10051f;

public static int tone4=0x7f100520;

public static int tone4_error=0x7f100521;

public static int tone4_success=0x7f100522;

/**
 * tone_1..tone_4 (0x7f100523 to 0x7f100526) are separate fields from tone1..tone4, six values
 * above tone4, so the underscore matters when choosing a field.
 */
public static int tone_1=0x7f100523;

public static int tone_2=0x7f100524;

public static int tone_3=0x7f100525;

public static int tone_4=0x7f100526;

public static int top_hint=0x7f100527;

public static int top_hint1=0x7f100528;

public static int topic_bg=0x7f100529;

public static int tr=0x7f10052a;

public static int tr_ai=0x7f10052b;

public static int tr_line_tag=0x7f10052c;

/**
 * tr_n is 0x7f10052d and tr_y is 0x7f100531, four apart, because tr_tips_close and the two
 * tr_white_alpha fields lie between them.
 */
public static int tr_n=0x7f10052d;

public static int tr_tips_close=0x7f10052e;

public static int tr_white_alpha_n=0x7f10052f;

public static int tr_white_alpha_y=0x7f100530;

public static int tr_y=0x7f100531;

public static int tr_zh=0x7f100532;

public static int translation_icon=0x7f100533;

public static int translation_tag=0x7f100534;

public static int treasure_bg=0x7f100535;

public static int try_finished_tag=0x7f100536;

public static int try_icon=0x7f100537;

public static int tx_help=0x7f100538;

public static int unit_book=0x7f100539;

public static int unit_down_ing=0x7f10053a;

public static int unit_down_ing_white=0x7f10053b;

public static int unit_down_no=0x7f10053c;

public static int unit_down_no_plus=0x7f10053d;

public static int unit_down_yes=0x7f10053e;

public static int unit_user_tag=0x7f10053f;

public static int up=0x7f100540;

public static int up_chao=0x7f100541;

public static int update_app=0x7f100542;

public static int user_data_edit_black=0x7f100543;

public static int user_data_edit_white=0x7f100544;

public static int user_data_gift=0x7f100545;

public static int user_data_jg_img_v2=0x7f100546;

public static int user_data_jh_img_v2=0x7f100547;

public static int user_data_jj_img_v2=0x7f100548;

public static int user_data_more_black=0x7f100549;

public static int user_data_more_white=0x7f10054a;

public static int user_data_sk_img_v2=0x7f10054b;

public static int user_data_vip3=0x7f10054c;

public static int user_status_point_online=0x7f10054d;

public static int user_status_point_topic=0x7f10054e;

public static int user_status_point_word=0x7f10054f;

public static int user_status_tag_topic=0x7f100550;

public static int user_status_tag_word=0x7f100551;

public static int verify_bg=0x7f100552;

public static int version_update=0x7f100553;

public static int video_play_bg_line=0x7f100554;

public static int video_repeat_close=0x7f100555;

public static int video_repeat_open=0x7f100556;

public static int video_start=0x7f100557;

public static int video_stop=0x7f100558;

public static int views_num=0x7f100559;

public static int vip=0x7f10055a;

public static int vip3=0x7f10055b;

public static int vip_action_banner=0x7f10055c;

public static int vip_bottom_bg=0x7f10055d;

public static int vip_detail_guide_discount=0x7f10055e;

public static int vip_detail_guide_tag=0x7f10055f;

public static int vip_detail_top_right=0x7f100560;

public static int vip_hot_2=0x7f100561;

public static int vip_lesson=0x7f100562;

public static int vip_limit_tag=0x7f100563;

public static int vip_logo=0x7f100564;

public static int vip_main_icon=0x7f100565;

public static int vip_main_item_title=0x7f100566;

public static int vip_monkey=0x7f100567;

public static int vip_no=0x7f100568;

public static int vip_page=0x7f100569;

/**
 * vip_page (0x7f100569), vip_page_1 and vip_page_2 (0x7f10056a and 0x7f10056b) and
 * vip_page_level1..3 (0x7f10056c to 0x7f10056e) form one continuous run.
 */
public static int vip_page_1=0x7f10056a;

public static int vip_page_2=0x7f10056b;

public static int vip_page_level1=0x7f10056c;

public static int vip_page_level2=0x7f10056d;

public static int vip_page_level3=0x7f10056e;

public static int vip_plan_add=0x7f10056f;

public static int vip_plan_box_bottom=0x7f100570;

public static int vip_plan_box_top=0x7f100571;

public static int vip_plan_equity=0x7f100572;

public static int vip_plan_equity_tag_default=0x7f100573;

public static int vip_plan_equity_tag_no=0x7f100574;

public static int vip_plan_equity_tag_vip=0x7f100575;

public static int vip_plan_equity_tag_vs=0x7f100576;

public static int vip_plan_student_level_up=0x7f100577;

public static int vip_plan_student_top=0x7f100578;

public static int vip_plan_title=0x7f100579;

public static int vip_progress_tag=0x7f10057a;

public static int vip_s_n=0x7f10057b;

public static int vip_s_y=0x7f10057c;

public static int vip_service_n=0x7f10057d;

public static int vip_service_y=0x7f10057e;

public static int vip_small=0x7f10057f;

public static int vip_table_tag=0x7f100580;

public static int vip_table_tag2=0x7f100581;

public static int vip_tag=0x7f100582;

public static int vip_time_bg=0x7f100583;

public static int vip_time_bg2=0x7f100584;

public static int vip_time_circle=0x7f100585;

public static int vip_time_circle2=0x7f100586;

public static int vip_time_close=0x7f100587;

public static int vip_time_off=0x7f100588;

public static int vip_tips_logo=0x7f100589;

public static int vip_tips_tag=0x7f10058a;

public static int vip_up=0x7f10058b;

public static int vip_user=0x7f10058c;

public static int vip_yes=0x7f10058d;

public static int visitor=0x7f10058e;

public static int voc_item_accuracy=0x7f10058f;

public static int voc_item_coin=0x7f100590;

public static int voc_item_exp=0x7f100591;

public static int voc_item_exr=0x7f100592;

public static int vocabulary=0x7f100593;

public static int vocabulary_book=0x7f100594;

public static int volume_n=0x7f100595;

public static int volume_y=0x7f100596;

public static int wallet_bg=0x7f100597;

public static int webview_close=0x7f100598;

public static int welcome_bg=0x7f100599;

public static int welcome_chao_night_bg=0x7f10059a;

public static int welcome_monkey=0x7f10059b;

public static int welcome_peakchinese=0x7f10059c;

public static int welcome_cylazo=0x7f10059d;

public static int what=0x7f10059e;

public static int widget_clock=0x7f10059f;

public static int widget_fire_n=0x7f1005a0;

public static int widget_fire_y=0x7f1005a1;

/**
 * widget_n_10_12 to widget_n_23_24 take 0x7f1005a2 to 0x7f1005aa in name order, which puts the
 * 10-to-24 ranges first. Code choosing among them must test the ranges in its own order and read
 * the field by name.
 */
public static int widget_n_10_12=0x7f1005a2;

public static int widget_n_12_14=0x7f1005a3;

public static int widget_n_14_16=0x7f1005a4;

public static int widget_n_16_18=0x7f1005a5;

public static int widget_n_18_20=0x7f1005a6;

public static int widget_n_20_21=0x7f1005a7;

public static int widget_n_21_22=0x7f1005a8;

public static int widget_n_22_23=0x7f1005a9;

public static int widget_n_23_24=0x7f1005aa;

/**
 * widget_n_6_8 (0x7f1005ab) and widget_n_8_10 (0x7f1005ac) come after widget_n_23_24 because their
 * names sort after the two-digit ones.
 */
public static int widget_n_6_8=0x7f1005ab;

public static int widget_n_8_10=0x7f1005ac;

public static int widget_sleep=0x7f1005ad;

public static int widget_warn=0x7f1005ae;

/**
 * widget_y_18_6_1..5 are 0x7f1005af to 0x7f1005b3, and widget_y_6_18_1..5 follow at 0x7f1005b4 to
 * 0x7f1005b8. Matching members of the two sets are five apart.
 */
public static int widget_y_18_6_1=0x7f1005af;

public static int widget_y_18_6_2=0x7f1005b0;

public static int widget_y_18_6_3=0x7f1005b1;

public static int widget_y_18_6_4=0x7f1005b2;

public static int widget_y_18_6_5=0x7f1005b3;

public static int widget_y_6_18_1=0x7f1005b4;

public static int widget_y_6_18_2=0x7f1005b5;

public static int widget_y_6_18_3=0x7f1005b6;

public static int widget_y_6_18_4=0x7f1005b7;

public static int widget_y_6_18_5=0x7f1005b8;

public static int word_dev=0x7f1005b9;

public static int word_record=0x7f1005ba;

public static int word_record_down=0x7f1005bb;

public static int word_review_write=0x7f1005bc;

/**
 * write_1 and write_2 are 0x7f1005bd and 0x7f1005be. write_play, write_play_1 and write_play_2
 * (0x7f1005c0 to 0x7f1005c2) and write_view_1 and _2 (0x7f1005c5 and 0x7f1005c6) are separate
 * short runs.
 */
public static int write_1=0x7f1005bd;

public static int write_2=0x7f1005be;

public static int write_hint=0x7f1005bf;

public static int write_play=0x7f1005c0;

public static int write_play_1=0x7f1005c1;

public static int write_play_2=0x7f1005c2;

public static int write_show=0x7f1005c3;

public static int write_start=0x7f1005c4;

public static int write_view_1=0x7f1005c5;

public static int write_view_2=0x7f1005c6;

/**
 * The xsd names cover 0 to 4, 10 to 14, 20 to 24, 30 to 34 and 40 to 44, ordered by name. xsd_0 is
 * 0x7f1005c7, xsd_1 is 0x7f1005c8 and xsd_10 is 0x7f1005c9, so the number in the name is not an
 * offset from xsd_0.
 */
public static int xsd_0=0x7f1005c7;

public static int xsd_1=0x7f1005c8;

public static int xsd_10=0x7f1005c9;

public static int xsd_11=0x7f1005ca;

public static int xsd_12=0x7f1005cb;

public static int xsd_13=0x7f1005cc;

public static int xsd_14=0x7f1005cd;

/**
 * xsd_2 is 0x7f1005ce, seven above xsd_0 because xsd_1 and xsd_10 to xsd_14 come first. xsd_20 is
 * then one above xsd_2, and the same pattern repeats at xsd_3 (0x7f1005d4) and xsd_4 (0x7f1005da).
 */
public static int xsd_2=0x7f1005ce;

public static int xsd_20=0x7f1005cf;

public static int xsd_21=0x7f1005d0;

public static int xsd_22=0x7f1005d1;

public static int xsd_23=0x7f1005d2;

public static int xsd_24=0x7f1005d3;

public static int xsd_3=0x7f1005d4;

public static int xsd_30=0x7f1005d5;

public static int xsd_31=0x7f1005d6;

public static int xsd_32=0x7f1005d7;

public static int xsd_33=0x7f1005d8;

public static int xsd_34=0x7f1005d9;

public static int xsd_4=0x7f1005da;

public static int xsd_40=0x7f1005db;

public static int xsd_41=0x7f1005dc;

public static int xsd_42=0x7f1005dd;

public static int xsd_43=0x7f1005de;

public static int xsd_44=0x7f1005df;

public static int zan1=0x7f1005e0;

public static int zan2=0x7f1005e1;

/**
 * zan_ai_1, zan_ai_1_y, zan_ai_2 and zan_ai_2_n are 0x7f1005e2 to 0x7f1005e5. The zan_ai_lesson
 * set repeats that suffix pattern four values higher, from 0x7f1005e6 to 0x7f1005e9.
 */
public static int zan_ai_1=0x7f1005e2;

public static int zan_ai_1_y=0x7f1005e3;

public static int zan_ai_2=0x7f1005e4;

public static int zan_ai_2_n=0x7f1005e5;

public static int zan_ai_lesson_1=0x7f1005e6;

public static int zan_ai_lesson_1_y=0x7f1005e7;

public static int zan_ai_lesson_2=0x7f1005e8;

public static int zan_ai_lesson_2_n=0x7f1005e9;

public static int zan_list=0x7f1005ea;

public static int zct_tips_icon1=0x7f1005eb;

public static int zct_tips_icon2=0x7f1005ec;

/**
 * zct_tips_tag holds the highest value, 0x7f1005ed. Because that is below 0x7fffffff and the table
 * starts at 0x7f100000, every field holds a positive int and none is zero.
 */
public static int zct_tips_tag=0x7f1005ed;

/**
 * The private constructor stops instances from being created; together with the final class, the
 * static fields are the only way to use this type.
 */
private R$mipmap(){}

}
