/*
 * Wraps a nullable list of ExternalPaymentItem entries, which stays null when no list is given.
 */
package com.cylazo.model

import java.util.ArrayList

data class ExternalPayment(val payments: ArrayList<ExternalPaymentItem>? = null)
