package com.cylazo.ext

import android.view.View
import kotlinx.coroutines.Job

/** Work of a page that it may cancel: run in the view's scope ([launchInViewScope]), its Job returned. */
object TextViewExt {
    @JvmStatic
    fun launchJob(view: View, block: () -> Unit): Job = view.launchInViewScope { block() }
}
