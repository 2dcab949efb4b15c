/*
 * Strips punctuation and invisible characters from an answer string, first mapping full-width
 * Chinese marks to ASCII, and records each removed mark with its position in the stripped text.
 */
package app.config

object PunctuationParser {
    val PUNCTUATION_REGEX = Regex("""\p{P}""")

    fun parse(raw: String): ParsedAnswer = parseAnswer(raw)

    fun parseAnswer(raw: String): ParsedAnswer {
        val builder = StringBuilder()
        val punctuationPoints = arrayListOf<NormalizedChar>()
        raw.forEach { ch ->
            val normalizedChar = when (ch) {
                '。','．' -> '.'
                '，' -> ','
                '！' -> '!'
                '？' -> '?'
                '：' -> ':'
                '；' -> ';'
                else -> ch
            }
            // Whitespace, zero-width spaces and byte order marks are dropped without any record.
            if (!normalizedChar.isWhitespace() && normalizedChar != '\u200B'&& normalizedChar != '\uFEFF') {
                if (normalizedChar.toString().matches(PUNCTUATION_REGEX)) {
                    // The position is the count of kept characters so far: "好，吗？" gives content
                    // "好吗" with ',' at 1 and '?' at 2.
                    val size = builder.length
                    punctuationPoints.add(NormalizedChar(size, normalizedChar))
                } else {
                    builder.append(normalizedChar)
                }
            }
        }
        val content: String = builder.toString()
        return ParsedAnswer(content, punctuationPoints)
    }

}
