package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet

/** The check-in day's progress bar. */
class CheckProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TxProgressView(context, attrs)
