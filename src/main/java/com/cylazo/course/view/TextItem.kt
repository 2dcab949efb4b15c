/*
 * Plain data for one rendered text item: text, colors and end-spacer flag.
 */
package com.cylazo.course.view

class TextItem(
    val textColor: Int, val backgroundColor: String?, val text: String, val hideEndEmpty: Boolean
)
