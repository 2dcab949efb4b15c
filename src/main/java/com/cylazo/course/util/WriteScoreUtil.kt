package com.cylazo.course.util

import android.content.Context
import com.cylazo.base.App

/** Counts how often a character of a lesson item has been written (kept in the "write_count" preferences). */
object WriteScoreUtil {
    /** Returns the times text was written before for this item and lesson, and counts this one. */
    fun countWrite(itemId: String, lessonId: Long, text: String): Int {
        val prefs = App.context().getSharedPreferences("write_count", Context.MODE_PRIVATE)
        val key = "${lessonId}_${itemId}_$text"
        val count = prefs.getInt(key, 0)
        prefs.edit().putInt(key, count + 1).apply()
        return count
    }
}
