package com.cylazo.course.template

import com.cylazo.course.adapter.CombinationCallback
import com.cylazo.model.Combination

/** An option list's pick told by position: the picked option's index in [combinations] (the very item) goes to [tap]. */
class CombinationTap(private val combinations: List<Combination>, private val tap: (Int) -> Unit) : CombinationCallback {
    override fun onCombinationSelected(combination: Combination) {
        tap(combinations.indexOfFirst { it === combination })
    }
}
