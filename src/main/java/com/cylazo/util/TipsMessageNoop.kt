/*
 * A callback that does nothing when invoked, for callers that need a no-argument action.
 */
package com.cylazo.util

object TipsMessageNoop : Function0<Unit> {

    override fun invoke() {
    }

}
