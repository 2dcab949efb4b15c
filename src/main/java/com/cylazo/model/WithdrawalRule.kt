/*
 * Wraps a single nullable content string, null by default, and is Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class WithdrawalRule(var content: String? = null): Serializable
