package com.cylazo.util

/** The lesson guide AI chat's box colours (day / night), as the guide's box colour functions give them. */
object ColorUtils {
    const val GUIDE_AI_BOX_COLOR = "#FFFFFF"
    const val GUIDE_AI_BOX_COLOR_NIGHT = "#303132"
    const val GUIDE_AI_BOX_QA_COLOR = "#EEEFF2"
    const val GUIDE_AI_BOX_QA_COLOR_NIGHT = "#393A3B"
}
