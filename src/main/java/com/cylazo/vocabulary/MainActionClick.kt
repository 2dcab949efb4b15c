/*
 * Handles three buttons of the vocabulary main screen. Kind 0 opens search and kind 1 opens the
 * collection, both with the screen's own extras plus the vid. Any other kind opens the word list
 * of the lesson to continue.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import android.view.View
import anim.SingleClickListener as ViewClickListener
import ui.ViewUtils

class MainActionClick(
    private val activity: VocabularyMainActivity,
    private val kind: Int
) : ViewClickListener() {
    override fun onSingleClick(view: View) {
        when (kind) {
            0 -> {
                val lVar = activity
                val bundle = Bundle().apply {
                    putAll(lVar.intent.extras)
                    // When lessons is null, the string template produces the literal
                    // "null" rather than an empty value.
                    putString("vid", "${lVar.lessons?.vid}")
                }
                ViewUtils.launch(activity, VocabularySearchActivity::class.java, bundle)
            }

            1 -> {
                val lVar = activity
                val bundle = Bundle().apply {
                    putAll(lVar.intent.extras)
                    putString("vid", "${lVar.lessons?.vid}")
                }
                ViewUtils.launch(activity, VocabularyCollectActivity::class.java, bundle)
            }

            else -> {
                val lVar = activity
                // First lesson without stars, otherwise the first lesson
                val current =
                    lVar.lessons?.lessons?.find { (it.star_count ?: 0) == 0 }
                        ?: lVar.lessons?.lessons?.firstOrNull()
                // When the lessons are missing or empty, nothing opens.
                if (current != null) {
                    val bundle = Bundle().apply {
                        putString("vid", "${current.vid}")
                        putString("stage", "${current.stage}")
                        // Unlike the other two kinds, only these three extras are passed on.
                        putString("type_code", ViewUtils.stringExtra(lVar.intent, "type_code"))
                    }
                    ViewUtils.launch(lVar, VocabularyListActivity::class.java, bundle)
                }
            }
        }
    }
}
