/*
 * Carries the ws list of XFResultW items beside nullable bg, ed, sn and ls fields.
 */
package com.cylazo.model

data class XFResultModel(
        val bg: Int? = null,
        val ed: Int? = null,
        val ls: Boolean? = null,
        val sn: Int? = null,
        val ws: List<XFResultW>? = null
)
