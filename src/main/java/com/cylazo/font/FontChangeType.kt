package com.cylazo.font

/** What a font change touches: the scale, the pinyin colour, or both. */
enum class FontChangeType {
    SCALE, COLOR_PINYIN, ALL
}
