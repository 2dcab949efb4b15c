/*
 * Lists the layout variants a hanzi writing grid can take.
 */
package com.cylazo.learning.hanzi.core

enum class HanziWritingGridStyle {
    STANDARD,
    ECNU_WORD,
    CHARACTER_DETAIL
}
