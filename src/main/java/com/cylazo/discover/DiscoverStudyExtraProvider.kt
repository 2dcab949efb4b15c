/*
 * Reads one launch extra from the study activity's intent: type 0 returns the int strategy, type 1
 * the int try_position, and any other type the coll_id string.
 */
package com.cylazo.discover

import app.ui3.getIntExtra as intExtra
import app.ui3.getStringExtraOrEmpty as stringExtra

class DiscoverStudyExtraProvider(private val activity: DiscoverStudyActivity, private val type: Int): () -> Any? {
    override fun invoke(): Any? {
        return when(type) {
            0 -> activity.intent.intExtra("strategy")
            1 -> activity.intent.intExtra("try_position")
            else -> activity.intent.stringExtra("coll_id")
        }
    }
}
