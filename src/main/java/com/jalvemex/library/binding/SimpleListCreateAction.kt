/*
 * A binding action that does nothing, for use where an adapter's onCreateBinding needs no setup.
 */
package com.jalvemex.library.binding

import androidx.viewbinding.ViewBinding as BaseBinding

val SimpleListCreateAction: BaseBinding.() -> Unit = {
}
