/*
 * Looks up a text size for each pairing of a display role and a scale level. sizesByRole holds one
 * inner map per role, with one size for each of the five levels L1 through L5. uniformSizes builds
 * those inner maps for roles whose size stays fixed across levels. getFontSize is the only reader
 * shown: it checks the role first, then the level, and returns 16f when either lookup misses. The
 * whole table is built once, when the object is first initialized, and is read-only after that.
 */
package app.font

import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel

/**
 * Lookup table for font sizes at each role and level combination.
 */
object FontSizeTable {
    @JvmField
    val sizesByRole: Map<FontRole, Map<FontScaleLevel, Float>> = mapOf(
        // Pinyin & Text Core Roles
        FontRole.SUBJECT to mapOf(
            FontScaleLevel.L1 to 18f, FontScaleLevel.L2 to 20f, FontScaleLevel.L3 to 22f,
            FontScaleLevel.L4 to 24f, FontScaleLevel.L5 to 26f,
        ),
        FontRole.PINYIN_SUBJECT to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 16f, FontScaleLevel.L3 to 17f,
            FontScaleLevel.L4 to 19f, FontScaleLevel.L5 to 21f,
        ),
        FontRole.PINYIN_SUBJECT_MAX to mapOf(
            FontScaleLevel.L1 to 16f, FontScaleLevel.L2 to 18f, FontScaleLevel.L3 to 20f,
            FontScaleLevel.L4 to 22f, FontScaleLevel.L5 to 24f,
        ),
        FontRole.TEXT_SUBJECT to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 24f, FontScaleLevel.L3 to 28f,
            FontScaleLevel.L4 to 32f, FontScaleLevel.L5 to 36f,
        ),
        FontRole.TEXT_SUBJECT_MAX to mapOf(
            FontScaleLevel.L1 to 28f, FontScaleLevel.L2 to 33f, FontScaleLevel.L3 to 39f,
            FontScaleLevel.L4 to 44f, FontScaleLevel.L5 to 50f,
        ),
        FontRole.PINYIN_OPTION to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 16f, FontScaleLevel.L3 to 17f,
            FontScaleLevel.L4 to 19f, FontScaleLevel.L5 to 21f,
        ),
        FontRole.TEXT_OPTION to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 24f, FontScaleLevel.L3 to 28f,
            FontScaleLevel.L4 to 32f, FontScaleLevel.L5 to 36f,
        ),
        FontRole.OPTION to mapOf(
            FontScaleLevel.L1 to 16f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.TRANSLATION to mapOf(
            FontScaleLevel.L1 to 15f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.PINYIN_SESSION to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 16f, FontScaleLevel.L3 to 17f,
            FontScaleLevel.L4 to 19f, FontScaleLevel.L5 to 21f,
        ),
        FontRole.TEXT_SESSION to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 22f, FontScaleLevel.L3 to 26f,
            FontScaleLevel.L4 to 28f, FontScaleLevel.L5 to 32f,
        ),
        FontRole.CLASS_LABEL to mapOf(
            FontScaleLevel.L1 to 13f, FontScaleLevel.L2 to 14f, FontScaleLevel.L3 to 15f,
            FontScaleLevel.L4 to 15f, FontScaleLevel.L5 to 15f,
        ),
        FontRole.TRANSITION_PAGE to mapOf(
            FontScaleLevel.L1 to 18f, FontScaleLevel.L2 to 18f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.EXPLAIN to mapOf(
            FontScaleLevel.L1 to 15f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.GRAMMAR_TYPE to mapOf(
            FontScaleLevel.L1 to 13f, FontScaleLevel.L2 to 14f, FontScaleLevel.L3 to 15f,
            FontScaleLevel.L4 to 15f, FontScaleLevel.L5 to 15f,
        ),
        FontRole.STRUCTURE to mapOf(
            FontScaleLevel.L1 to 15f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 18f, FontScaleLevel.L5 to 18f,
        ),
        // AI: 拼音 14, 汉字 20, 翻译 14
        FontRole.PINYIN_AI to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),
        FontRole.TEXT_AI to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 22f, FontScaleLevel.L3 to 24f,
            FontScaleLevel.L4 to 26f, FontScaleLevel.L5 to 28f,
        ),
        FontRole.TRANSLATION_AI to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),
        // 翻译练习: 18 起
        FontRole.TRANSLATION_EXERCISE_AI to mapOf(
            FontScaleLevel.L1 to 18f, FontScaleLevel.L2 to 18f, FontScaleLevel.L3 to 19f,
            FontScaleLevel.L4 to 20f, FontScaleLevel.L5 to 21f,
        ),

        // Discover2 Sentence Learning
        FontRole.PINYIN_DISCOVER2_SENTENCE to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),
        FontRole.TEXT_DISCOVER2_SENTENCE to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 22f, FontScaleLevel.L3 to 24f,
            FontScaleLevel.L4 to 26f, FontScaleLevel.L5 to 28f,
        ),

        // Discover2 Reading Quiz
        FontRole.PINYIN_DISCOVER2_READ_TOPIC to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),
        FontRole.TEXT_DISCOVER2_READ_TOPIC to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 22f, FontScaleLevel.L3 to 24f,
            FontScaleLevel.L4 to 26f, FontScaleLevel.L5 to 28f,
        ),
        FontRole.DISCOVER2_READ_TITLE to mapOf(
            FontScaleLevel.L1 to 15f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.DISCOVER2_READ_BODY to mapOf(
            FontScaleLevel.L1 to 15f, FontScaleLevel.L2 to 17f, FontScaleLevel.L3 to 18f,
            FontScaleLevel.L4 to 21f, FontScaleLevel.L5 to 22f,
        ),
        FontRole.PINYIN_DISCOVER2_READ_CARD to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),
        FontRole.TEXT_DISCOVER2_READ_CARD to mapOf(
            FontScaleLevel.L1 to 20f, FontScaleLevel.L2 to 22f, FontScaleLevel.L3 to 24f,
            FontScaleLevel.L4 to 26f, FontScaleLevel.L5 to 28f,
        ),
        FontRole.TRANSLATION_DISCOVER2_READ_CARD to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),

        // Discover2 Translation
        FontRole.TRANSLATION_DISCOVER2 to mapOf(
            FontScaleLevel.L1 to 14f, FontScaleLevel.L2 to 15f, FontScaleLevel.L3 to 16f,
            FontScaleLevel.L4 to 16f, FontScaleLevel.L5 to 17f,
        ),

        FontRole.DISCOVER2_OPERATION_TIP to uniformSizes(13f),
        FontRole.DISCOVER2_READ_SCENE_TOPIC to mapOf(
            FontScaleLevel.L1 to 18f, FontScaleLevel.L2 to 20f, FontScaleLevel.L3 to 22f,
            FontScaleLevel.L4 to 24f, FontScaleLevel.L5 to 26f,
        ),

        // Discover2 selected word (fixed)
        FontRole.TEXT_DISCOVER2_WORD_SELECTED to uniformSizes(56f),
    )

    /**
     * Maps each of the five levels to the same size, so uniformSizes(56f) gives 56f for L1 through
     * L5. It reads no fields, which is why sizesByRole's initializer can call it even though that
     * initializer runs before the object is fully built. If it read a property declared after
     * sizesByRole, that property would still be unset at that point. Only L1 through L5 are filled
     * in, so any other FontScaleLevel value would fall through to getFontSize's 16f default.
     */
    fun uniformSizes(size: Float) = mapOf(
        FontScaleLevel.L1 to size, FontScaleLevel.L2 to size,
        FontScaleLevel.L3 to size, FontScaleLevel.L4 to size,
        FontScaleLevel.L5 to size,
    )

    /**
     * Get font size for a role at a given level.
     * Falls back to 16f if the role or level is not found.
     */
    fun getFontSize(role: FontRole, level: FontScaleLevel): Float {
        // The lookup has two steps. The safe call returns null when the role has no row, and get
        // returns null when that row lacks the level; in both cases the elvis operator supplies
        // 16f. For example, OPTION at L4 gives 21f, while a role missing from the table gives 16f
        // whatever the level. The fallback value also appears as a real entry (OPTION at L1 is
        // 16f), so a caller cannot use a result of 16f to tell whether a role is missing.
        return sizesByRole[role]?.get(level) ?: 16f
    }
}
