/*
 * A no-argument callback singleton; invoke returns at once without doing any work.
 */
package com.cylazo.util

private object SimpleMessageAction : () -> Unit {
    override fun invoke() {
    }
}
