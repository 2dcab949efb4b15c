/*
 * Checks that applying each pair in PinyinToneMap.toneMap removes tone marks in either case and
 * writes ü as v.
 */
package com.cylazo.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PinyinToneMapTest {
    /** Replaces every toned vowel, as the sorting exercise does before comparing answers. */
    private fun plain(pinyin: String): String {
        var text = pinyin
        for ((key, value) in PinyinToneMap.toneMap) {
            // The map's entries are untyped, so each key and value is cast to String before
            // replacing.
            text = text.replace(key as String, value as String)
        }
        return text
    }

    @Test
    fun tonesAreStrippedInEveryCase() {
        assertEquals("Ni hao, wo shi xuesheng", plain("Nǐ hǎo, wǒ shì xuéshēng"))
        assertEquals("A E I O U", plain("Ā É Ǐ Ò Ù"))
    }

    @Test
    fun umlautVowelsBecomeV() {
        assertEquals("lv nv", plain("lǜ nǚ"))
        assertEquals("LV", plain("LǙ"))
        assertEquals("lu", plain("lù"))
    }
}
