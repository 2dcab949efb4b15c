/*
 * Carries a Long num, an id string and an environment string, all required.
 */
package com.cylazo.event

class PayPalEvent(val num: Long, val id: String, val environment: String)
