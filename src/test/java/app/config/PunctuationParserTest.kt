package app.config

import org.junit.Assert.assertEquals
import org.junit.Test

class PunctuationParserTest {

    @Test
    fun fullWidthMarksBecomeAsciiPointsAtTheirOffsetInTheStrippedAnswer() {
        val parsed = PunctuationParser.parseAnswer("你 好，\u200B吗？")

        assertEquals("你好吗", parsed.content)
        // Spaces and the zero-width space are dropped without moving the offsets.
        assertEquals(listOf(NormalizedChar(2, ','), NormalizedChar(3, '?')), parsed.punctuationPoints)
    }
}
