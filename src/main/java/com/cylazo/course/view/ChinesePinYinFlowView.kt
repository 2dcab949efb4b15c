package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet

/** A flow of an AI message's Chinese words over their pinyin; pmid is the message's id. */
class ChinesePinYinFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {
    var pmid: Int? = null
}
