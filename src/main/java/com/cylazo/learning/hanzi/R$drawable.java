/*
 * Holds six static int resource identifiers for grid drawables, three base names each paired with
 * a _night field; the private constructor prevents instances.
 */
package com.cylazo.learning.hanzi;

public final class R$drawable {
    public static int hanzi_writer_grid_character = 2131231264;
    public static int hanzi_writer_grid_character_night = 2131231265;
    public static int hanzi_writer_grid_ecnu_word = 2131231266;
    public static int hanzi_writer_grid_ecnu_word_night = 2131231267;
    public static int hanzi_writer_grid_word = 2131231268;
    public static int hanzi_writer_grid_word_night = 2131231269;

    private R$drawable() {
    }
}
