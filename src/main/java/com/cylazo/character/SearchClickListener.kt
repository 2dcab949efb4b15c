/*
 * Kind 0 clears the search: the tapped view is hidden and the search text is emptied. Any other
 * kind hides the soft keyboard using the window's token and then finishes the search screen.
 */
package com.cylazo.character

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.hide as gone

class SearchClickListener(private val activity: CharacterSearchActivity,private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) = when(kind) {
        0 -> run {
            v.gone()
            activity.binding.searchEdit.setText("")
        }
        else -> run {
            if(activity != null){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0) // 强制隐藏键盘
            }
            activity.finish()
        }
    }
}
