/*
 * One token of a sentence: either a line break, or text with its pinyin and color.
 */
package com.cylazo.course.adapter

class SentenceSegment(
    val lineBreak: Boolean,
    val text: String,
    val pinyin: String,
    val color: String,
    val index: Int,
    val id: String,
    val sentence: String,
    val colorPinyin: Boolean
)
