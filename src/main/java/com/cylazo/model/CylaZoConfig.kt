/*
 * Immutable config carrying one optional channel string, null unless supplied.
 */
package com.cylazo.model

data class CylaZoConfig(
    val channel: String? = null
)
