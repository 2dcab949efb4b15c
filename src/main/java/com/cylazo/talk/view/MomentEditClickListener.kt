package com.cylazo.talk.view

import android.view.View

/**
 * A tap on a moment header's edit control ([kind] 1: the comment icon, which opens the comment
 * input): runs [action].
 */
class MomentEditClickListener(
    private val action: () -> Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
