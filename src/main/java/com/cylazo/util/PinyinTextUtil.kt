package com.cylazo.util

/**
 * Pinyin for the speech engine: each space-separated syllable with tone marks becomes plain
 * letters and its tone number ("nǐ hǎo" -> "ni3 hao3"); ü becomes v. Numbered syllables pass as
 * they are.
 */
object PinyinTextUtil {

    private const val MARKED = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ"
    private const val PLAIN = "aeiouv"

    @JvmStatic
    fun convert(text: String): String = text.split(" ").joinToString(" ") { convertSyllable(it) }

    private fun convertSyllable(syllable: String): String {
        var tone = 0
        val sb = StringBuilder()
        for (ch in syllable) {
            val index = MARKED.indexOf(ch)
            when {
                index >= 0 -> {
                    sb.append(PLAIN[index / 4])
                    tone = index % 4 + 1
                }
                ch == 'ü' -> sb.append('v')
                else -> sb.append(ch)
            }
        }
        if (tone > 0 && (sb.isEmpty() || !sb.last().isDigit())) {
            sb.append(tone)
        }
        return sb.toString()
    }
}
