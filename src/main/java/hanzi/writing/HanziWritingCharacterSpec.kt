package hanzi.writing

/**
 * Input for one writing exercise; pinyin, stroke JSON and autoplay may be absent.
 */
data class HanziWritingCharacterSpec(
    val symbol: String,
    val pinyin: String?,
    val dataJson: String?,
    val autoplay: Int?,
    /** The stroke the board starts at. */
    val startStroke: Int = 0,
)
