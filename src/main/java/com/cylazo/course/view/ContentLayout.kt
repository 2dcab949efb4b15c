package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Page area of a course screen; the screen adds each exercise page into it.
 */
class ContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
