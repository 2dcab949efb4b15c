/*
 * Handles clicks on the knowledge search screen. Type 0 hides the soft keyboard and closes the
 * screen, and any other type hides the clicked view and clears the search text.
 */
package com.cylazo.course

import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.ViewUtils

class SearchClickListener(private val activity: KnowlSearchActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val inputManager = activity.getSystemService("input_method") as InputMethodManager
                inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                activity.finish()
            }else -> {
                ViewUtils.invisible(v!!)
                activity.binding.searchEdit.setText("")
            }
        }
    }
}
