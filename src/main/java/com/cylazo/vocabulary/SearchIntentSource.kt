/*
 * Reads the type extra of the search screen for kind 0, and the level_id extra for any other kind.
 */
package com.cylazo.vocabulary

import ui.ViewUtils

class SearchIntentSource(
    private val activity: VocabularySearchActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ViewUtils.stringExtra(activity.intent, "type")
        else -> ViewUtils.stringExtra(activity.intent, "level_id")
    }
}
