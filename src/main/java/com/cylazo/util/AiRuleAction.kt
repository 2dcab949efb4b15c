/*
 * A no-argument callback object; calling invoke has no effect.
 */
package com.cylazo.util

private object AiRuleAction : () -> Unit {
    override fun invoke() {
    }
}
