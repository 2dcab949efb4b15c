/*
 * Holds four nullable string fields, all defaulting to null. Instances are Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class MarkPopupData (
        var id: String? =null,
        var title: String? =null,
        var content: String? =null,
        var image: String? =null
): Serializable
