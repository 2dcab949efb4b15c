/*
 * Pairs a key with content text. Both fields are nullable and default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class MedalDesc (
        var key: String? =null,
        var content: String? =null
): Serializable
