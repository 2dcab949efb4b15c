/*
 * Nullable, serializable data for one ad button, including its callback key-value pair and label.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfoBtn(
    var action: String? = null,
    var showAt: Long? = null,
    var callBackParams: AdInfoCallBackParams? = null,
    var label: String? = null,
    var textColor: String? = null,
) : Serializable {
    fun needShow(): Boolean {
        val label = label
        // A null or empty label hides the button, but a whitespace-only label still counts as
        // shown.
        if (label.isNullOrEmpty()) return false
        return true
    }
}
