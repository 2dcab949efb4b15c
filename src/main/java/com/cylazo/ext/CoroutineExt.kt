package com.cylazo.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Work of a view on the main thread, in its screen's lifecycle (cancelled with the screen). */
object CoroutineExt {
    @JvmStatic
    fun launch(view: View, block: suspend CoroutineScope.() -> Unit): Job {
        val scope = (view.context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        return scope.launch(block = block)
    }
}
