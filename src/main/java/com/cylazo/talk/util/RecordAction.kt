/*
 * A stateless callback that takes a key and a duration; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object RecordAction : (String, Long) -> Unit {
    override fun invoke(key: String, duration: Long) {
    }
}
