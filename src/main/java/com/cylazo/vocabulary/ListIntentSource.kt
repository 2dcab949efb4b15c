/*
 * Reads the vid or stage extra of a list screen for kinds 0 and 1, and otherwise builds the level
 * cache key from the main screen's type code; an activity that does not match the kind fails the
 * cast.
 */
package com.cylazo.vocabulary

import com.cylazo.base.CylaZoBaseActivity
import ui.ViewUtils

class ListIntentSource(
    private val activity: CylaZoBaseActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ViewUtils.stringExtra((activity as VocabularyListActivity).intent, "vid")
        1 -> ViewUtils.stringExtra((activity as VocabularyListActivity).intent, "stage")
        else -> "voc_type_level_" + (activity as VocabularyMainActivity).typeCode
    }
}
