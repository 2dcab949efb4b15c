/*
 * Pairs a character's symbol with the data for each of its strokes.
 */
package hanzi.writing

data class HanziCharacterData(
    val symbol: String,
    val strokes: List<HanziStrokeData>,
)
