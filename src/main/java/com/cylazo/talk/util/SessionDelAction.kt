/*
 * A stateless callback with no arguments; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object SessionDelAction : () -> Unit {
    override fun invoke() {
    }
}
