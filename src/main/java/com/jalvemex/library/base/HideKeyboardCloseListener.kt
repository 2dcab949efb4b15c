/*
 * Click listener that hides the soft keyboard using the activity's decor view window token and
 * then finishes the activity.
 */
package com.jalvemex.library.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 点击"关闭"类按钮时：
 * 1. 隐藏软键盘
 * 2. 关闭当前 Activity
 */
class HideKeyboardCloseListener(
    back: () -> Unit,
    val activity: BaseActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity?.let { a ->
            val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 requests the hide with no extra conditions, and it targets the activity's
            // whole window rather than the clicked view.
            imm.hideSoftInputFromWindow(a.window.decorView.windowToken, 0)
        }
        activity.finish()
    }
}
