/*
 * Function object that turns an entity and key into a writing entity with DataUtil.buildWriting,
 * using a fixed context and lesson m, and appends each non-null result to list.
 */
package com.cylazo.ecnu.util

import android.content.Context
import com.cylazo.model.LessonEntity

private class EntityCollector(private val context: Context, private val m: LessonEntity, private val list: ArrayList<LessonEntity>): (LessonEntity, String) -> Unit {

    override fun invoke(e: LessonEntity, key: String) {
        // A null result is dropped.
        DataUtil.buildWriting(context, m, e, key)?.apply {
            list.add(this)
        }
    }

}
