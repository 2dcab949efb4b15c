/*
 * Holds three optional, read-only text values for a popup confirmation.
 */
package com.cylazo.model

data class ChaoTrialPopupConfirm(
    val cancel: String? = null,
    val `continue`: String? = null,
    val title: String? = null
)
