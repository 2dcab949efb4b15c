package com.cylazo.vocabulary

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.hide

/**
 * The word search screen's two buttons (VocabularySearchActivity.initView): 0 back (closes the
 * keyboard, then the screen), 1 the clear button (hides itself and empties the search text), as
 * the character search's SearchClickListener does with its kinds the other way round.
 */
class SearchClickListener(private val activity: VocabularySearchActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                activity.finish()
            }
            else -> {
                v.hide()
                activity.binding.editTextView.setText("")
            }
        }
    }
}
