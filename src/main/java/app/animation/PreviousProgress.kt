package app.animation

/**
 * Result of the last processed column; the update loop reads back only progress from it.
 */
data class PreviousProgress(
    val currentIndex:Int, // 最接近的字符索引
    val offsetPercentage:Double, // 当前字符offset 百分比
    val progress:Double, // 当前 progress
    val currentChar:Char, // 将要显示的字符
    val currentWidth:Float
)
