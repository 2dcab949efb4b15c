package com.cylazo.font

/** The five font scale steps; [value] is what the "fontSize" preference stores. */
enum class FontScaleLevel(val value: Float) {
    L1(1.0f), L2(1.1f), L3(1.2f), L4(1.3f), L5(1.4f)
}
