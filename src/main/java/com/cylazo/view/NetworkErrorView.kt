/*
 * Inflates its network-error layout into itself when constructed; callers attach a retry action to
 * the layout's try button.
 */
package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.NetworkErrorBinding

/**
 * Shown when a page could not load; its button retries.
 */
class NetworkErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = NetworkErrorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnTryClickListener(listener: View.OnClickListener) {
        // Only the try button reacts, and a later call replaces the listener.
        binding.tryView.setOnClickListener(listener)
    }
}
