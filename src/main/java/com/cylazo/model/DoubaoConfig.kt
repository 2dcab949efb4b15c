/*
 * Immutable, Serializable set of nullable connection settings: resource id, API key and endpoint.
 */
package com.cylazo.model

import java.io.Serializable

data class DoubaoConfig(
    val resource_id: String? = null,
    val api_key: String? = null,
    val end_point: String? = null
) : Serializable
