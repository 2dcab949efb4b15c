/*
 * Declares a private Animation supplier whose invocation throws NullPointerException.
 */
package com.cylazo.ai.adapter

import android.view.animation.Animation

private val aiQaChatScaleAnimation: () -> Animation = { throw NullPointerException() }
