package mainview

/** One home-menu picture: its drawable and its width, height and start margin in pixels. */
data class LayoutInfo(val resId: Int, val width: Int, val height: Int, val marginStart: Int)
