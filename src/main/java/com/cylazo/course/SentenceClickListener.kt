/*
 * Taps on one dialogue sentence open the sentence dialog at that sentence's index, passing the
 * fragment's context and the detail's whole sentence list.
 */
package com.cylazo.course

import android.view.View
import com.cylazo.model.TextBookDetail
import com.cylazo.util.DialogUtil

internal class SentenceClickListener (private val index: Int,
                                      private val fragment: TextBookDialogueFragment, sentenceView: View, private val detail: TextBookDetail): View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtil.showSentenceDialog(fragment.context!!, index, detail.sentences)
    }
}
