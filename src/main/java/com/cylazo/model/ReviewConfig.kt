/*
 * Serializable group of mutable review settings; every field is nullable and has a default, so a
 * no-argument call yields these values.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Paired minimum and maximum counts are stored as given, with no check on their order.
 */
data class ReviewConfig(
        var exp_start_discount_times: Int? = 3,
        var max_exp: Int? = 500,
        var review_num: Int? = 15,
        var exr_param: Double? = 0.0,
        var level_param: Double? = 0.0,
        var min_word_review_num: Int? = 5,
        var max_word_review_num: Int? = 30,
        var min_grammar_review_num: Int? = 1,
        var max_grammar_review_num: Int? = 5,
        var max_combo_num: Double? = 20.0,
        var coin:Double? = 0.0,
        var coinx:Double? = 0.0
):Serializable
