/*
 * A stateless callback that takes a nullable path; invoking it does nothing.
 */
package com.cylazo.talk.util

internal object ReportUserConfirmAction : (String?) -> Unit {
    override fun invoke(path: String?) {
    }
}
