/*
 * Holds a popup's status and optional texts, nesting a ChaoTrialPopupConfirm.
 */
package com.cylazo.model

/**
 * Backticks let a property use the keyword continue as its name.
 */
data class ChaoTrialPopup(
    val status: Int? = null,
    val cancel: String? = null,
    val confirm: ChaoTrialPopupConfirm? = null,
    val content: String? = null,
    val `continue`: String? = null,
    val discount_text: String? = null,
    val title: String? = null
)
