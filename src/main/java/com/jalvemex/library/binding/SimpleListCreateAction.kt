package com.jalvemex.library.binding

import viewbinding.BaseBinding

/**
 * Empty action for use as onCreateBinding.
 */
val SimpleListCreateAction: BaseBinding.() -> Unit = {
}
