package com.cylazo.ailesson

import com.cylazo.model.AiLessonPosition

/**
 * Told which lesson position was picked in the position dialog.
 */
typealias PositionSelectAction = (AiLessonPosition) -> Unit
