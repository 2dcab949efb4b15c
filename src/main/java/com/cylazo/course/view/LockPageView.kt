package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LockPageBinding

/**
 * Page shown over a locked lesson, offering the VIP upgrade.
 */
class LockPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LockPageBinding.inflate(LayoutInflater.from(context), this, true)
}
