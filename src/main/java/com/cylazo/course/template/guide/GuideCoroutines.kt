package com.cylazo.course.template.guide

import android.view.View
import com.cylazo.ext.launchInViewScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block in view's coroutine scope (cancelled with the view): the guide pages' setup steps. */
fun launchOnView(view: View, block: suspend CoroutineScope.() -> Unit): Job = view.launchInViewScope(block)
