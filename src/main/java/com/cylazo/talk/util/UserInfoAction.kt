/*
 * A stateless callback that takes an action code; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object UserInfoAction : (Int) -> Unit {
    override fun invoke(action: Int) {
    }
}
