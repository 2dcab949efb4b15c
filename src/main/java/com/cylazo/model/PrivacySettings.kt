/*
 * Serializable, mutable settings entry of title, content, column and value, all optional.
 */
package com.cylazo.model

import java.io.Serializable

data class PrivacySettings(
    var title: String? = null,
    var content: String? = null,
    var column: String? = null,
    var value: String? = null
) : Serializable
