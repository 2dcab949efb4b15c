/*
 * Handles the two buttons of the search screen. Action 0 hides the soft keyboard using the
 * window's token and closes the activity, and any other action hides the clicked view and empties
 * the search field.
 */
package com.cylazo.review

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.hide as gone

class SearchClickListener(private val activity: KnowledgeSearchActivity, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                activity.finish()
            }
            // clear the search text
            else -> {
                v!!.gone()
                activity.binding().searchEdit.setText("")
            }
        }
    }

}
