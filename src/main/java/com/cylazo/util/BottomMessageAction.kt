/*
 * A singleton no-argument callback; invoking it does no work and returns.
 */
package com.cylazo.util

private object BottomMessageAction : () -> Unit {
    override fun invoke() {
    }
}
