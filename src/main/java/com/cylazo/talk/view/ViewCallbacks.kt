package com.cylazo.talk.view

import android.app.Dialog
import com.cylazo.util.DialogResultCallback
import com.cylazo.vocabulary.VocabularyStudyActivity

/**
 * The picks of the study screens' debug lists, chosen by [kind]:
 * 3: the vocabulary study's lesson list (course CallbackDispatcher, the debug menu's third entry):
 * the study goes on from the picked lesson ([index], 0-based).
 */
class ViewCallbacks(private val target: Any, private val kind: Int) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, index: Int) {
        when (kind) {
            3 -> {
                val activity = target as VocabularyStudyActivity
                activity.currentPosition = index - 1
                activity.goNext()
            }
        }
    }
}
