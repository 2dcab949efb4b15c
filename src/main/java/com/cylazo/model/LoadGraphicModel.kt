/*
 * Carries three optional strings, null by default and read-only after construction.
 */
package com.cylazo.model

import java.io.Serializable

data class LoadGraphicModel(
        val from: String? =null,
        val pre_entity_type: String?=null,
        val data: String?=null
):Serializable
