/*
 * Serializable link entry holding an index, a type, an optional ref_rid and an entity_id.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only ref_rid may be null; the other fields have non-null defaults.
 */
data class LessonRelation(
        var index: Int = 0,
        var type: String = "",
        var ref_rid: String? = null,
        var entity_id: String =""
): Serializable
