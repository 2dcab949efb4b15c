/*
 * A stateless callback with no arguments; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object MessageReBackAction : () -> Unit {
    override fun invoke() {
    }
}
