/*
 * Turns regex matches into HTML: type 0 strips surrounding ** and wraps in bold tags; type 1 bolds
 * trimmed group one and adds a break; other types keep the match.
 */
package app.ui3

import kotlin.text.MatchResult

class RegexMatchMapper(private val regexType: Int) : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence {
        return when (regexType) {
            0 -> "<bold>${matchResult.value.removeSurrounding("**")}</bold>"
            1 -> "<bold>${matchResult.groupValues[1].trim()}</bold><br/>"
            else -> matchResult.value
        }
    }
}
