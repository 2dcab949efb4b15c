package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row holding the rating stars of a form.
 */
class StarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
