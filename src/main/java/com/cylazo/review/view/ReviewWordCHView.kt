package com.cylazo.review.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A review page of a word read in Chinese; its continue button moves the review on
 * (ClickDispatcher kind 8 posts NextEvent from it).
 */
class ReviewWordCHView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
