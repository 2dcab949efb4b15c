/*
 * Runs a search when the keyboard's search action fires: the keyboard is hidden, and a non-blank,
 * trimmed query is passed to listLayout and reloaded, unless a search is already marked as
 * running.
 */
package com.cylazo.character

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val activity: CharacterSearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) { // search
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            if (activity.binding.searchEdit.text.toString().trim().length > 0) {
                val content = activity.binding.searchEdit.text.toString().trim()
                if (activity.isSearching.not() && content.isEmpty().not()) {
                    // The flag is set before reload, so further search actions are ignored while
                    // it stays true.
                    activity.isSearching = true
                    activity.binding.listLayout.text = content
                    activity.binding.listLayout.reload()
                }
            }
            true
        } else {
            // Returning false leaves other editor actions to the default handling.
            false
        }
    }
}
