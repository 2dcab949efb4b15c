/*
 * Passes the uid it receives from a report to the wrapped block callback unchanged, including
 * null.
 */
package com.cylazo.talk.util

internal class ReportUserBlockForwardAlt(
    private val blockBack: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(uid: String?) {
        this.blockBack(uid)
    }
}
