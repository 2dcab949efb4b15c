package com.cylazo.course.template

import com.ralrato.SkEgnManager
import com.cylazo.base.AppContextHolder

/** The speech evaluation engine, as the speaking templates stop it when audio starts playing. */
object EvaluatorUtil {
    fun stopEvaluator() {
        SkEgnManager.getInstance(AppContextHolder.getContext()).stopRecord()
    }
}
