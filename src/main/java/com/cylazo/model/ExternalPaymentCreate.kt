/*
 * Carries one nullable action string, which is null when not supplied.
 */
package com.cylazo.model

data class ExternalPaymentCreate(val action: String? = null)
