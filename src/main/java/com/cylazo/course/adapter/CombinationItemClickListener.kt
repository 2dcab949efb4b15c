package com.cylazo.course.adapter

import android.view.View

/**
 * position is taken but not stored. mode 0 is used in answer view, any other value in result view.
 */
class CombinationItemClickListener(
    private val adapter: CombinationPDTSubjectAdapter,
    position: Int,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Both branches behave the same, so the mode does not change the outcome.
     */
    override fun onClick(view: View?) {
        // While a listener is set the clicked view is required; no further action is taken.
        when (mode) {
            0 -> if (adapter.listener != null) view!!
            else -> if (adapter.listener != null) view!!
        }
    }

}
