package com.cylazo.model

import java.io.Serializable

/**
 * 中英,多语言的文字的评估报告
 */
data class SegmentedEvaluation(
    val text: String? = null,
    val pinyin: String? = null,
    val text_chivox: String? = null
):Serializable
