package app.config

/**
 * A punctuation mark taken out of an answer: its offset into the stripped content and the mark,
 * with full-width marks already turned into ASCII.
 */
data class NormalizedChar(
    val offset: Int,
    val char: Char
)
