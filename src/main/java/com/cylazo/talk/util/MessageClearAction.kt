/*
 * A stateless callback with no arguments; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object MessageClearAction : () -> Unit {
    override fun invoke() {
    }
}
