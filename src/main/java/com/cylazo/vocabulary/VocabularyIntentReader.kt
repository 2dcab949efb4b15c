/*
 * Reads one launch extra from the study activity's intent each time it is invoked. The type chosen
 * at construction decides which extra is read.
 */
package com.cylazo.vocabulary

import app.ui3.getIntExtra as intExtra
import app.ui3.getStringExtraOrEmpty as stringExtra

// type selects which launch extra of the activity is read
class VocabularyIntentReader(
    private val activity: VocabularyStudyActivity,
    private val type: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Types 0 and 1 read ints, type 2 reads a string, and any other value falls through to the
        // "stage" string.
        return when (type) {
            0 -> activity.intent.intExtra("strategy")
            1 -> activity.intent.intExtra("try_position")
            2 -> activity.intent.stringExtra("vid")
            else -> activity.intent.stringExtra("stage")
        }
    }
}
