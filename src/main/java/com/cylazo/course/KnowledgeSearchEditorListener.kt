/*
 * Handles the search key on KnowlSearchActivity's search field. It hides the keyboard and, if the
 * trimmed text is not blank and no search is running, sets loading, shows progress and sends the
 * query through EventTracker with a DispatchCallBack.
 */
package com.cylazo.course

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.cylazo.ai.DispatchCallBack
import helper.EventTracker

class KnowledgeSearchEditorListener(private val activity: KnowlSearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when(actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // Blank text or a search already in flight sends nothing, but the action is still
                // consumed because true is returned.
                if (activity.searchBinding().searchEdit.text.toString().trim().isNotEmpty() && !activity.loading) {
                    activity.run {
                        loading = true
                        showLoading()
                        EventTracker.search(searchBinding().searchEdit.text.toString().trim(), null, DispatchCallBack(activity,9))
                    }
                }
                true
            }
            else -> false
        }
    }

}
