package hanzi.writing

import com.cylazo.talk.adapter.StrokeLengthInitializer

/**
 * One stroke's outline path and median points; index gives its position in the character.
 */
data class HanziStrokeData(
    val pathData: String,
    val median: List<HanziPoint>,
    val index: Int,
) {
    /** Stroke length, computed once on first use. */
    val length: Float by lazy { StrokeLengthInitializer(this, 11).invoke() as Float }
}
