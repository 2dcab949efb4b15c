package com.cylazo.course.options

import com.cylazo.ext.Result

/** A tap on an option of the linear (OptionItemView) or the picture grid (DctOptionItemView) options. */
interface OptionClickListener {
    fun onOptionClick(view: OptionItemView, result: Result)

    fun onGridOptionSelected(view: DctOptionItemView, result: Result)
}
