/*
 * Wraps a MarkPopupData payload with an integer status. Either field may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class MarkPopup (
        var status: Int? =null,
        var data: MarkPopupData? =null
): Serializable
