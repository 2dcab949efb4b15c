/*
 * Inflates the register cover into itself and, once in init, attaches a ViewActionClickListener
 * for this view to its register button. setVisible switches between VISIBLE and GONE, so a hidden
 * cover takes no layout space.
 */
package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LockBindBinding

/**
 * Cover asking a guest to register before the content behind it opens.
 */
class LockBindView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = LockBindBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.register.setOnClickListener(ViewActionClickListener(this, 2))
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
