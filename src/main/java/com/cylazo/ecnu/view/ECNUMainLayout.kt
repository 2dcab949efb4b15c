package com.cylazo.ecnu.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The ECNU home screen's lesson area; the lessons are placed in it with RelativeLayout rules. */
class ECNUMainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
