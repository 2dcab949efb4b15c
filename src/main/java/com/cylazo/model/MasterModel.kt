/*
 * Holds three nullable strings and a nullable Long created_at. All default to null, so no-argument
 * construction works.
 */
package com.cylazo.model

import java.io.Serializable

data class MasterModel (
        var id: String? =null,
        var type: String? =null,
        var target_id: String? =null,
        var created_at: Long? =null
): Serializable
