/*
 * Opens the activity class it is invoked with, using the context and extras fixed at construction,
 * while selector picks how. Selectors 0 and 1 go through startActivityWithBundle; every other
 * value goes through ViewUtils.launchActivityForResult with 12. A null context launches nothing.
 */
package com.cylazo.ext

import android.content.Context
import android.os.Bundle
import ui.ViewUtils

class ExtBundleCallback(
    private val context: Context?,
    private val extras: Bundle?,
    private val selector: Int
) : Function1<Class<*>, Unit> {
    override fun invoke(clz: Class<*>) {
        when (selector) {
            0 -> {
                if (context != null) {
                    context.startActivityWithBundle(clz, extras)
                }
            }
            1 -> {
                if (context != null) {
                    context.startActivityWithBundle(clz, extras)
                }
            }
            // From selector 2 onward, including the else branch, the call and its arguments are
            // identical; only 0 and 1 differ.
            2 -> {
                if (context != null) {
                    ViewUtils.launchActivityForResult(context, clz, extras, 12)
                }
            }
            3 -> {
                // From here on, nothing is launched when context is null, as with selectors 0 to 2.
                context?.let { ViewUtils.launchActivityForResult(it, clz, extras, 12) }
            }
            4 -> {
                context?.let { ViewUtils.launchActivityForResult(it, clz, extras, 12) }
            }
            5 -> {
                context?.let { ViewUtils.launchActivityForResult(it, clz, extras, 12) }
            }
            else -> {
                context?.let { ViewUtils.launchActivityForResult(it, clz, extras, 12) }
            }
        }
    }
}
