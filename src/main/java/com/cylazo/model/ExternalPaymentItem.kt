/*
 * Pairs a nullable payment string with a nullable icon string, both null by default.
 */
package com.cylazo.model

data class ExternalPaymentItem(val payment: String? = null, val icon: String? = null)
