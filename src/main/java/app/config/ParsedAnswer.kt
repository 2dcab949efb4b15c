/*
 * Pairs punctuation-free text with the marks taken out of it.
 */
package app.config

data class ParsedAnswer(
    val content: String,
    val punctuationPoints: ArrayList<NormalizedChar>
) {
    val parts: ArrayList<NormalizedChar> get() = punctuationPoints
}
