/*
 * A text option built on OptionsClickListeners with its own binding, which turns grid mode off
 * before the base setup runs.
 */
package com.cylazo.course.options

import android.content.Context
import app.binding2.OptionsItemTextBinding as LayoutOptionsItemTextBinding

class OptionsItemText(context: Context) : OptionsClickListeners<LayoutOptionsItemTextBinding>(context,
    LayoutOptionsItemTextBinding::inflate) {

   override fun setupView() {
        setGrid(false)
        super.setupView()
    }
}
