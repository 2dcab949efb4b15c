/*
 * Runs a suspend block for a view in the coroutine scope of the lifecycle owner behind the view's
 * context. The owner is found by unwrapping ContextWrappers.
 */
package com.cylazo.ext

import android.content.Context
import android.content.ContextWrapper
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
        // A context that is no LifecycleOwner and wraps none falls back to a fresh MainScope,
        // which is tied to no lifecycle.
        val scope = lifecycleOwnerOf(view.context)?.lifecycleScope ?: MainScope()
        return scope.launch(block = block)
    }

    /**
     * Recurses through baseContext, so a themed or other wrapper around an activity still yields
     * the activity; the first LifecycleOwner met wins.
     */
    private fun lifecycleOwnerOf(context: Context?): LifecycleOwner? = when (context) {
        is LifecycleOwner -> context
        is ContextWrapper -> lifecycleOwnerOf(context.baseContext)
        else -> null
    }
}
